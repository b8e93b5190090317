// Stand-in for the store's cache settings.
package firestore;

public interface CacheSettings {
}
