// Stand-in for the player notification's description adapter: title, tap intent, large image, text.
package F1;

import I.i_2;

import android.app.PendingIntent;
import android.graphics.Bitmap;

import q0.Y;

public interface f_2 {
    CharSequence a(Y player);

    PendingIntent b(Y player);

    Bitmap c(Y player, i_2 imageCallback);

    CharSequence d(Y player);
}
