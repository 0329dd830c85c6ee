/*
 * Holds the views of SongsAdapter's header row, which are three recent-song tiles, the shuffle and
 * play-all labels, and two title texts, all looked up by id in the inflated layout.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.customViews.RecentViewCustomType1;

public class HeaderViewHolder2 extends RecyclerView.ViewHolder {
    final SongsAdapter parent;
    RecentViewCustomType1 recentView1;
    RecentViewCustomType1 recentView2;
    RecentViewCustomType1 recentView3;
    TextView shufflePlayText;
    TextView playAllText;
    TextView recentAddedText;
    TextView nameHeaderText;

    HeaderViewHolder2(SongsAdapter adapter, View view) {
        super(view);
        parent = adapter;
        recentView1 = view.findViewById(R.id.recent_hearder_track_frm__recent_view1);
        recentView2 = view.findViewById(R.id.recent_hearder_track_frm__recent_view2);
        recentView3 = view.findViewById(R.id.recent_hearder_track_frm__recent_view3);
        shufflePlayText = view.findViewById(R.id.tv_hearder_track_frm__shuffle_play);
        playAllText = view.findViewById(R.id.tv_hearder_track_frm__play_all);
        recentAddedText =  view.findViewById(R.id.tv_hearder_track_frm__recent_added_tracks);
        nameHeaderText = view.findViewById(R.id.tv_hearder_track_frm__name_header);
        // Shuffle and play-all are made visible here, whatever visibility the layout gives them,
        // so every header built by this holder shows both actions.
        shufflePlayText.setVisibility(View.VISIBLE);
        playAllText.setVisibility(View.VISIBLE);
    }
}
