// Stand-in for the crypto library's ChaCha20-Poly1305 key proto (Tink's).
package crypto.proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class ChaChaKeyProto extends KeyProto<Void> {
    private ChaChaKeyProto(com.google.crypto.tink.proto.ChaCha20Poly1305Key key) {
        super(key.getVersion(), key.getKeyValue(), null);
    }

    public static ChaChaKeyProto parse(ByteString value, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new ChaChaKeyProto(com.google.crypto.tink.proto.ChaCha20Poly1305Key.parseFrom(value, registry));
    }
}
