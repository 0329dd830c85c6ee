package com.alrozo.musicplayer.mp3player.freemusic.detail;

/**
 * Tells the host that the user asks to create a playlist.
 */
public interface PlaylistRefreshListener {
    void onCreatePlaylist();
}
