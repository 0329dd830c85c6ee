/*
 * Defines built-in playlists with the fixed negative ids -1, -2 and -3, each paired with a string
 * resource for its title.
 */
package com.alrozo.musicplayer.mp3player.freemusic.util;

import com.alrozo.musicplayer.mp3player.freemusic.R;

public enum SpecialPlaylist {
    RecentlyAdded(-1L, R.string.playlist_recently_added),
    RecentlyPlayed(-2L, R.string.playlist_recently_played),
    MostPlayed(-3L, R.string.playlist_most_played);


    public long playlistId;
    public int titleResId;

    private SpecialPlaylist(long value, int titleResId) {
        this.playlistId = value;
        this.titleResId = titleResId;
    }
}
