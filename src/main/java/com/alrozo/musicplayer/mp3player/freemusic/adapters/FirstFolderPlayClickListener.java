/*
 * Routes a tap on the play icon of the first header folder tile to the folder adapter's listener
 * as a play request for folder 0.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

class FirstFolderPlayClickListener implements View.OnClickListener {
    final FolderSongsCallbackBinder parent;

    FirstFolderPlayClickListener(final FolderSongsCallbackBinder binder) {
        this.parent = binder;
    }

    @Override
    public void onClick(View v) {
        // Ignored when the throttle rejects the tap or no listener is set; the adapter's folders
        // list must not be empty.
        if (ClickThrottle.isClickAllowed() && parent.folderAdapter.listener != null) {
            parent.folderAdapter.listener.onFolderPlayClick(parent.folderAdapter.folders.get(0));
        }
    }
}
