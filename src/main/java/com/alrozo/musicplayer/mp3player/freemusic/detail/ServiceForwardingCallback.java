/*
 * Forwards a delivered artist song list to the music service as its playlist, starting at the
 * position held by the ArtistPlayRunnable's parent. When no service instance exists, the songs are
 * dropped.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import com.alrozo.musicplayer.mp3player.freemusic.loader.SongsDeliveryListener;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;

import java.util.ArrayList;

class ServiceForwardingCallback implements SongsDeliveryListener {
    final ArtistPlayRunnable holder;

    ServiceForwardingCallback(ArtistPlayRunnable holder) {
        this.holder = holder;
    }

    @Override
    public void onSongListReady(ArrayList<SongsMusicStruct> songs) {
        if (Service_Music.getInstance() != null) {
            Service_Music.getInstance().setPlaylist(songs, holder.parent.position);
        }
    }
}
