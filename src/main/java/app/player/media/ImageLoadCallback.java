/*
 * Watches WorkInfo updates for one image-loading work request and feeds the result to the player
 * notification. At state 3 it decodes the file named by output key "filePath", caches it on the
 * plugin and posts it to the notification manager's handler. At states 3, 6 or 4 it drops the
 * plugin's pending observer for the request id and detaches it from that id's LiveData.
 */
package app.player.media;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkRequest;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.ui.PlayerNotificationManager.BitmapCallback;

import java.util.UUID;

public final class ImageLoadCallback implements Observer {
    public final BetterPlayerPlugin plugin;
    public final OneTimeWorkRequest imageWorkRequest;
    public final BitmapCallback callback;

    public ImageLoadCallback(BetterPlayerPlugin betterPlayerPlugin, OneTimeWorkRequest workRequest, BitmapCallback imageCallback) {
        this.plugin = betterPlayerPlugin;
        this.imageWorkRequest = workRequest;
        this.callback = imageCallback;
    }

    @Override
    public final void onChanged(Object obj) {
        WorkInfo workInfo = (WorkInfo) obj;
        BetterPlayerPlugin betterPlayerPlugin = this.plugin;
        Intrinsics.checkNotNullParameter(betterPlayerPlugin, "this$0");
        WorkRequest workRequest = this.imageWorkRequest;
        Intrinsics.checkNotNullParameter(workRequest, "$imageWorkRequest");
        BitmapCallback imageCallback = this.callback;
        Intrinsics.checkNotNullParameter(imageCallback, "$callback");
        try {
            // A null update is ignored, and the observer stays attached.
            if (workInfo != null) {
                int state = workInfo.state;
                if (state == 3) {
                    Bitmap bitmap = BitmapFactory.decodeFile(workInfo.outputData.getString("filePath"));
                    // Stored even when null, so a later getCurrentLargeIcon with no cached bitmap
                    // enqueues a fresh request.
                    betterPlayerPlugin.bitmap = bitmap;
                    // Only a non-null bitmap is posted, as message 2 with imageCallback.notificationTag
                    // as the first argument.
                    if (bitmap != null) {
                        PlayerNotificationManager notificationManager = imageCallback.notificationManager;
                        notificationManager.mainHandler.obtainMessage(2, imageCallback.notificationTag, -1, bitmap).sendToTarget();
                    }
                }
                // Any other state keeps the observer attached for further updates.
                if (state == 3 || state == 6 || state == 4) {
                    UUID uuid = workRequest.id;
                    // The observer removed and detached is the one stored in pendingObservers
                    // under this id; if none is stored, nothing is detached.
                    Observer observer = betterPlayerPlugin.pendingObservers.remove(uuid);
                    if (observer != null) {
                        betterPlayerPlugin.workManager.getWorkInfoByIdLiveData(uuid).removeObserver(observer);
                    }
                }
            }
        } catch (Exception e) {
            // An exception thrown before removal is only logged, leaving the observer attached.
            Log.e("BetterPlayer", "Image select error: " + e);
        }
    }
}
