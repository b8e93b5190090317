// Stand-in for the crypto library's output prefix type, in proto number order.
package crypto.proto;

import java.security.GeneralSecurityException;

public enum OutputPrefixKind {
    UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY;

    public int getNumber() {
        return ordinal();
    }

    /** The variant that this prefix picks from a key type's four. */
    public <V> V toVariant(V tink, V legacy, V noPrefix, V crunchy) throws GeneralSecurityException {
        switch (this) {
            case TINK: return tink;
            case LEGACY: return legacy;
            case RAW: return noPrefix;
            case CRUNCHY: return crunchy;
            default: throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + getNumber());
        }
    }
}
