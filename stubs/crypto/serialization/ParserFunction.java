// Stand-in for the crypto library's key-parsing function.
package crypto.serialization;

import java.security.GeneralSecurityException;

public interface ParserFunction {
    crypto.keys.CryptoKey parseKey(Serialization serialization) throws GeneralSecurityException;
}
