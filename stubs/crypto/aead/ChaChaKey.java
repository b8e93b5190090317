// Stand-in for the crypto library's ChaCha20-Poly1305 key (Tink's).
package crypto.aead;

import com.google.crypto.tink.aead.ChaCha20Poly1305Key;
import com.google.crypto.tink.util.SecretBytes;

import crypto.keys.CryptoKey;

import java.security.GeneralSecurityException;

public final class ChaChaKey {
    public static CryptoKey create(ChaChaVariant variant, SecretBytes keyBytes, Integer idRequirement) throws GeneralSecurityException {
        return new CryptoKey(ChaCha20Poly1305Key.create(variant.variant, keyBytes, idRequirement));
    }
}
