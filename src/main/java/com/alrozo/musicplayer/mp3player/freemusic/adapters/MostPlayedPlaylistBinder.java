/*
 * Receives the song list loaded for one playlist and binds it to the third header tile,
 * recentView3. It stores the songs on the playlist, writes their count to the adapter's shared
 * songCount field, sets the title and track count, and loads cover art. Tapping the tile image
 * opens the playlist and tapping its play icon plays it, both through listeners that read this
 * binder's adapter and position.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.app.Activity;
import android.os.Build;

import com.bumptech.glide.Glide;
import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.loader.SongsLoadListener;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

import java.util.ArrayList;

class MostPlayedPlaylistBinder implements SongsLoadListener {

    final PlaylistHomeAdapter adapter;
    final int position;
    final PlaylistHeaderViewHolder holder;

    MostPlayedPlaylistBinder(PlaylistHomeAdapter adapter, int position, PlaylistHeaderViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onSongsAvailable(ArrayList<SongsMusicStruct> songs) {
        // songCount is a single field on the adapter that RecentPlaylistBinder also writes, so
        // after both callbacks it holds the count from whichever ran last.
        adapter.songCount = songs.size();
        adapter.playlists.get(position).setmMusicStructArrayList(songs);
        holder.recentView3.setBigTextView(adapter.playlists.get(position).getName());
        // For 12 songs this shows "12", a space, then the tracks string resource.
        holder.recentView3.setSmallTextView(adapter.songCount + " " + adapter.context.getResources().getString(R.string.tracks));
        holder.recentView3.getIconImg().setOnClickListener(new MostPlayedPlaylistIconClickListener(this));
        // Activity.isDestroyed() only exists from API 17
        if (adapter.songCount > 0) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !((Activity) adapter.context).isDestroyed()) {
                // Shows the album art of the first song, with the most-played drawable until it
                // loads; on API 17 and above the cast requires the adapter context to be an
                // Activity.
                Glide.with(adapter.context).load(adapter.playlists.get(position).getmMusicStructArrayList().get(0).getUriAvataAlbum())
                        .placeholder(R.drawable.bgr_most_played)
                        .thumbnail(0.3f)
                        .into(holder.recentView3.getIconImg());
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !((Activity) adapter.context).isDestroyed()) {
            // An empty playlist shows the most-played drawable itself.
            Glide.with(adapter.context).load(R.drawable.bgr_most_played)
                    .placeholder(R.drawable.bgr_most_played)
                    .thumbnail(0.3f)
                    .into(holder.recentView3.getIconImg());
        }
        holder.recentView3.getIconPlay().setOnClickListener(new MostPlayedPlaylistPlayClickListener(this));
    }
}
