/*
 * Reports a tap on the second header folder tile's play icon as a play request for folders index
 * 1. It reaches the adapter through the second binder's first-folder parent.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

class SecondFolderPlayClickListener implements View.OnClickListener {
    final SecondFolderSongsCallbackBinder parent;

    SecondFolderPlayClickListener(final SecondFolderSongsCallbackBinder binder) {
        this.parent = binder;
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isClickAllowed() && parent.parent.folderAdapter.listener != null) {
            parent.parent.folderAdapter.listener.onFolderPlayClick(parent.parent.folderAdapter.folders.get(1));
        }
    }
}
