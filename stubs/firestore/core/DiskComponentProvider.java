// Stand-in for the store's disk component provider.
package firestore.core;

import firestore.StoreSettings;

public final class DiskComponentProvider extends MemoryComponentProvider {
    public DiskComponentProvider(StoreSettings settings) {
        super(settings);
    }
}
