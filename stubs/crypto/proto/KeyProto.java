// Stand-in for the crypto library's key protos, parsed by Tink's.
package crypto.proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;

public class KeyProto<P> {
    private final int version;
    private final ByteString keyValue;
    private final P params;

    KeyProto(int version, ByteString keyValue, P params) {
        this.version = version;
        this.keyValue = keyValue;
        this.params = params;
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
