package com.alrozo.musicplayer.mp3player.freemusic.activity;

import com.alrozo.musicplayer.mp3player.freemusic.loader.PlaylistSongs;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.playlists.PlaylistCreatedCallback;
import com.alrozo.musicplayer.mp3player.freemusic.playlists.PlaylistMembers;
import com.alrozo.musicplayer.mp3player.freemusic.util.AppPreferences;

/**
 * Callback for the favorites playlist creation.
 * On success: stores the new playlist ID; otherwise uses the stored ID.
 * Then adds songs to the playlist, reloads its songs and updates the content fragment.
 */
class PlaylistSongsCallback implements PlaylistCreatedCallback {
    final MainActivity activity;
    final SongsMusicStruct song;
    PlaylistSongsCallback(MainActivity activity, SongsMusicStruct song) {
        this.activity = activity;
        this.song=song;
    }

    @Override
    public void onPlaylistCreated(long playlistId) {
        if (playlistId != -1) {
            AppPreferences.setFavoritePlaylistId(activity, playlistId);
        } else {
            playlistId = AppPreferences.getFavoritePlaylistId(activity);
        }
        long[] songIds = new long[]{song.getIdSong()};
        PlaylistMembers.addToPlaylist(activity, songIds, playlistId);
        activity.playlistSongs = PlaylistSongs.getPlaylistSongs(activity, playlistId);
        activity.contentFragment.setSongs(activity.playlistSongs);
    }
}
