/*
 * Holds one song row for SongsAdapter, with a checkbox, a VU meter and a more button, all looked
 * up by id when the holder is built. The meter is configured once here and starts paused. The
 * checkbox reports its changes through SongRowCheckListener, which is given this holder and the
 * adapter.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.view_and_support.vumeter.VuMeterView;

public class SongCheckViewHolder extends RecyclerView.ViewHolder {
    final SongsAdapter parent;
    LinearLayout itemLayout;
    TextView nameText;
    TextView artistText;
    ImageView avatarView;
    CheckBox checkBox;
    VuMeterView vuMeter;
    ImageView moreButton;

    SongCheckViewHolder(SongsAdapter adapter, View root) {
        super(root);
        parent = adapter;
        itemLayout = root.findViewById(R.id.lnl_item_song__parent);
        nameText = root.findViewById(R.id.txv_item_song__name);
        artistText = root.findViewById(R.id.txv_item_song__artist);
        avatarView = root.findViewById(R.id.iv_item_song__avata_song);
        checkBox = root.findViewById(R.id.cb_tem_song);
        vuMeter =  root.findViewById(R.id.avloadingIndicatorView);
        moreButton = root.findViewById(R.id.img_allsong_item__more);
        // The adapter's context is read during construction, so it must already be set when
        // holders are created.
        vuMeter.setColor(parent.context.getResources().getColor(R.color.blue_33aaff));
        // The meter has five blocks spaced by _2sdp and runs at speed 3; it is paused from the
        // start.
        vuMeter.setBlockNumber(5);
        vuMeter.setBlockSpacing(parent.context.getResources().getDimension(R.dimen._2sdp));
        vuMeter.setSpeed(3);
        vuMeter.pause(true);
        checkBox.setOnCheckedChangeListener(new SongRowCheckListener(this, adapter));
    }
}
