/*
 * Routes media-session commands to the music service. Media buttons are debounced through
 * lastMediaButtonTime, and the next, previous and stop keys act on the service directly. Play asks
 * for audio focus before calling playCurrentSong, and pause calls playCurrentSong. A media id is
 * opened as a raw resource and prepared synchronously on idlePlayer.
 */
package com.alrozo.musicplayer.mp3player.freemusic.service;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

import java.io.FileDescriptor;
import java.io.IOException;

class MediaSessionCallbackImpl extends MediaSessionCompat.Callback {
    final Service_Music musicService;

    MediaSessionCallbackImpl(Service_Music service) {
        this.musicService = service;
    }

    @Override
    public void onCommand(String command, Bundle extras, ResultReceiver resultReceiver) {
        super.onCommand(command, extras, resultReceiver);
    }

    @Override
    public boolean onMediaButtonEvent(Intent intent) {
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore button events arriving within 500 ms of the last handled one
        if (currentTimeMillis - this.musicService.lastMediaButtonTime > 500) {
            this.musicService.lastMediaButtonTime = currentTimeMillis;
            KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            // Keys other than next, previous and stop get no direct action here and are left to
            // the base class call below.
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_NEXT) {
                this.musicService.skipNext();
            } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
                this.musicService.skipPrevious();
            } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_STOP) {
                this.musicService.stopPlayback();
                // The service is stopped only after playback has been stopped.
                this.musicService.stopSelf();
            }
        }
        // The base call runs on every event, including debounced ones. It dispatches keys such as
        // play and pause to onPlay and onPause.
        return super.onMediaButtonEvent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.musicService.playCurrentSong();
    }

    @Override
    public void onPlay() {
        super.onPlay();
        // Playback starts only if requestFocus reports that focus was granted; otherwise the
        // request is dropped.
        if (this.musicService.requestFocus()) {
            this.musicService.playCurrentSong();
        }
    }

    @Override
    public void onPlayFromMediaId(String mediaId, Bundle extras) {
        FileDescriptor fileDescriptor;
        super.onPlayFromMediaId(mediaId, extras);
        try {
            // mediaId must be a decimal raw resource id. Integer.valueOf throws
            // NumberFormatException otherwise, which is caught below with IOException.
            AssetFileDescriptor assetDescriptor = this.musicService.getResources().openRawResourceFd(Integer.valueOf(mediaId).intValue());
            if (assetDescriptor != null) {
                fileDescriptor = assetDescriptor.getFileDescriptor();
                long startOffset = assetDescriptor.getStartOffset();
                long length = assetDescriptor.getLength();
                try {
                    // The offset and length locate the resource inside the package file, so the
                    // player reads only that slice of the descriptor.
                    this.musicService.idlePlayer.setDataSource(fileDescriptor, startOffset, length);
                } catch (IllegalStateException e) {
                    // Player in a bad state: recreate it and retry
                    this.musicService.idlePlayer.release();
                    this.musicService.initMediaPlayer();
                    this.musicService.idlePlayer.setDataSource(fileDescriptor, startOffset, length);
                }
                // The asset descriptor is closed only after setDataSource has been handed its file
                // descriptor.
                assetDescriptor.close();
                try {
                    // prepare blocks until the player is ready. Its IOException is only printed,
                    // which leaves the player unprepared.
                    this.musicService.idlePlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException | NumberFormatException e) {
        }
    }

    @Override
    public void onPrepareFromMediaId(String mediaId, Bundle extras) {
        super.onPrepareFromMediaId(mediaId, extras);
    }

    @Override
    public void onSeekTo(long position) {
        super.onSeekTo(position);
    }
}
