// Stand-in for the crypto library's XChaCha20-Poly1305 key proto (Tink's).
package crypto.proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class XChaChaKeyProto extends KeyProto<Void> {
    private XChaChaKeyProto(com.google.crypto.tink.proto.XChaCha20Poly1305Key key) {
        super(key.getVersion(), key.getKeyValue(), null);
    }

    public static XChaChaKeyProto parse(ByteString value, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new XChaChaKeyProto(com.google.crypto.tink.proto.XChaCha20Poly1305Key.parseFrom(value, registry));
    }
}
