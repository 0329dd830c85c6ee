/*
 * Caches the name and song-count text views of one playlist row from its inflated view, keeping
 * the owning PlaylistHomeAdapter alongside them for the binding code.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alrozo.musicplayer.mp3player.freemusic.R;

public class PlaylistViewHolder extends RecyclerView.ViewHolder {

    TextView nameText, countText;
    final PlaylistHomeAdapter adapter;

    PlaylistViewHolder(PlaylistHomeAdapter adapter,View itemView) {
        super(itemView);
        this.adapter = adapter;
        nameText = itemView.findViewById(R.id.tv_frg_playlist__name);
        countText = itemView.findViewById(R.id.tv_frg_playlist__count_song);
    }
}
