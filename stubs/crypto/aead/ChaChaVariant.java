// Stand-in for the crypto library's ChaCha20-Poly1305 variant (Tink's).
package crypto.aead;

import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters.Variant;

public enum ChaChaVariant {
    TINK(Variant.TINK), CRUNCHY(Variant.CRUNCHY), NO_PREFIX(Variant.NO_PREFIX);

    final Variant variant;

    ChaChaVariant(Variant variant) {
        this.variant = variant;
    }
}
