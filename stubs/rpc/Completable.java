// Stand-in for the RPC layer's completable call.
package rpc;

public final class Completable {
    public volatile boolean completed;

    public void complete() {
        completed = true;
    }
}
