// Stand-in for ExoPlayer's player notification manager: its main-thread handler takes a loaded large image as message 2; its media description adapter (title, tap intent, large image, text) and bitmap callback (the notification's tag and its manager).
package com.google.android.exoplayer2.ui;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.Player;

public class PlayerNotificationManager {
    public Bitmap largeImage;
    public int largeImageIndex = -1;

    public final Handler mainHandler = new Handler(Looper.getMainLooper(), message -> {
        // This only stores the image and its tag, whereas ExoPlayer's handler checks the tag
        // against the current notification and rebuilds it.
        if (message.what == 2) {
            largeImageIndex = message.arg1;
            largeImage = (Bitmap) message.obj;
        }
        return true;
    });

    public interface MediaDescriptionAdapter {
        CharSequence getCurrentContentTitle(Player player);

        PendingIntent createCurrentContentIntent(Player player);

        Bitmap getCurrentLargeIcon(Player player, BitmapCallback imageCallback);

        CharSequence getCurrentContentText(Player player);
    }

    public static final class BitmapCallback {
        public final int notificationTag;
        public final PlayerNotificationManager notificationManager;

        public BitmapCallback(int notificationTag, PlayerNotificationManager notificationManager) {
            this.notificationTag = notificationTag;
            this.notificationManager = notificationManager;
        }
    }
}
