// Stand-in for the crypto library's AES-CMAC parameters (Tink's).
package crypto.mac;

import com.google.crypto.tink.mac.AesCmacParameters;

public final class AesCmacParams {
    public final AesCmacParameters parameters;

    public AesCmacParams(AesCmacParameters parameters) {
        this.parameters = parameters;
    }
}
