// Stand-in for the media player's listener-set event: one call made on each registered listener.
package media.util;

public interface ListenerEvent {
    void invoke(Object listener);
}
