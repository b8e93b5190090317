// Stand-in for the crypto library's proto key serialization (from Tink's).
package crypto.serialization;

import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;

import java.security.GeneralSecurityException;

public final class ProtoSerialization implements Serialization {
    public final String typeUrl;
    public final ByteString value;
    public final OutputPrefixType outputPrefix;
    public final Integer idRequirement;

    public ProtoSerialization(ProtoKeySerialization serialization) {
        typeUrl = serialization.getTypeUrl();
        value = serialization.getValue();
        outputPrefix = serialization.getOutputPrefixType();
        idRequirement = serialization.getIdRequirementOrNull();
    }

    /** The variant that the prefix picks from a key type's four. */
    public static <V> V toVariant(OutputPrefixType prefix, V tink, V legacy, V noPrefix, V crunchy) throws GeneralSecurityException {
        switch (prefix) {
            case TINK: return tink;
            case LEGACY: return legacy;
            case RAW: return noPrefix;
            case CRUNCHY: return crunchy;
            default: throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefix.getNumber());
        }
    }
}
