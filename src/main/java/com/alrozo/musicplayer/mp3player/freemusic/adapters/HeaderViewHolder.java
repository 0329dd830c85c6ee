/*
 * Holds the views of the header at the top of the folder list. It has three recent tiles, filled
 * in order by the folder song callbacks, plus text views for the recently added label and the
 * header name. The shuffle and play-all buttons in the shared layout are looked up only to be
 * hidden.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.customViews.RecentViewCustomType1;

class HeaderViewHolder extends RecyclerView.ViewHolder {
    final FolderAdapter adapter;

    RecentViewCustomType1 recentView1;
    RecentViewCustomType1 recentView2;
    RecentViewCustomType1 recentView3;
    private TextView shufflePlayView;
    private TextView playAllView;
    TextView recentAddedView;
    TextView headerNameView;

    HeaderViewHolder(final FolderAdapter adapter, final View itemView) {
        super(itemView);

        this.adapter = adapter;
        recentView1 = itemView.findViewById(R.id.recent_hearder_track_frm__recent_view1);
        recentView2 = itemView.findViewById(R.id.recent_hearder_track_frm__recent_view2);
        recentView3 = itemView.findViewById(R.id.recent_hearder_track_frm__recent_view3);

        shufflePlayView = itemView.findViewById(R.id.tv_hearder_track_frm__shuffle_play);
        playAllView = itemView.findViewById(R.id.tv_hearder_track_frm__play_all);
        recentAddedView = itemView.findViewById(R.id.tv_hearder_track_frm__recent_added_tracks);
        headerNameView = itemView.findViewById(R.id.tv_hearder_track_frm__name_header);

        // GONE rather than INVISIBLE, so the hidden buttons leave no gap in the header.
        shufflePlayView.setVisibility(View.GONE);
        playAllView.setVisibility(View.GONE);

    }
}
