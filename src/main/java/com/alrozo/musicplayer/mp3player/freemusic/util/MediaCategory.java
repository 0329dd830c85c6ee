/*
 * Defines media categories with fixed integer codes; fromCode scans values() for the constant
 * holding the given code.
 */
package com.alrozo.musicplayer.mp3player.freemusic.util;

public enum MediaCategory {
    NA(0),
    Artist(1),
    Album(2),
    Playlist(3);


    public final int code;

    private MediaCategory(int code) {
        this.code = code;
    }

    public static MediaCategory fromCode(int value) {
        MediaCategory[] list = MediaCategory.values();
        for (MediaCategory item : list) {
            if (item.code == value) {
                return item;
            }
        }
        // Unknown codes, such as 4 or -1, throw instead of mapping to NA.
        throw new IllegalArgumentException("Unrecognized id: " + value);
    }
}
