/*
 * Computes a power-of-two sample size for decoding large images.
 */
package net.lanlemex.viewer.utils;

/**
 * Sample size: the largest power of two that keeps both sides at or above the requested size.
 */
public class BitmapUtil {
    public static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // Example: 2048×1536 with a request of 512×384 gives 2 (1024×768), then 4 (512×384); 8
        // would give 256 < 512, so the result is 4. A request larger than the image returns 1.
        while (width / (inSampleSize * 2) >= reqWidth && height / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
