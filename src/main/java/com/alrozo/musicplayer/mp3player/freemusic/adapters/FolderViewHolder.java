/*
 * Holds the name, path and icon views of one folder row, looked up once by id when the row view is
 * created, together with the adapter that owns the row.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrozo.musicplayer.mp3player.freemusic.R;

class FolderViewHolder extends RecyclerView.ViewHolder {
    final FolderAdapter adapter;
    TextView nameView;

    TextView pathView;

    ImageView iconView;

    FolderViewHolder(final FolderAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;
        nameView = itemView.findViewById(R.id.txv_item_folder__name);
        pathView = itemView.findViewById(R.id.txv_item_folder__path);
        iconView = itemView.findViewById(R.id.img_item_folder__icon);
    }

}
