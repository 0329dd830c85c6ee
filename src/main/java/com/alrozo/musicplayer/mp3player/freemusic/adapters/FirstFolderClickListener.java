/*
 * Routes a tap on the first header folder tile to the folder adapter's listener as a folder click.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

class FirstFolderClickListener implements View.OnClickListener {
    final FolderSongsCallbackBinder parent;

    FirstFolderClickListener(final FolderSongsCallbackBinder binder) {
        this.parent = binder;
    }

    @Override
    public void onClick(View v) {
        // Taps rejected by the throttle, or made while no listener is set, do nothing; folders
        // must hold an entry at index 0.
        if (ClickThrottle.isClickAllowed() && parent.folderAdapter.listener != null) {
            parent.folderAdapter.listener.onFolderClick(parent.folderAdapter.folders.get(0));
        }
    }
}
