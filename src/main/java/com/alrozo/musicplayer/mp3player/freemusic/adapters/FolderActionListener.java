/*
 * Callbacks for folder taps: a position-based item click, opening a folder, and playing a folder.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import com.alrozo.musicplayer.mp3player.freemusic.models.FolderMusicStruct;

public interface FolderActionListener {


    void onItemClick(int position);

    void onFolderClick(FolderMusicStruct folder);

    void onFolderPlayClick(FolderMusicStruct folder);

}
