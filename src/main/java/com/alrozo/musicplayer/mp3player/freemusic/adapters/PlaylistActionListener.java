/*
 * Callbacks for taps on the playlist home screen; the playlist click listeners pass the playlist
 * and its index, or the playlist alone to play it.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import com.alrozo.musicplayer.mp3player.freemusic.models.Playlist;

public interface PlaylistActionListener {
    void onCreateClick();
    void onRecentItemClick(int position);
    void onPlaylistClick(Playlist playlist, int position);
    void onPlaylistPlayClick(Playlist playlist);
    void onPlaylistOptionsClick(int position);
}
