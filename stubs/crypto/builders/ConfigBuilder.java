// Stand-in for the crypto library's parameters builder (kind 6: HMAC, Tink's).
package crypto.builders;

import com.google.crypto.tink.mac.HmacParameters;

import java.security.GeneralSecurityException;

public final class ConfigBuilder {
    public int keySize;
    public int tagSize;
    public HmacParameters.HashType hashType;
    public HmacParameters.Variant variant;

    public ConfigBuilder(int kind) {
    }

    public HmacParameters buildHmacParams() throws GeneralSecurityException {
        return HmacParameters.builder().setKeySizeBytes(keySize).setTagSizeBytes(tagSize)
                .setHashType(hashType).setVariant(variant).build();
    }
}
