/*
 * Callback contract: one method receives the chosen album; the other two signal open and close
 * without arguments.
 */
package com.alrozo.musicplayer.mp3player.freemusic.interfaces;

import com.alrozo.musicplayer.mp3player.freemusic.models.AlbumMusicMusicStruct;

public interface AlbumListener {

    void onAlbumSelected(AlbumMusicMusicStruct album);

    void onOpen();

    void onClose();
}
