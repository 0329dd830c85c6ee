/*
 * Button handler for the delete-playlist prompt; its click only cancels the dialog, so the
 * playlists stay as they were.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final PlaylistsFragment owner;

    CancelDialogListener(PlaylistsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
