package app.tasks.callbacks;

/**
 * A listener that playback events are delivered to through media.util.ListenerEvent.
 */
public interface PlaybackListener {
}
