// Stand-in for the shaded protobuf byte string; l() gives its bytes.
package com.google.crypto.tink.shaded.protobuf;

public final class ByteString {
    public final com.google.protobuf.ByteString bytes;

    public ByteString(com.google.protobuf.ByteString bytes) {
        this.bytes = bytes;
    }

    public byte[] l() {
        return bytes.toByteArray();
    }

    public int size() {
        return bytes.size();
    }
}
