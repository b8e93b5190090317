// Stand-in for the crypto library's key protos, parsed by Tink's.
package crypto.proto;

import com.google.crypto.tink.shaded.protobuf.*;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public class KeyProto<P> {
    private final int version;
    private final ByteString keyValue;
    private final P params;

    KeyProto(int version, com.google.protobuf.ByteString keyValue, P params) {
        this.version = version;
        this.keyValue = new ByteString(keyValue);
        this.params = params;
    }

    interface Parser<T> {
        T parseFrom(com.google.protobuf.ByteString value, ExtensionRegistryLite registry) throws InvalidProtocolBufferException;
    }

    static <T> T read(Parser<T> parser, ByteString value, r_2 registry) throws F_2 {
        try {
            return parser.parseFrom(value.bytes, registry.registry);
        } catch (InvalidProtocolBufferException e) {
            throw new F_2(e);
        }
    }

    public int getVersion() {
        return version;
    }

    public ByteString getKeyValue() {
        return keyValue;
    }

    public P getParams() {
        return params;
    }
}
