/*
 * Shared state for notification image loading. Work runs through one WorkManagerImpl built from
 * the given context. Each load in flight keeps its observer in pendingObservers under its work id
 * until it finishes. The loaded image is kept in bitmap, where later requests find it.
 */
package app.player.media;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.Observer;
import androidx.work.impl.WorkManagerImpl;

import java.util.HashMap;
import java.util.UUID;

/**
 * The player plug-in's shared state: the notification image once loaded, and the image loads still
 * observed, by work request id.
 */
public final class BetterPlayerPlugin {
    public Bitmap bitmap;
    public final HashMap<UUID, Observer> pendingObservers = new HashMap<>();
    public final WorkManagerImpl workManager;

    public BetterPlayerPlugin(Context context) {
        this.workManager = new WorkManagerImpl(context);
    }
}
