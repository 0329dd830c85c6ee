/*
 * Lets a click through only when more than 500 ms have passed since the last allowed click, using
 * a single process-wide timestamp.
 */
package com.alrozo.musicplayer.mp3player.freemusic.util;

public class ClickThrottle {
    private static long lastClickTime = 0;

    public static boolean isClickAllowed() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > 500){
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }
}
