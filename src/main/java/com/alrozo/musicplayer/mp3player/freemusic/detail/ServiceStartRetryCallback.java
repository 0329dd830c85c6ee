/*
 * Starts playback of fetched folder songs at a stored position. With a running music service, the
 * list becomes the playlist at once; otherwise the service is started and DelayedFolderLoad is
 * posted to reload the folder and try again.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.content.Intent;
import android.os.Handler;

import com.alrozo.musicplayer.mp3player.freemusic.loader.SongsCallback;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;

import java.util.ArrayList;

class ServiceStartRetryCallback implements SongsCallback {
    final DetailFragment fragment;
    final int position;

    ServiceStartRetryCallback(DetailFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSongsFetched(ArrayList<SongsMusicStruct> songs) {
        // Skipped entirely without an activity, because fragment.activity is needed to start the
        // service.
        if (fragment.getActivity() != null) {
            if (Service_Music.getInstance() != null) {
                Service_Music.getInstance().setPlaylist(songs, position);
            } else {
                // Service not running yet: start it and retry after a short delay
                try {
                    Intent intent = new Intent(fragment.activity, Service_Music.class);
                    fragment.activity.startService(intent);
                    // The single retry runs 200 ms later on this thread's Handler; if the instance
                    // is still missing then, DelayedFolderLoad does nothing.
                    new Handler().postDelayed(new DelayedFolderLoad(this), 200L);
                } 
                catch (Exception ignored) {}
            }
        }
    }
}
