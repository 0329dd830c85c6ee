/*
 * Reports a tap on the second header folder tile as a folder click for folders index 1. It reaches
 * the adapter through the second binder and then its first-folder parent.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

class SecondFolderClickListener implements View.OnClickListener {
    final SecondFolderSongsCallbackBinder parent;

    SecondFolderClickListener(final SecondFolderSongsCallbackBinder binder) {
        this.parent = binder;
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isClickAllowed() && parent.parent.folderAdapter.listener != null) {
            parent.parent.folderAdapter.listener.onFolderClick(parent.parent.folderAdapter.folders.get(1));
        }
    }
}
