/*
 * Callback from EqualizerAdapter.select, fired only while the equalizer is enabled.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

/**
 * Receives the index of the equalizer preset tapped in EqualizerAdapter.
 */
public interface EqualizerSelectListener {
    void onEqualizerSelected(int position);
}
