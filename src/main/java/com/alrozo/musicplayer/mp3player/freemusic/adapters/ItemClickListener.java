package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

/**
 * Reports the position captured when the listener was created, not a live one; ignored while
 * throttled.
 */
class ItemClickListener implements View.OnClickListener {
    final AlbumAdapter holder;
    final int position;

    ItemClickListener(AlbumAdapter context, int position) {
        this.holder = context;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed() && (this.holder).listener != null) {
            (this.holder).listener.onPositionSelected(position);
        }
    }
}
