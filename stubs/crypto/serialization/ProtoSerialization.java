// Stand-in for the crypto library's proto key serialization (from Tink's).
package crypto.serialization;

import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.shaded.protobuf.ByteString;

import crypto.proto.OutputPrefixKind;

public final class ProtoSerialization implements Serialization {
    public final String typeUrl;
    public final ByteString value;
    public final OutputPrefixKind outputPrefix;
    public final Integer idRequirement;

    public ProtoSerialization(ProtoKeySerialization serialization) {
        typeUrl = serialization.getTypeUrl();
        value = serialization.getValue();
        outputPrefix = OutputPrefixKind.valueOf(serialization.getOutputPrefixType().name());
        idRequirement = serialization.getIdRequirementOrNull();
    }
}
