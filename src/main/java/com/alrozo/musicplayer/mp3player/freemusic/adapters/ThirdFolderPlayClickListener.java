/*
 * Reports a tap on the third header folder tile's play icon as a play request for folders index 2.
 * It reaches the adapter through the third, second and first-folder binders.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

class ThirdFolderPlayClickListener implements View.OnClickListener {
    final ThirdFolderSongsCallbackBinder parent;

    ThirdFolderPlayClickListener(final ThirdFolderSongsCallbackBinder binder) {
        this.parent = binder;
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isClickAllowed() && parent.parent.parent.folderAdapter.listener != null) {
            parent.parent.parent.folderAdapter.listener.onFolderPlayClick(parent.parent.parent.folderAdapter.folders.get(2));
        }
    }
}
