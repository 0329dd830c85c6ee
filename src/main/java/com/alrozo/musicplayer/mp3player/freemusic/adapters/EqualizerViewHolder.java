/*
 * Holder built by EqualizerAdapter.onCreateViewHolder, which passes in the icon and name views it
 * created, so no findViewById lookup is needed.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One preset cell of EqualizerAdapter: its icon and name.
 */
class EqualizerViewHolder extends RecyclerView.ViewHolder {
    ImageView icon;
    TextView name;

    EqualizerViewHolder(View itemView, ImageView icon, TextView name) {
        super(itemView);
        this.icon = icon;
        this.name = name;
    }
}
