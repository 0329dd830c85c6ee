/*
 * Holds the views of one album row, looked up once from the inflated item view so binding code can
 * set them directly without searching the layout again; the owning AlbumAdapter is kept alongside
 * them.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrozo.musicplayer.mp3player.freemusic.R;

public class AlbumViewHolder extends RecyclerView.ViewHolder {
    final AlbumAdapter adapter;

    RelativeLayout parentLayout;
    /**
     * Looked up by the id lnl_item_album__parent2 and typed as a TextView, so that layout element
     * must be a TextView or a subclass of it.
     */
    TextView accentBar;
    TextView nameText, artistText;
    ImageView avatar;

    AlbumViewHolder(AlbumAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        parentLayout = itemView.findViewById(R.id.lnl_item_album__parent);
        accentBar = itemView.findViewById(R.id.lnl_item_album__parent2);
        avatar = itemView.findViewById(R.id.imv_item_album__avatar);
        nameText = itemView.findViewById(R.id.txv_item_album__name);
        artistText = itemView.findViewById(R.id.txv_item_album__artist);
    }
}
