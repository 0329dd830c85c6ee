/*
 * Formats a duration in milliseconds as m:ss, or as h:mm:ss once an hour is reached.
 */
package com.alrozo.musicplayer.mp3player.freemusic.util;

public class TimeFormatter {
    public static String formatDuration(long duration) {
        String s = "";
        int hours = (int) (duration / (1000 * 60 * 60));
        int minutes = (int) (duration % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((duration % (1000 * 60 * 60)) % (1000 * 60) / 1000);
        // For example, 3725000 ms gives 1:02:05, while 65000 ms gives 1:05 with the minutes left
        // unpadded.
        if (hours > 0) {
            s = hours + ":";
        }
        s = s
                + (hours > 0 && minutes < 10 ? "0" + minutes : "" + minutes)
                + ":"
                + (seconds < 10 ? "0" + seconds : "" + seconds);
        return s;
    }
}
