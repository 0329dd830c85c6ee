/*
 * A single callback that receives the adapter index of a clicked song row.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

public interface SongClickCallback {
    void onSongClick(int position);
}
