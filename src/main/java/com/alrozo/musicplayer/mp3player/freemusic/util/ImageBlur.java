/*
 * Blurs bitmaps with a stack blur: each channel becomes a weighted average of pixels within the
 * radius, weighted radius+1 minus the distance. blurScaled shrinks the image first and blurs the
 * small copy with radius 8. stackBlur makes a horizontal pass per row into separate red, green and
 * blue arrays, then a vertical pass per column that writes back into the pixels. Alpha is kept,
 * and edges repeat the border pixel.
 */
package com.alrozo.musicplayer.mp3player.freemusic.util;

import android.graphics.Bitmap;

import java.lang.reflect.Array;

public class ImageBlur {
    public static int maxRadius = 2048;

    /**
     * A scaling of 0 or below falls back to 10, e.g. 400x300 becomes 40x30; integer division
     * rounds each side down.
     */
    public static Bitmap blurScaled(Bitmap bitmap, int scaling) {
        if (scaling <= 0) {
            scaling = 10;
        }
        Bitmap sentBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / scaling, bitmap.getHeight() / scaling, false);
        return stackBlur(sentBitmap, 8, true);
    }

    // Stack blur: a horizontal pass into the channel arrays, then a vertical pass back into the pixels
    public static Bitmap stackBlur(Bitmap bitmap, int radius, boolean canReuseInBitmap) {
        // With reuse the input's pixels are overwritten, so it must be mutable for setPixels;
        // otherwise a mutable copy is blurred.
        Bitmap result = canReuseInBitmap ? bitmap : bitmap.copy(bitmap.getConfig(), true);

        // Callers must handle null for a radius below 1.
        if (radius < 1) {
            return null;
        }

        int width = result.getWidth();
        int height = result.getHeight();
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        result.getPixels(pixels, 0, width, 0, 0, width, height);

        int widthMax = width - 1;
        int heightMax = height - 1;
        // Window width in pixels: radius 8 gives 17.
        int div = radius + radius + 1;

        int[] red = new int[pixelCount];
        int[] green = new int[pixelCount];
        int[] blue = new int[pixelCount];
        int[] vmin = new int[Math.max(width, height)];

        // dv turns a weighted channel sum into an average by lookup. divSum becomes the total
        // weight: for radius 8, 9 + 2*(8+7+...+1) = 81. The largest sum, 255*81 = 20655, fits in
        // the 81*256 = 20736 entries.
        int divSum = (div + 1) >> 1;
        divSum *= divSum;
        int dvSize = divSum * 256;
        int[] dv = new int[dvSize];
        for (int index = 0; index < dvSize; index++) {
            dv[index] = index / divSum;
        }

        // int[div][3] used as a ring buffer of the window's pixels; stackPointer marks the center.
        int[][] stack = (int[][]) Array.newInstance(int.class, new int[]{div, 3});
        int r1 = radius + 1;
        int yi = 0;
        int yw = 0;

        for (int y = 0; y < height; y++) {
            int rSum = 0;
            int gSum = 0;
            int bSum = 0;
            int rInSum = 0;
            int gInSum = 0;
            int bInSum = 0;
            int rOutSum = 0;
            int gOutSum = 0;
            int bOutSum = 0;
            // Fills the first window: offsets left of 0 repeat the first pixel and offsets past
            // the row end repeat the last one. inSum gathers the right half, and outSum the center
            // and left half.
            for (int offset = -radius; offset <= radius; offset++) {
                int pixel = pixels[yi + Math.min(widthMax, Math.max(offset, 0))];
                int[] entry = stack[offset + radius];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                int weight = r1 - Math.abs(offset);
                rSum += entry[0] * weight;
                gSum += entry[1] * weight;
                bSum += entry[2] * weight;
                if (offset > 0) {
                    rInSum += entry[0];
                    gInSum += entry[1];
                    bInSum += entry[2];
                } else {
                    rOutSum += entry[0];
                    gOutSum += entry[1];
                    bOutSum += entry[2];
                }
            }
            int stackPointer = radius;
            // Each step writes the average, then slides the window. sum drops outSum. The oldest
            // entry leaves outSum and is overwritten by the entering pixel, which joins inSum and
            // sum. The pointer moves on, and the new center moves from inSum to outSum.
            for (int x = 0; x < width; x++) {
                red[yi] = dv[rSum];
                green[yi] = dv[gSum];
                blue[yi] = dv[bSum];
                rSum -= rOutSum;
                gSum -= gOutSum;
                bSum -= bOutSum;
                int[] entry = stack[(stackPointer - radius + div) % div];
                rOutSum -= entry[0];
                gOutSum -= entry[1];
                bOutSum -= entry[2];
                // The entering column for each x is computed in row 0 and reused for every later
                // row.
                if (y == 0) {
                    vmin[x] = Math.min(x + radius + 1, widthMax);
                }
                int pixel = pixels[yw + vmin[x]];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                rInSum += entry[0];
                gInSum += entry[1];
                bInSum += entry[2];
                rSum += rInSum;
                gSum += gInSum;
                bSum += bInSum;
                stackPointer = (stackPointer + 1) % div;
                entry = stack[stackPointer];
                rOutSum += entry[0];
                gOutSum += entry[1];
                bOutSum += entry[2];
                rInSum -= entry[0];
                gInSum -= entry[1];
                bInSum -= entry[2];
                yi++;
            }
            yw += width;
        }

        // The vertical pass reads the row-blurred channel arrays rather than the original pixels.
        for (int x = 0; x < width; x++) {
            int yp = -radius * width;
            int rSum = 0;
            int gSum = 0;
            int bSum = 0;
            int rInSum = 0;
            int gInSum = 0;
            int bInSum = 0;
            int rOutSum = 0;
            int gOutSum = 0;
            int bOutSum = 0;
            // yp starts radius rows above the top, and Math.max keeps those reads on row 0. yp
            // stops advancing once offset reaches heightMax, so short images repeat the last row.
            for (int offset = -radius; offset <= radius; offset++) {
                int index = Math.max(0, yp) + x;
                int[] entry = stack[offset + radius];
                entry[0] = red[index];
                entry[1] = green[index];
                entry[2] = blue[index];
                int weight = r1 - Math.abs(offset);
                rSum += red[index] * weight;
                gSum += green[index] * weight;
                bSum += blue[index] * weight;
                if (offset > 0) {
                    rInSum += entry[0];
                    gInSum += entry[1];
                    bInSum += entry[2];
                } else {
                    rOutSum += entry[0];
                    gOutSum += entry[1];
                    bOutSum += entry[2];
                }
                if (offset < heightMax) {
                    yp += width;
                }
            }
            int position = x;
            int stackPointer = radius;
            for (int y = 0; y < height; y++) {
                // Keeps the source pixel's alpha byte and replaces red, green and blue with the
                // column averages.
                pixels[position] = pixels[position] & ~0xffffff | dv[rSum] << 16 | dv[gSum] << 8 | dv[bSum];
                rSum -= rOutSum;
                gSum -= gOutSum;
                bSum -= bOutSum;
                int[] entry = stack[(stackPointer - radius + div) % div];
                rOutSum -= entry[0];
                gOutSum -= entry[1];
                bOutSum -= entry[2];
                // Entering row offsets, already multiplied by width, are computed in column 0;
                // vmin was sized for the larger of width and height so it serves both passes.
                if (x == 0) {
                    vmin[y] = Math.min(y + r1, heightMax) * width;
                }
                int source = vmin[y] + x;
                entry[0] = red[source];
                entry[1] = green[source];
                entry[2] = blue[source];
                rInSum += entry[0];
                gInSum += entry[1];
                bInSum += entry[2];
                rSum += rInSum;
                gSum += gInSum;
                bSum += bInSum;
                stackPointer = (stackPointer + 1) % div;
                entry = stack[stackPointer];
                rOutSum += entry[0];
                gOutSum += entry[1];
                bOutSum += entry[2];
                rInSum -= entry[0];
                gInSum -= entry[1];
                bInSum -= entry[2];
                position += width;
            }
        }
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
