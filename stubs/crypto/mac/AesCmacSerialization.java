// Stand-in for the crypto library's AES-CMAC serialization.
package crypto.mac;

import com.google.crypto.tink.mac.AesCmacParameters.Variant;
import com.google.crypto.tink.proto.OutputPrefixType;

import crypto.serialization.ProtoSerialization;

import java.security.GeneralSecurityException;

public final class AesCmacSerialization {
    public static Variant toVariant(OutputPrefixType prefix) throws GeneralSecurityException {
        return ProtoSerialization.toVariant(prefix, Variant.TINK, Variant.LEGACY, Variant.NO_PREFIX, Variant.CRUNCHY);
    }
}
