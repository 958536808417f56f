package app.chat;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapFileWriter {
    /**
     * Writes the bitmap to a new PNG file in the cache directory; the caller deletes it.
     */
    public static File write(Context context, Bitmap bitmap) throws IOException {
        File file = File.createTempFile("image", ".png", context.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
