/*
 * Receives an artist's songs and starts playback at the first track. When the music service
 * instance exists, the list becomes its playlist at once; otherwise the service is started with
 * the artist tab, position 0 and the artist name, and ArtistPlaybackRunnable tries the hand-over
 * 200 ms later.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.content.Intent;
import android.os.Handler;

import com.alrozo.musicplayer.mp3player.freemusic.loader.SongsDeliveryListener;
import com.alrozo.musicplayer.mp3player.freemusic.models.ArtistMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;

import java.util.ArrayList;

class ArtistSongsListener implements SongsDeliveryListener {
    final ArtistMusicStruct artist;
    final ArtistsFragment fragment;
    ArtistSongsListener(ArtistsFragment fragment, ArtistMusicStruct artist ) {
      this.fragment = fragment;
        this.artist = artist;
    }
    @Override
    public void onSongListReady(ArrayList<SongsMusicStruct> songs) {

        if (Service_Music.getInstance() != null) {
            Service_Music.getInstance().setPlaylist(songs, 0);
        } else {
            try {
                Intent intent = new Intent(fragment.getContext(), Service_Music.class);
                intent.putExtra("TAB", "DETAIL_ARTIST");
                intent.putExtra("SONG_POSITION", 0);
                intent.putExtra("NAME_ARTIST", artist.getStrArtist());
                fragment.getContext().startService(intent);
                // The runnable checks for the service instance again, so it can only play once the
                // service has started; any exception here, such as a null context, is silently
                // swallowed.
                new Handler().postDelayed(new ArtistPlaybackRunnable(this, songs), 200);
            } catch (Exception e) {
            }
        }
    }
}
