// Stand-in for the player notification's description adapter: title, tap intent, large image, text.
package F1;

import I.i_2;

import android.app.PendingIntent;
import android.graphics.Bitmap;

import com.google.android.exoplayer2.Player;

public interface f_2 {
    CharSequence a(Player player);

    PendingIntent b(Player player);

    Bitmap c(Player player, i_2 imageCallback);

    CharSequence d(Player player);
}
