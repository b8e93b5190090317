// Stand-in for the crypto library's key-parsing function.
package crypto.serialization;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

public interface ParserFunction {
    Key parseKey(Serialization serialization) throws GeneralSecurityException;
}
