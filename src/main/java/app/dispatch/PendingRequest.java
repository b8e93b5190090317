/*
 * Carries only the key that a dispatch hands to its request handler.
 */
package app.dispatch;

/**
 * A request waiting to be handed to its handler, named by its key.
 */
public final class PendingRequest {
    public final String key;

    public PendingRequest(String key) {
        this.key = key;
    }
}
