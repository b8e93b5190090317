// Stand-in for the crypto library's AES-CMAC serialization.
package crypto.mac;

import com.google.crypto.tink.mac.AesCmacParameters.Variant;

import crypto.proto.OutputPrefixKind;

import java.security.GeneralSecurityException;

public final class AesCmacSerialization {
    public static Variant toVariant(OutputPrefixKind prefix) throws GeneralSecurityException {
        return prefix.toVariant(Variant.TINK, Variant.LEGACY, Variant.NO_PREFIX, Variant.CRUNCHY);
    }
}
