// Stand-in for the store's settings.
package firestore;

public final class StoreSettings {
    public final CacheSettings cacheSettings;
    public final boolean persistenceEnabled;

    public StoreSettings(CacheSettings cacheSettings, boolean persistenceEnabled) {
        this.cacheSettings = cacheSettings;
        this.persistenceEnabled = persistenceEnabled;
    }
}
