/*
 * Receives an artist's songs for playSongAt and gives them to Service_Music at the tapped
 * position. When the service has no instance yet, it starts the service and runs
 * ArtistPlayRunnable 200 ms later to load the songs again.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.content.Intent;
import android.os.Handler;

import com.alrozo.musicplayer.mp3player.freemusic.loader.SongsDeliveryListener;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;

import java.util.ArrayList;

class ArtistSongsCallback implements SongsDeliveryListener {
    final int position;
    final DetailFragment detailFragment;

     ArtistSongsCallback(DetailFragment detailFragment, int position) {
        this.detailFragment = detailFragment;
        this.position = position;
    }

    @Override
    public void onSongListReady(ArrayList<SongsMusicStruct> items) {
        // Nothing happens once the fragment is detached from its activity.
        if (this.detailFragment.getActivity() != null) {
            if (Service_Music.getInstance() != null) {
                Service_Music.getInstance()
                        .setPlaylist(items, this.position);
                return;
            }
            // Errors from starting the service or posting the retry are ignored, and playback then
            // does not start.
            try {
                this.detailFragment.activity
                        .startService(new Intent(this.detailFragment.activity,
                                Service_Music.class));
                new Handler().postDelayed(new ArtistPlayRunnable(this), 200);
            } catch (Exception e) {
            }
        }
    }
}
