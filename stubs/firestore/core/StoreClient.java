// Stand-in for the store's client.
package firestore.core;

import firestore.util.WorkQueue;

public final class StoreClient {
    public final WorkQueue queue = new WorkQueue();
    public volatile boolean networkEnabled = true;
    public boolean terminated;

    public void checkNotTerminated() {
        if (terminated) throw new IllegalStateException("The client has already been terminated");
    }
}
