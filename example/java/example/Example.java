package example;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import E0.q_2;
import F1.h_2;
import I.i_2;

import android.content.Context;
import android.graphics.Bitmap;

import app.dispatch.LoadData;
import app.dispatch.PeriodId;
import app.player.media.BetterPlayerPlugin;
import app.player.media.DrmSessionManagerProvider;
import app.player.media.NotificationDescriptionAdapter;
import app.tasks.callbacks.CounterUpdater;
import app.tasks.callbacks.EventInfo;
import app.tasks.callbacks.MetricsCollector;
import app.tasks.callbacks.PendingWriteUpdater;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import media.common.MediaTimeline;
import media.common.TrackFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import q0.H_2;
import q0.Y;

/**
 * The start: Android, through Robolectric, is the host. This creates the project's classes with the
 * application context, runs each job once on sample input and prints what comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        preferencesStore(context);
        barcode();
        smartAuth(context);
        mediaPlayer(context);
        playbackMetrics();
        taskAdapters(context);
        dispatch(context);
        webViewUtils(context);
    }

    static void print(String job, Object result) {
        System.out.println(job + ": " + result);
    }

    // Preferences store.
    static void preferencesStore(Context context) throws Exception {
    }


    // Barcode.
    static void barcode() throws Exception {
    }


    // Smart auth.
    static void smartAuth(Context context) throws Exception {
    }


    // Media player.
    static void mediaPlayer(Context context) throws Exception {
        BetterPlayerPlugin plugin = new BetterPlayerPlugin(context);
        File cover = new File(context.getCacheDir(), "cover.png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", cover);
        NotificationDescriptionAdapter adapter = new NotificationDescriptionAdapter("Episode 1", context, "MainActivity", "My show", cover.toURI().toString(), plugin);
        Y player = new Y() {};
        print("notification title", adapter.a(player));
        print("notification text", adapter.d(player));
        print("notification tap target", shadowOf(adapter.b(player)).getSavedIntent().getComponent().getClassName());
        h_2 notificationManager = new h_2();
        print("large image at once", adapter.c(player, new i_2(1, notificationManager)));
        for (int i = 0; i < 500 && !plugin.pendingObservers.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        Bitmap image = notificationManager.largeImage;
        print("large image loaded from " + cover.getName(), image.getWidth() + "x" + image.getHeight() + " for notification " + notificationManager.largeImageIndex);
        q_2 drmManager = new q_2() {};
        print("same DRM manager for every item", new DrmSessionManagerProvider(drmManager).a(new H_2()) == drmManager);
    }


    // Playback metrics.
    static void playbackMetrics() {
        MediaTimeline timeline = new MediaTimeline();
        MetricsCollector collector = new MetricsCollector();
        EventInfo first = new EventInfo(timeline, new PeriodId("item", 0));
        EventInfo second = new EventInfo(timeline, new PeriodId("item", 1));
        new CounterUpdater(first, 120, 4000L, 0L, 0).invoke(collector);
        new CounterUpdater(first, 80, 2500L, 0L, 0).invoke(collector);
        new CounterUpdater(second, 30, 900L, 0L, 0).invoke(collector);
        print("bandwidth time sums per session", collector.intSums);
        print("bandwidth byte sums per session", collector.longSums);
        new PendingWriteUpdater(first, new LoadData(2, new TrackFormat("video-720p"), 1), 0).invoke(collector);
        new PendingWriteUpdater(first, new LoadData(1, new TrackFormat("audio-aac"), 3), 0).invoke(collector);
        new PendingWriteUpdater(second, new LoadData(3, new TrackFormat("text-en"), 2), 0).invoke(collector);
        print("pending formats", collector.pendingPrimary + "; " + collector.pendingSecondary + "; " + collector.pendingTertiary);
    }


    // Task adapters.
    static void taskAdapters(Context context) throws Exception {
    }


    // Dispatch.
    static void dispatch(Context context) throws Exception {
    }


    // Web view utilities.
    static void webViewUtils(Context context) throws Exception {
    }
}
