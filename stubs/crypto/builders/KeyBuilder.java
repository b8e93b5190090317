// Stand-in for the crypto library's AES-CMAC and HMAC builder (Tink's).
package crypto.builders;

import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.util.SecretBytes;

import java.security.GeneralSecurityException;

public final class KeyBuilder {
    // The parameters' variant for AES-CMAC parameters; the id requirement for keys.
    public Object variantOrIdRequirement;
    public Parameters params;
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

    public AesCmacParameters buildCmacParams() throws GeneralSecurityException {
        return AesCmacParameters.builder().setKeySizeBytes(keySize).setTagSizeBytes(tagSize)
                .setVariant((AesCmacParameters.Variant) variantOrIdRequirement).build();
    }

    public AesCmacKey buildCmacKey() throws GeneralSecurityException {
        return AesCmacKey.builder().setParameters((AesCmacParameters) params).setAesKeyBytes(secret)
                .setIdRequirement((Integer) variantOrIdRequirement).build();
    }

    public HmacKey buildHmacKey() throws GeneralSecurityException {
        return HmacKey.builder().setParameters((HmacParameters) params).setKeyBytes(secret)
                .setIdRequirement((Integer) variantOrIdRequirement).build();
    }
}
