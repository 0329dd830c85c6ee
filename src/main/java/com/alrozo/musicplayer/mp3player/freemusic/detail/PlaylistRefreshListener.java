package com.alrozo.musicplayer.mp3player.freemusic.detail;

/**
 * Lets the host refresh when the user asks to create a playlist.
 */
public interface PlaylistRefreshListener {
    void refresh();
}
