package com.alrozo.musicplayer.mp3player.freemusic.activity;

import com.alrozo.musicplayer.mp3player.freemusic.dialog.CreatePlaylistDialog;
import com.alrozo.musicplayer.mp3player.freemusic.dialog.PlaylistDialogListener;
import com.alrozo.musicplayer.mp3player.freemusic.playlists.PlaylistMembers;

/**
 * Listener for playlist name input dialog. "Save" triggers PlaylistMembers.createPlaylist()
 * with a callback for the created playlist ID. "Cancel" dismisses the dialog.
 */

class PlaylistNameCallback implements PlaylistDialogListener {
    final MainActivity activity;
    final CreatePlaylistDialog dialog;
    PlaylistNameCallback(MainActivity activity, CreatePlaylistDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onConfirm(String name) {
        PlaylistMembers.createPlaylist(activity, name,
                new PlaylistCreatedCallback(this));
    }
}
