// Stand-in for the renamed string helper that joins a message with two numbers.
package android.support.v4.media.session;

public final class StringHelper {
    public static StringBuilder join(String first, int a, String second, int b) {
        return new StringBuilder(first).append(a).append(second).append(b);
    }
}
