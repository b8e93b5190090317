// Stand-in for the crypto library's AES-CMAC key proto (Tink's).
package crypto.proto;

import com.google.crypto.tink.shaded.protobuf.*;

public final class AesCmacKeyProto extends KeyProto<com.google.crypto.tink.proto.AesCmacParams> {
    private AesCmacKeyProto(com.google.crypto.tink.proto.AesCmacKey key) {
        super(key.getVersion(), key.getKeyValue(), key.getParams());
    }

    public static AesCmacKeyProto parse(ByteString value, r_2 registry) throws F_2 {
        return new AesCmacKeyProto(read(com.google.crypto.tink.proto.AesCmacKey::parseFrom, value, registry));
    }
}
