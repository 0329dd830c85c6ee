/*
 * Callback that receives the adapter position of a clicked list row.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

public interface ItemClickCallback {
    void onItemClicked(int position);
}
