/*
 * Runs one image download as background work and rethrows any copy failure, so the work itself
 * fails.
 */
package uz.shs.better_player_plus;

import android.content.Context;

import androidx.work.Data;
import androidx.work.Worker;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;

/**
 * Loads the image at input "url" (a file or HTTP URL) into a file in the cache folder and returns
 * its path as output "filePath".
 */
public final class ImageWorker extends Worker {
    public ImageWorker(Context context, Data input) {
        super(context, input);
    }

    @Override
    public Data doWork() throws IOException {
        // createTempFile picks a unique name starting with image, so concurrent loads get separate
        // files; REPLACE_EXISTING is needed because that empty file already exists.
        File file = File.createTempFile("image", null, context.getCacheDir());
        try (InputStream in = new URL(input.getString("url")).openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            // Removes the partial file before rethrowing, so a failed load leaves no image file in
            // the cache folder.
            file.delete();
            throw e;
        }
        return new Data(Map.of("filePath", file.getPath()));
    }
}
