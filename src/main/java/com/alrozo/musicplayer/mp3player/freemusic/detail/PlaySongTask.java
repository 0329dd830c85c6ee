/*
 * Second attempt to hand a playlist to the music service, posted 200 ms after playSongs starts the
 * service. If no service instance exists by then, the songs are dropped silently. The list is kept
 * as a raw ArrayList and passed unchanged.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;

import java.util.ArrayList;

class PlaySongTask implements Runnable {
    final AllSongsFragment fragment;
    final ArrayList listSong;
    final int songPosition;

    PlaySongTask(AllSongsFragment fragment, ArrayList listSong, int songPosition) {
        this.fragment = fragment;
        this.listSong = listSong;
        this.songPosition = songPosition;
    }
    public void run() {
        try {
            if(Service_Music.getInstance() != null)
                Service_Music.getInstance().setPlaylist(listSong, songPosition);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
