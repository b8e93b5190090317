// Stand-in for the store's queued client call: 2 disables the network, 3 enables it.
package firestore.core;

import java.util.concurrent.Callable;

public final class ClientCall implements Callable<Void> {
    private final StoreClient client;
    private final int call;

    public ClientCall(StoreClient client, int call) {
        this.client = client;
        this.call = call;
    }

    @Override
    public Void call() {
        client.networkEnabled = call == 3;
        return null;
    }
}
