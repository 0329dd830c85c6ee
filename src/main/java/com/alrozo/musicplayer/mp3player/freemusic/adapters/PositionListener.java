/*
 * Callback that receives a selected position as a plain int index.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

public interface PositionListener {
    void onPositionSelected(int selectedPosition);
}
