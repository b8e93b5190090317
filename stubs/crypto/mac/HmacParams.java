// Stand-in for the crypto library's HMAC parameters (Tink's).
package crypto.mac;

import com.google.crypto.tink.mac.HmacParameters;

public final class HmacParams {
    public final HmacParameters parameters;

    public HmacParams(HmacParameters parameters) {
        this.parameters = parameters;
    }
}
