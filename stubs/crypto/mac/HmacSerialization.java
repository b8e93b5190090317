// Stand-in for the crypto library's HMAC serialization.
package crypto.mac;

import com.google.crypto.tink.mac.HmacParameters.HashType;
import com.google.crypto.tink.mac.HmacParameters.Variant;
import com.google.crypto.tink.proto.OutputPrefixType;

import crypto.serialization.ProtoSerialization;

import java.security.GeneralSecurityException;

public final class HmacSerialization {
    public static HashType toHashType(com.google.crypto.tink.proto.HashType hash) throws GeneralSecurityException {
        switch (hash) {
            case SHA1: return HashType.SHA1;
            case SHA224: return HashType.SHA224;
            case SHA256: return HashType.SHA256;
            case SHA384: return HashType.SHA384;
            case SHA512: return HashType.SHA512;
            default: throw new GeneralSecurityException("Unable to parse HashType: " + hash.getNumber());
        }
    }

    public static Variant toVariant(OutputPrefixType prefix) throws GeneralSecurityException {
        return ProtoSerialization.toVariant(prefix, Variant.TINK, Variant.LEGACY, Variant.NO_PREFIX, Variant.CRUNCHY);
    }
}
