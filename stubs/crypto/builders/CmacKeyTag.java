// Stand-in for the obfuscated marker of KeyBuilder's AES-CMAC key form.
package crypto.builders;

public interface CmacKeyTag {
}
