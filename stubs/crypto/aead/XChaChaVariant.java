// Stand-in for the crypto library's XChaCha20-Poly1305 variant (Tink's).
package crypto.aead;

import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters.Variant;

public enum XChaChaVariant {
    TINK(Variant.TINK), CRUNCHY(Variant.CRUNCHY), NO_PREFIX(Variant.NO_PREFIX);

    final Variant variant;

    XChaChaVariant(Variant variant) {
        this.variant = variant;
    }
}
