/*
 * Callback interface taking an integer code and a message string.
 */
package com.alrozo.musicplayer.mp3player.freemusic.l;

public interface RequestListener {
    void onFinish(int code, String message);
}
