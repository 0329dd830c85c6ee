package com.alrozo.musicplayer.mp3player.freemusic.interfaces;

/**
 * Interface that can be implemented to handle refresh events.
 */
public interface RefreshListener {

    /**
     * Called when a refresh is triggered.
     */
    public void onRefresh();
}
