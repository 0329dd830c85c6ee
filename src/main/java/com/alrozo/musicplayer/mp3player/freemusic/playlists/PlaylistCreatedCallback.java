package com.alrozo.musicplayer.mp3player.freemusic.playlists;

/**
 * Callback receiving the id of the newly created playlist, or -1 if none was created
 */
public interface PlaylistCreatedCallback {
    /**
     * The id is also -1 when the name was blank or already used.
     */
    void onPlaylistCreated(long playlistId);
}
