/*
 * Prepares a MediaPlayer synchronously on its own thread, and only a fully prepared player is
 * published to the editor.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.media.MediaPlayer;

/**
 * Loads the song into a player off the main thread, so that play can start at once. A song the
 * player can't open leaves mediaPlayer null, and play does nothing.
 */
class LoadSoundFileThread extends Thread {
    final RingdroidEditActivity activity;

    LoadSoundFileThread(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(activity.file.getAbsolutePath());
            player.prepare();
            // This thread assigns the player only after prepare returns, so it never publishes an
            // unprepared player; loading turns true at the same moment.
            activity.mediaPlayer = player;
            activity.loading = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
