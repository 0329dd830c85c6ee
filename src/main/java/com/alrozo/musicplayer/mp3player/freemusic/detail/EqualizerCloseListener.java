/*
 * Callback the equalizer screen calls when the user presses back.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

public interface EqualizerCloseListener {

    void onDismiss();
}
