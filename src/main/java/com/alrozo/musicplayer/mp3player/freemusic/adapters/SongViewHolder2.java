/*
 * Caches the name, number, duration and artist text views of one song row, found by id once when
 * the holder is created, for SongDetailAdapter to fill and colour.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alrozo.musicplayer.mp3player.freemusic.R;

class SongViewHolder2 extends RecyclerView.ViewHolder {
    /**
     * Back-reference to the owning adapter, kept final for the life of the holder.
     */
    final SongDetailAdapter adapter;
    TextView artistText;
    TextView durationText;
    TextView nameText;
    TextView numberText;

    SongViewHolder2(SongDetailAdapter adapter, View rootView) {
        super(rootView);
        this.adapter = adapter;
        this.nameText = rootView.findViewById(R.id.tv_item_detail_album__name);
        this.numberText = rootView.findViewById(R.id.tv_item_detail_album__number);
        this.durationText = rootView.findViewById(R.id.tv_item_detail_album__duration);
        this.artistText = rootView.findViewById(R.id.tv_item_detail_album__artist);
    }
}
