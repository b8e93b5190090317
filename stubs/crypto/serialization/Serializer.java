// Stand-in for the crypto library's key serializer.
package crypto.serialization;

public final class Serializer {
}
