/*
 * Listener event that only null-checks the PlaybackListener it receives.
 */
package app.tasks.callbacks;

public final class NullCallback implements media.util.ListenerEvent, media.source.SourceCallback {
    @Override // media.util.ListenerEvent
    public final void invoke(Object object) {
        ((PlaybackListener) object).getClass();
    }
}
