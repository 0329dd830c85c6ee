/*
 * Reports a tap on the third header folder tile as a folder click for folders index 2. It reaches
 * the adapter through three binder links: the third, the second, then the first-folder binder.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

class ThirdFolderClickListener implements View.OnClickListener {
    final ThirdFolderSongsCallbackBinder parent;

    ThirdFolderClickListener(final ThirdFolderSongsCallbackBinder binder) {
        this.parent = binder;
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isClickAllowed() && parent.parent.parent.folderAdapter.listener != null) {
            parent.parent.parent.folderAdapter.listener.onFolderClick(parent.parent.parent.folderAdapter.folders.get(2));
        }
    }
}
