// Stand-in for the crypto library's AES-CMAC key proto (Tink's).
package crypto.proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class AesCmacKeyProto extends KeyProto<com.google.crypto.tink.proto.AesCmacParams> {
    private AesCmacKeyProto(com.google.crypto.tink.proto.AesCmacKey key) {
        super(key.getVersion(), key.getKeyValue(), key.getParams());
    }

    public static AesCmacKeyProto parse(ByteString value, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new AesCmacKeyProto(com.google.crypto.tink.proto.AesCmacKey.parseFrom(value, registry));
    }
}
