/*
 * Callbacks for artist list events: a click on a row index, a play request, or an artist
 * selection.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import com.alrozo.musicplayer.mp3player.freemusic.models.ArtistMusicStruct;

public interface ArtistItemListener {
    void onItemClick(int position);

    void onArtistPlayClick(ArtistMusicStruct artistMusicStruct);

    void onArtistClick(ArtistMusicStruct artistMusicStruct);
}
