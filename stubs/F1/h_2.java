// Stand-in for the player notification manager: its main-thread handler `e` takes a loaded large image as message 2.
package F1;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public class h_2 {
    public Bitmap largeImage;
    public int largeImageIndex = -1;

    public final Handler e = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 2) {
            largeImageIndex = message.arg1;
            largeImage = (Bitmap) message.obj;
        }
        return true;
    });
}
