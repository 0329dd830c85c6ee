/*
 * Implemented by the hosting activity so MainFragment can report opened detail screens and queue
 * changes.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

public interface MainContentCallback {

    void onDetailOpened(DetailFragment detail);

    void onQueueUpdated();
}
