package app.dispatch;

/**
 * The params a request carries to its handler.
 */
public final class RequestParams {
}
