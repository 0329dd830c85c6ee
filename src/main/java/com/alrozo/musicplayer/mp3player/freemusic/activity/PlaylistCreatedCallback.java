package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.widget.Toast;

import com.alrozo.musicplayer.mp3player.freemusic.R;

/**
 * Callback for playlist creation completion.
 * On success (id != -1): dismisses dialog, refreshes all songs view.
 * On failure: shows error toast.
 */
class PlaylistCreatedCallback implements com.alrozo.musicplayer.mp3player.freemusic.playlists.PlaylistCreatedCallback {
    final PlaylistNameCallback callback;
    PlaylistCreatedCallback(PlaylistNameCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPlaylistCreated(long playlistId) {
        if (playlistId != -1) {
            callback.dialog.dismiss();
            callback.activity.showAllSongs(false, playlistId);
        } else {
            Toast.makeText(callback.activity, callback.activity.getResources().getString(R.string.un_created_playlist), Toast.LENGTH_SHORT).show();
        }
    }
}
