/*
 * Binds a loaded playlist to the second header tile, recentView2, once its songs arrive through
 * the SongsLoadListener callback. It attaches the songs to the playlist at the stored position,
 * records their number in the adapter's songCount, shows the name and count, and fetches cover
 * art. It then wires the image to open the playlist and the play icon to play it, through
 * listeners that hold this binder.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.app.Activity;
import android.os.Build;

import com.bumptech.glide.Glide;
import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.loader.SongsLoadListener;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

import java.util.ArrayList;

class RecentPlaylistBinder implements SongsLoadListener {

    final PlaylistHomeAdapter adapter;
    final int position;
    final PlaylistHeaderViewHolder holder;

    RecentPlaylistBinder(PlaylistHomeAdapter adapter, int position, PlaylistHeaderViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onSongsAvailable(ArrayList<SongsMusicStruct> songs) {
        adapter.playlists.get(position).setmMusicStructArrayList(songs);
        // MostPlayedPlaylistBinder writes the same songCount field, so it is only reliable for the
        // text built just below, not as a lasting per-playlist count.
        adapter.songCount = songs.size();
        holder.recentView2.setBigTextView(adapter.playlists.get(position).getName());
        holder.recentView2.setSmallTextView(adapter.songCount + " " + adapter.context.getResources().getString(R.string.tracks));
        holder.recentView2.getIconImg().setOnClickListener(new RecentPlaylistIconClickListener(this));
        // Activity.isDestroyed() only exists from API 17
        if (adapter.songCount > 0) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !((Activity) adapter.context).isDestroyed()) {
                // With songs present, the first song's album image is shown, with the
                // recent-playing drawable until it loads; on API 17 and above the context must be
                // an Activity for the cast.
                Glide.with(adapter.context).load(adapter.playlists.get(position).getmMusicStructArrayList().get(0).getUriAvataAlbum())
                        .placeholder(R.drawable.bgr_recent_playing)
                        .thumbnail(0.3f)
                        .into(holder.recentView2.getIconImg());
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !((Activity) adapter.context).isDestroyed()) {
            // An empty playlist shows the recent-playing drawable itself.
            Glide.with(adapter.context).load(R.drawable.bgr_recent_playing)
                    .placeholder(R.drawable.bgr_recent_playing)
                    .thumbnail(0.3f)
                    .into(holder.recentView2.getIconImg());
        }
        holder.recentView2.getIconPlay().setOnClickListener(new RecentPlaylistPlayClickListener(this));
    }
}
