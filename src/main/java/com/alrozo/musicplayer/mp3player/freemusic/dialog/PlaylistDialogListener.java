/*
 * Gets CreatePlaylistDialog's result: onCancel, or onConfirm with the raw, untrimmed field text.
 */
package com.alrozo.musicplayer.mp3player.freemusic.dialog;

public interface PlaylistDialogListener {
    void onCancel();

    void onConfirm(String name);
}
