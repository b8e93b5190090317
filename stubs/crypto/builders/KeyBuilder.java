// Stand-in for the crypto library's AES-CMAC and HMAC builder (Tink's).
package crypto.builders;

import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.util.SecretBytes;

import crypto.keys.CryptoKey;
import crypto.mac.AesCmacParams;
import crypto.mac.HmacParams;

import java.security.GeneralSecurityException;

public final class KeyBuilder {
    // The parameters' variant for AES-CMAC parameters; the id requirement for keys.
    public Object variantOrIdRequirement;
    public Object params;
    public SecretBytes secret;
    private int keySize;
    private int tagSize;

    // Takes each form's marker (CmacParamsTag, CmacKeyTag, HmacKeyTag); the forms share the fields.
    public KeyBuilder(Object formMarker) {
    }

    public void setKeySize(int keySize) {
        this.keySize = keySize;
    }

    public void setTagSize(int tagSize) {
        this.tagSize = tagSize;
    }

    public AesCmacParams buildCmacParams() throws GeneralSecurityException {
        return new AesCmacParams(AesCmacParameters.builder().setKeySizeBytes(keySize).setTagSizeBytes(tagSize)
                .setVariant((AesCmacParameters.Variant) variantOrIdRequirement).build());
    }

    public CryptoKey buildCmacKey() throws GeneralSecurityException {
        return new CryptoKey(AesCmacKey.builder().setParameters(((AesCmacParams) params).parameters).setAesKeyBytes(secret)
                .setIdRequirement((Integer) variantOrIdRequirement).build());
    }

    public CryptoKey buildHmacKey() throws GeneralSecurityException {
        return new CryptoKey(HmacKey.builder().setParameters(((HmacParams) params).parameters).setKeyBytes(secret)
                .setIdRequirement((Integer) variantOrIdRequirement).build());
    }
}
