// Stand-in for the crypto library's key serialization.
package crypto.serialization;

public interface Serialization {
}
