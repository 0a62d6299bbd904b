/*
 * Decodes an image file at full size, then scales it to the requested pixel size before setting it
 * on the view.
 */
package net.lanlemex.viewer.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * Loads images into views; a missing or unreadable file clears the view of any earlier image.
 */
public class ImageDownloaderWrapper {
    public static void loadFromFileSystemAndDisplay(String filename, ImageView imageView, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeFile(filename);
        // A null result from a failed decode is passed on as is, which is what clears the view;
        // the scaled copy is stretched to exactly width×height, ignoring the aspect ratio.
        imageView.setImageBitmap(bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, width, height, true));
    }
}
