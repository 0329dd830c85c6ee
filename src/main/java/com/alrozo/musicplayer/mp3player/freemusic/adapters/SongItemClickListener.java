/*
 * Handles a tap on a SongsAdapter2 row whose position is fixed when the row is bound. With
 * checkboxes hidden, it passes the position to the adapter's click callback; otherwise it flips
 * the song's checked flag and the row's checkbox.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

class SongItemClickListener implements View.OnClickListener {
    final SongsAdapter2 adapter;
    final int position;
    final RecyclerView.ViewHolder holder;

    SongItemClickListener(SongsAdapter2 adapter, int position, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public void onClick(View view) {
        // Nothing happens when ClickThrottle rejects the tap or no callback is registered, even in
        // checkbox mode.
        if (ClickThrottle.isClickAllowed() && adapter.itemClickListener != null) {
            if (adapter.hideCheckBoxes) {
                adapter.itemClickListener.onItemClicked(position);
                return;
            }
            boolean state;
            SongsMusicStruct song;
            if (!adapter.displayedSongs.get(position).isChecked()) {
                state = true;
                song = adapter.displayedSongs.get(position);
            } else {
                state = false;
                song = adapter.displayedSongs.get(position);
            }
            // Setting the checkbox afterwards fires SongCheckListener, which updates the adapter's
            // selectedSongs; the holder is cast to SongViewHolder, the only holder type
            // SongsAdapter2 creates.
            song.setChecked(state);
            ((SongViewHolder) holder).checkBox.setChecked(state);
        }
    }
}
