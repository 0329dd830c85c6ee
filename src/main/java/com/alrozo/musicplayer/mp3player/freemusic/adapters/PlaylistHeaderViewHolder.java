/*
 * Holds the playlist screen header: four tiles and a create button, looked up once from the
 * inflated header view. After their song lists load, RecentPlaylistBinder fills recentView2 and
 * MostPlayedPlaylistBinder fills recentView3, writing through this holder.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.customViews.RecentViewCustomType1;

class PlaylistHeaderViewHolder extends RecyclerView.ViewHolder {

    /**
     * The four tile ids must resolve to RecentViewCustomType1 views in the header layout, since
     * the fields are typed to that class.
     */
    RecentViewCustomType1 recentView1, recentView2, recentView3, recentView4;
    LinearLayout createButton;
    final PlaylistHomeAdapter adapter;

    PlaylistHeaderViewHolder(PlaylistHomeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        recentView1 = itemView.findViewById(R.id.recent_hearder_item_frm2__recent_view1);
        recentView2 = itemView.findViewById(R.id.recent_hearder_item_frm2__recent_view2);
        recentView3 = itemView.findViewById(R.id.recent_hearder_item_frm2__recent_view3);
        recentView4 = itemView.findViewById(R.id.recent_hearder_item_frm2__recent_view4);
        createButton = itemView.findViewById(R.id.lnl_hearder_item_frm2__button_create);
    }
}
