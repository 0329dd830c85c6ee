/*
 * Selects which smart playlist cursor SmartPlaylistCursors builds.
 */
package com.alrozo.musicplayer.mp3player.freemusic.loader;

public enum PlaylistType {
    MostPlayed, RecentlyPlayed
}
