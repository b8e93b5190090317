// Stand-in for the obfuscated marker of KeyBuilder's AES-CMAC parameters form.
package crypto.builders;

public interface CmacParamsTag {
}
