// Stand-in for the method channel's result: the answer sent back to the caller.
package channel;

public interface ResultCallback {
    void success(Object result);
}
