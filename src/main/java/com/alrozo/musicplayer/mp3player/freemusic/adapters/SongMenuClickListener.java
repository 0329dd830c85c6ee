/*
 * Opens the options popup for a song row, anchored on that row's more button.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.popup.SongMorePopup;

class SongMenuClickListener implements View.OnClickListener {

    final SongsAdapter adapter;
    final int position;
    final RecyclerView.ViewHolder holder;

    SongMenuClickListener(SongsAdapter adapter, int position, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Adapter position 0 is the header, so the song is allSongs.get(position - 1); position 3
        // maps to index 2.
        SongMorePopup songMorePopup = new SongMorePopup(adapter.context, adapter.allSongs.get(position - 1));
        // The holder must be a SongCheckViewHolder, and SongsAdapter attaches this listener only
        // to those rows.
        songMorePopup.showAtLocation(((SongCheckViewHolder) holder).moreButton, Gravity.BOTTOM, 0, 0);
    }
}
