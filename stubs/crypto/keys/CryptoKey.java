// Stand-in for the crypto library's key: a Tink key.
package crypto.keys;

import com.google.crypto.tink.Key;

public class CryptoKey {
    public final Key key;

    public CryptoKey(Key key) {
        this.key = key;
    }
}
