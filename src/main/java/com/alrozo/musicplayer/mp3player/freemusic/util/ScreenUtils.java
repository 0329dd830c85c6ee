/*
 * Reads the screen width in pixels from the context's current display metrics.
 */
package com.alrozo.musicplayer.mp3player.freemusic.util;

import android.content.Context;

public class ScreenUtils {

    /**
     * The width of the screen in pixels, in its current orientation.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
