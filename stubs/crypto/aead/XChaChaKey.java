// Stand-in for the crypto library's XChaCha20-Poly1305 key (Tink's).
package crypto.aead;

import com.google.crypto.tink.aead.XChaCha20Poly1305Key;
import com.google.crypto.tink.util.SecretBytes;

import crypto.keys.CryptoKey;

import java.security.GeneralSecurityException;

public final class XChaChaKey {
    public static CryptoKey create(XChaChaVariant variant, SecretBytes keyBytes, Integer idRequirement) throws GeneralSecurityException {
        return new CryptoKey(XChaCha20Poly1305Key.create(variant.variant, keyBytes, idRequirement));
    }
}
