/*
 * A named TypeToken subclass whose generic supertype gives Gson the ArrayList<SongsMusicStruct>
 * type for play-count JSON.
 */
package com.alrozo.musicplayer.mp3player.freemusic.util;

import com.google.gson.reflect.TypeToken;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

import java.util.ArrayList;

final class PlayCountTypeToken extends TypeToken<ArrayList<SongsMusicStruct>> {
    // Empty Implementation
}
