// Stand-in for the crypto library's HMAC key proto (Tink's).
package crypto.proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class HmacKeyProto extends KeyProto<com.google.crypto.tink.proto.HmacParams> {
    private HmacKeyProto(com.google.crypto.tink.proto.HmacKey key) {
        super(key.getVersion(), key.getKeyValue(), key.getParams());
    }

    public static HmacKeyProto parse(ByteString value, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new HmacKeyProto(com.google.crypto.tink.proto.HmacKey.parseFrom(value, registry));
    }
}
