// Stand-in for the obfuscated marker of KeyBuilder's HMAC key form.
package crypto.builders;

public interface HmacKeyTag {
}
