/*
 * Debounces a view by disabling it at once and posting an EnableViewRunnable to the given handler,
 * which enables it again after the delay.
 */
package com.alrozo.musicplayer.mp3player.freemusic.utils;

import android.os.Handler;
import android.view.View;

public class DebounceUtils {

    /**
     * Disables the view, so repeated taps are dropped, and enables it again after delayMs.
     */
    public static void debounceClick(Handler handler, View view, long delayMs) {
        view.setEnabled(false);
        handler.postDelayed(new EnableViewRunnable(view), delayMs);
    }
}
