// Stand-in for the transport's uploader.
package transport;

public final class Uploader {
    public static final Object LOCK = new Object();
}
