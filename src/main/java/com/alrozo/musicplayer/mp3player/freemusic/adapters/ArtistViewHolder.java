/*
 * Holds the views of one artist row, looked up by id once from the inflated layout, so binding
 * code can set the cover, the name and the album and song counts without searching again.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrozo.musicplayer.mp3player.freemusic.R;

public class ArtistViewHolder extends RecyclerView.ViewHolder {
    final ArtistsAdapter adapter;
    LinearLayout bannerContainer;
    ImageView cover;
    TextView nameText;
    TextView albumCountText;
    TextView songCountText;

    ArtistViewHolder(ArtistsAdapter adapter, View rootView) {
        super(rootView);
        this.adapter = adapter;
        // findViewById returns null when the layout lacks an id, so each field relies on the row
        // layout defining that id.
        this.bannerContainer = rootView.findViewById(R.id.banner_container1);
        this.cover = rootView.findViewById(R.id.img_item_artist__icon);
        this.nameText = rootView.findViewById(R.id.txv_item_artist__name);
        this.albumCountText = rootView.findViewById(R.id.txv_item_artist__count_album);
        this.songCountText = rootView.findViewById(R.id.txv_item_artist__count_song);
    }
}
