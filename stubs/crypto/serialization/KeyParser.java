// Stand-in for the crypto library's key parser.
package crypto.serialization;

public interface KeyParser {
}
