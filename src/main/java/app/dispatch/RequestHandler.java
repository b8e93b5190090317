/*
 * Single-method contract that a dispatch calls with a request's key, params and callback.
 */
package app.dispatch;

/**
 * Handles a request by its key, with its params, answering through the callback. The caller hands
 * one in.
 */
public interface RequestHandler {
    void handle(String key, RequestParams params, RequestCallback callback);
}
