// Stand-in for the store's disk cache settings.
package firestore;

public final class DiskCacheSettings implements CacheSettings {
}
