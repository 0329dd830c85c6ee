/*
 * Toolbar and playlist actions that MainFragment forwards to the object given to setMainListener.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

public interface MainNavigationListener {
    void onBackClicked();

    void onSearchClicked();

    void onRemoveAdsClicked();

    void onCreatePlaylistClicked();
}
