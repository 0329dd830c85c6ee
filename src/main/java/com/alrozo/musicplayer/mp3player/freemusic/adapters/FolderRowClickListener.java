/*
 * Forwards a folder row tap to the FolderAdapter's listener as onItemClick, after ClickThrottle
 * allows it. The row is fixed when the listener is built, but adapter.listener is read at each
 * tap.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

/**
 * A folder row tap. It reports the folders index, the row minus one, because the header takes
 * row 0.
 */
class FolderRowClickListener implements View.OnClickListener {
    final FolderAdapter adapter;
    final int position;

    FolderRowClickListener(FolderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isClickAllowed() && adapter.listener != null) {
            // Row 4 reports folder index 3, and row 1 reports index 0.
            adapter.listener.onItemClick(position - 1);
        }
    }
}
