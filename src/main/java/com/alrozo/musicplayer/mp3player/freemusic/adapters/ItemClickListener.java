/*
 * Reports a tap on an album row to the album adapter's listener, using the position captured when
 * this listener was created. It does nothing if throttled or if no listener is set.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

class ItemClickListener implements View.OnClickListener {
    final AlbumAdapter adapter;
    final int position;

    ItemClickListener(AlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed() && this.adapter.listener != null) {
            this.adapter.listener.onPositionSelected(position);
        }
    }
}
