/*
 * Hands ExoPlayer one fixed DrmSessionManager for every media item it asks about.
 */
package app.player.media;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;

import kotlin.jvm.internal.Intrinsics;

public final class DrmSessionManagerProvider implements com.google.android.exoplayer2.drm.DrmSessionManagerProvider {
    public final DrmSessionManager drmSessionManager;

    public DrmSessionManagerProvider(DrmSessionManager drmSessionManager) {
        this.drmSessionManager = drmSessionManager;
    }

    @Override
    public final DrmSessionManager get(MediaItem mediaItem) {
        DrmSessionManager drmSessionManager = this.drmSessionManager;
        Intrinsics.checkNotNullParameter(drmSessionManager, "$drmSessionManager");
        Intrinsics.checkNotNullParameter(mediaItem, "it");
        // The media item is only checked for null; every item gets the same manager.
        return drmSessionManager;
    }
}
