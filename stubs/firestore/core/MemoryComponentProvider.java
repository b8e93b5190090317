// Stand-in for the store's memory component provider.
package firestore.core;

import firestore.StoreSettings;

public class MemoryComponentProvider {
    public final StoreSettings settings;

    public MemoryComponentProvider(StoreSettings settings) {
        this.settings = settings;
    }
}
