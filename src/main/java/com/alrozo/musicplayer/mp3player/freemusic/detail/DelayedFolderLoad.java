/*
 * Retry step posted after the music service was asked to start. If the service instance now
 * exists, it reloads the folder's songs and lets FolderSongsForwarder set them as the playlist;
 * otherwise it does nothing.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import com.alrozo.musicplayer.mp3player.freemusic.loader.MediaUtils;
import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;

class DelayedFolderLoad implements Runnable {
    final ServiceStartRetryCallback retryTask;

    DelayedFolderLoad(ServiceStartRetryCallback retryCb) {
        this.retryTask = retryCb;
    }

    @Override
    public void run() {
        if (Service_Music.getInstance() != null) {
            MediaUtils.loadFolderSongs(
                    retryTask.fragment.activity,
                    retryTask.fragment.folder.getNameFolder(),
                    new FolderSongsForwarder(this)
            );
        }
    }
}
