// Stand-in for the crypto library's XChaCha20-Poly1305 serialization.
package crypto.aead;

import crypto.serialization.Serializer;

public final class XChaChaSerialization {
    public static final Serializer SERIALIZER = new Serializer();
}
