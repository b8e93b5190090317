package app.player.media;

import E0.q_2;

import E0.r_2;

import kotlin.jvm.internal.Intrinsics;

import q0.H_2;

public final class DrmSessionManagerProvider implements r_2 {
    public final q_2 $drmSessionManager;

    public DrmSessionManagerProvider(q_2 drmSessionManager) {
        this.$drmSessionManager = drmSessionManager;
    }

    /**
     * Every media item gets the same manager. The item plays no part in the choice.
     */
    @Override
    public final q_2 a(H_2 mediaItem) {
        q_2 drmSessionManager = this.$drmSessionManager;
        Intrinsics.checkNotNullParameter(drmSessionManager, "$drmSessionManager");
        Intrinsics.checkNotNullParameter(mediaItem, "it");
        return drmSessionManager;
    }
}
