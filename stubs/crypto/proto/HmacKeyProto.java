// Stand-in for the crypto library's HMAC key proto (Tink's).
package crypto.proto;

import com.google.crypto.tink.shaded.protobuf.*;

public final class HmacKeyProto extends KeyProto<com.google.crypto.tink.proto.HmacParams> {
    private HmacKeyProto(com.google.crypto.tink.proto.HmacKey key) {
        super(key.getVersion(), key.getKeyValue(), key.getParams());
    }

    public static HmacKeyProto parse(ByteString value, r_2 registry) throws F_2 {
        return new HmacKeyProto(read(com.google.crypto.tink.proto.HmacKey::parseFrom, value, registry));
    }
}
