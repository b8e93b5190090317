/*
 * Tests the notification description adapter and the DRM provider under Robolectric. Every adapter
 * shares the test's plug-in, so a bitmap stored there and its observer map carry over between
 * calls within one test. Image loads run in the background through the plug-in's work manager.
 * Tests wait for the observer map to empty, then check the plug-in bitmap, the notification
 * manager's large image and the cache folder.
 */
package app.player.media;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.ui.PlayerNotificationManager.BitmapCallback;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final BetterPlayerPlugin plugin = new BetterPlayerPlugin(context);
    private final Player player = idlePlayer();
    private final PlayerNotificationManager notificationManager = new PlayerNotificationManager();

    private NotificationDescriptionAdapter adapter(String imageUrl) {
        // Argument order is text, context, activity name, title, image url and plug-in; a null url
        // means the notification has no image.
        return new NotificationDescriptionAdapter("Text", context, "MainActivity", "Title", imageUrl, plugin);
    }

    /** A player with nothing to play; the adapter is handed one and reads nothing from it. */
    public static Player idlePlayer() {
        return new SimpleBasePlayer(getMainLooper()) {
            @Override
            protected State getState() {
                return new State.Builder().build();
            }
        };
    }

    /** Runs the main looper until the plug-in observes no image load; the example waits with it too. */
    public static void awaitImageLoads(BetterPlayerPlugin plugin) throws InterruptedException {
        // Polls at most 500 times with 10 ms sleeps, about five seconds, idling the main looper
        // each round so observed work there can finish; the final assertion fails if loads remain.
        for (int i = 0; i < 500 && !plugin.pendingObservers.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(plugin.pendingObservers.isEmpty());
    }

    @Test
    public void titleAndText() {
        assertEquals("Title", adapter(null).getCurrentContentTitle(player));
        assertEquals("Text", adapter(null).getCurrentContentText(player));
    }

    @Test
    public void tapOpensTheActivityOnTop() {
        PendingIntent pendingIntent = adapter(null).createCurrentContentIntent(player);
        Intent intent = shadowOf(pendingIntent).getSavedIntent();
        assertTrue(shadowOf(pendingIntent).isActivityIntent());
        assertEquals(context.getPackageName() + ".MainActivity", intent.getComponent().getClassName());
        // Both flags together make an already running instance of the activity come to the front
        // and be reused rather than stacked again.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());
    }

    @Test
    public void imageWithoutUrlOrAlreadyHeldComesBackAtOnce() {
        BitmapCallback callback = new BitmapCallback(1, notificationManager);
        // With no url there is no icon and no load is started.
        assertNull(adapter(null).getCurrentLargeIcon(player, callback));
        plugin.bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // A bitmap already held is returned at once, even though this url names no file.
        assertSame(plugin.bitmap, adapter("file:///none.png").getCurrentLargeIcon(player, callback));
        // Neither call above started a load, so no observer was registered.
        assertTrue(plugin.pendingObservers.isEmpty());
    }

    @Test
    public void imageLoadsInTheBackgroundAndReachesTheNotification() throws Exception {
        File file = new File(context.getCacheDir(), "cover.png");
        // Writes a 4 by 3 PNG into the cache folder, read back later through its file URI.
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", file);
        // The first call returns null because the image is not loaded yet; the callback's 7 must
        // later appear as the manager's image index.
        assertNull(adapter(file.toURI().toString()).getCurrentLargeIcon(player, new BitmapCallback(7, notificationManager)));
        awaitImageLoads(plugin);
        assertEquals(4, plugin.bitmap.getWidth());
        assertSame(plugin.bitmap, notificationManager.largeImage);
        assertEquals(7, notificationManager.largeImageIndex);
    }

    @Test
    public void failedImageLoadIsLetGo() throws Exception {
        // A missing file makes the load fail. The plug-in keeps no bitmap and the notification
        // gets no image.
        adapter("file:///missing.png").getCurrentLargeIcon(player, new BitmapCallback(7, notificationManager));
        awaitImageLoads(plugin);
        assertNull(plugin.bitmap);
        assertNull(notificationManager.largeImage);
        // No temp file whose name starts with image is left in the cache folder.
        assertEquals(0, context.getCacheDir().list((dir, name) -> name.startsWith("image")).length);
    }

    @Test
    public void everyMediaItemGetsTheSameDrmManager() {
        // The provider returns the one manager it was built with, here for two separate media
        // items.
        DrmSessionManager drmManager = DrmSessionManager.DRM_UNSUPPORTED;
        DrmSessionManagerProvider provider = new DrmSessionManagerProvider(drmManager);
        assertSame(drmManager, provider.get(new MediaItem.Builder().build()));
        assertSame(drmManager, provider.get(new MediaItem.Builder().build()));
    }
}
