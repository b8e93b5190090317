// Stand-in for the crypto library's secret-key access (Tink's).
package crypto.keys;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.SecretKeyAccess;

public final class SecretAccess {
    public static final SecretAccess INSTANCE = new SecretAccess();
    public final SecretKeyAccess access = InsecureSecretKeyAccess.get();
}
