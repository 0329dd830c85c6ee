/*
 * Holds the header row of the artist list: a title, three recent-item views, a recently-added
 * title and a banner container, all found by id in the inflated layout. The shuffle and play-all
 * texts are found only to be hidden, so this header never shows them.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.customViews.RecentViewCustomType1;

public class HeaderViewHolder3 extends RecyclerView.ViewHolder {
    final ArtistsAdapter adapter;
    TextView headerName;
    /**
     * Package-visible so that classes in this package can fill the three recent slots.
     */
    RecentViewCustomType1 recentView1;
    RecentViewCustomType1 recentView2;
    RecentViewCustomType1 recentView3;
    LinearLayout bannerContainer;

    /**
     * Private and read only by the constructor.
     */
    private TextView playAllText;
    private TextView shufflePlayText;
    TextView recentAddedTitle;

    HeaderViewHolder3(ArtistsAdapter adapter, View rootView) {
        super(rootView);
        this.adapter = adapter;
        this.bannerContainer = rootView.findViewById(R.id.banner_container1);
        this.recentView1 = rootView.findViewById(R.id.recent_hearder_track_frm__recent_view1);
        this.recentView2 = rootView.findViewById(R.id.recent_hearder_track_frm__recent_view2);
        this.recentView3 = rootView.findViewById(R.id.recent_hearder_track_frm__recent_view3);
        this.shufflePlayText = rootView.findViewById(R.id.tv_hearder_track_frm__shuffle_play);
        this.playAllText = rootView.findViewById(R.id.tv_hearder_track_frm__play_all);
        this.recentAddedTitle = rootView.findViewById(R.id.tv_hearder_track_frm__recent_added_tracks);
        this.headerName = rootView.findViewById(R.id.tv_hearder_track_frm__name_header);
        // GONE removes both views from layout, so they take no space in the header.
        this.shufflePlayText.setVisibility(View.GONE);
        this.playAllText.setVisibility(View.GONE);
    }
}
