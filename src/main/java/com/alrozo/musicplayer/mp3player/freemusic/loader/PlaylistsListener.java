/*
 * Receives the loaded playlists; PlaylistLoadTask calls it on the main thread.
 */
package com.alrozo.musicplayer.mp3player.freemusic.loader;

import com.alrozo.musicplayer.mp3player.freemusic.models.Playlist;

import java.util.ArrayList;

public interface PlaylistsListener {
    void onPlaylistsLoaded(ArrayList<Playlist> playlists);
}
