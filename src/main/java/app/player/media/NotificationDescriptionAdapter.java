/*
 * Supplies ExoPlayer's player notification with a title, text, tap intent and large icon taken
 * from values fixed at construction. The large icon is null when no image URL is set and the
 * plugin's cached bitmap when one exists. Otherwise an ImageWorker request is enqueued for the
 * URL, an ImageLoadCallback is attached to its LiveData and stored in the plugin's
 * pendingObservers, and null is returned. The callback later caches the bitmap and delivers it
 * through the BitmapCallback.
 */
package app.player.media;

import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.ui.PlayerNotificationManager.BitmapCallback;

import java.util.HashMap;
import java.util.UUID;

import uz.shs.better_player_plus.ImageWorker;

public final class NotificationDescriptionAdapter implements PlayerNotificationManager.MediaDescriptionAdapter {
    public final String text;
    public final Context context;
    public final String activityName;
    public final String title;
    public final String imageUrl;
    public final BetterPlayerPlugin plugin;

    public NotificationDescriptionAdapter(String text, Context context, String activityName, String title, String imageUrl, BetterPlayerPlugin betterPlayerPlugin) {
        this.text = text;
        this.context = context;
        this.activityName = activityName;
        this.title = title;
        this.imageUrl = imageUrl;
        this.plugin = betterPlayerPlugin;
    }

    @Override
    public final CharSequence getCurrentContentTitle(Player player) {
        Intrinsics.checkNotNullParameter(player, "player");
        return this.title;
    }

    @Override
    public final PendingIntent createCurrentContentIntent(Player player) {
        Intrinsics.checkNotNullParameter(player, "player");
        Context context = this.context;
        String packageName = context.getApplicationContext().getPackageName();
        Intent intent = new Intent();
        // The activity is named relative to the app package, so package p.q and activityName Main
        // give p.q.Main.
        intent.setClassName(packageName, packageName + "." + this.activityName);
        // Reuse a running instance of the activity instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 means every intent from this adapter shares one PendingIntent slot.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public final Bitmap getCurrentLargeIcon(Player player, BitmapCallback imageCallback) {
        Intrinsics.checkNotNullParameter(player, "player");
        String imageUrl = this.imageUrl;
        if (imageUrl == null) {
            return null;
        }
        BetterPlayerPlugin betterPlayerPlugin = this.plugin;
        Bitmap bitmap = betterPlayerPlugin.bitmap;
        // The cached bitmap is returned whichever URL loaded it.
        if (bitmap != null) {
            return bitmap;
        }
        // Each call made while no bitmap is cached enqueues another request.
        WorkRequest.Builder workRequestBuilder = new OneTimeWorkRequest.Builder(ImageWorker.class);
        workRequestBuilder.tags.add(imageUrl);
        HashMap map = new HashMap();
        // ImageWorker receives the URL under input key "url", and the request is tagged with the
        // same URL.
        map.put("url", imageUrl);
        Data data = new Data(map);
        Data.toByteArrayInternal(data);
        workRequestBuilder.workSpec.input = data;
        OneTimeWorkRequest workRequest = workRequestBuilder.build();
        WorkManagerImpl workManager = betterPlayerPlugin.workManager;
        workManager.enqueue(workRequest);
        ImageLoadCallback imageLoadCallback = new ImageLoadCallback(betterPlayerPlugin, workRequest, imageCallback);
        UUID id = workRequest.id;
        // observeForever ignores lifecycles, so the observer stays until ImageLoadCallback removes
        // it.
        workManager.getWorkInfoByIdLiveData(id).observeForever(imageLoadCallback);
        // Storing it by request id lets ImageLoadCallback find and detach it once the work reaches
        // state 3, 6 or 4.
        betterPlayerPlugin.pendingObservers.put(id, imageLoadCallback);
        // The icon arrives later through imageCallback, and the notification shows no large icon
        // until then.
        return null;
    }

    @Override
    public final CharSequence getCurrentContentText(Player player) {
        Intrinsics.checkNotNullParameter(player, "player");
        return this.text;
    }
}
