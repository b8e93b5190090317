package app.dispatch;

/**
 * Where a handler answers a request.
 */
public interface RequestCallback {
}
