/*
 * Single-method callback handed an ArrayList of FolderMusicStruct records once folders have
 * loaded.
 */
package com.alrozo.musicplayer.mp3player.freemusic.loader;

import com.alrozo.musicplayer.mp3player.freemusic.models.FolderMusicStruct;

import java.util.ArrayList;

public interface FolderListener {
    void onFoldersLoaded(ArrayList<FolderMusicStruct> folders);
}
