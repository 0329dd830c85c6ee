/*
 * Runnable that loads the songs of one album for an AlbumFragment, reporting them to a
 * PlaylistSongsListener that holds this task.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import com.alrozo.musicplayer.mp3player.freemusic.loader.MediaUtils;
import com.alrozo.musicplayer.mp3player.freemusic.models.AlbumMusicMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;

class AlbumLoadTask implements Runnable {
    final AlbumFragment fragment;
    final AlbumMusicMusicStruct album;

    AlbumLoadTask(AlbumFragment albumFragment, AlbumMusicMusicStruct selectedAlbum) {
        fragment = albumFragment;
        album = selectedAlbum;
    }

    @Override
    public void run() {
        // While the music service singleton is absent nothing is loaded and the task simply ends.
        if (Service_Music.getInstance() != null) {
            MediaUtils.loadSongsByAlbum(fragment.getActivity(), album.getIdAlbum(), new PlaylistSongsListener(this));
        }
    }
}
