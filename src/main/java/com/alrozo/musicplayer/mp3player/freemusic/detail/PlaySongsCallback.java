/*
 * Gives songs loaded for an album to Service_Music, starting playback at the position chosen in
 * DetailFragment.playSongAt.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import com.alrozo.musicplayer.mp3player.freemusic.loader.SongsResultListener;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;

import java.util.ArrayList;

class PlaySongsCallback implements SongsResultListener {
    final int position;
    final DetailFragment detailFragment;

     PlaySongsCallback(DetailFragment detailFragment, int position) {
        this.detailFragment = detailFragment;
        this.position = position;
    }

    @Override
    public void onSongsReceived(ArrayList<SongsMusicStruct> songs) {
        // The instance is used directly; playSongAt creates this callback only after finding
        // getInstance() non-null.
        Service_Music.getInstance().setPlaylist(songs, this.position);
    }
}
