/*
 * Holds one track row for SongsAdapter2, which has a title, artist, cover, checkbox, VU meter and
 * more button, all looked up by id in the inflated row. The meter is styled once here. If the
 * layout has a checkbox, it is wired to SongCheckListener so that ticking it updates the adapter's
 * selection.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.view_and_support.vumeter.VuMeterView;

public class SongViewHolder extends RecyclerView.ViewHolder {
    final SongsAdapter2 adapter;
    TextView titleText;
    TextView artistText;
    ImageView avatarView;
    CheckBox checkBox;
    VuMeterView vuMeter;
    ImageView moreButton;

    SongViewHolder(SongsAdapter2 songsAdapter, View view) {
        super(view);
        adapter = songsAdapter;
        titleText = view.findViewById(R.id.txv_item_song__name);
        artistText = view.findViewById(R.id.txv_item_song__artist);
        avatarView = view.findViewById(R.id.iv_item_song__avata_song);
        checkBox = view.findViewById(R.id.cb_tem_song);
        vuMeter = view.findViewById(R.id.avloadingIndicatorView);
        moreButton = view.findViewById(R.id.img_allsong_item__more);
        vuMeter.setColor(adapter.context.getResources().getColor(R.color.blue_33aaff));
        vuMeter.setBlockNumber(5);
        vuMeter.setBlockSpacing(adapter.context.getResources().getDimension(R.dimen._2sdp));
        vuMeter.setSpeed(3);
        // The meter starts with pause(false); onBindViewHolder later resumes or pauses it for the
        // playing song's row.
        vuMeter.pause(false);
        // The null check covers a layout without the checkbox id.
        if (checkBox != null) {
            checkBox.setOnCheckedChangeListener(new SongCheckListener(this, adapter));
        }
    }
}
