/*
 * Reacts to audio focus changes for the music service. A duckable loss halves the volume. A
 * transient loss pauses playback and marks it for resuming. A permanent loss only pauses. A gain
 * either resumes playback that a transient loss paused, or undoes ducking. On resume, the volume
 * is restored by the art callbacks that finish loading the notification image, not by this method.
 */
package com.alrozo.musicplayer.mp3player.freemusic.service;

import android.media.AudioManager;
import android.support.v4.media.session.PlaybackStateCompat;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.loader.AlbumArtLoader;
import com.alrozo.musicplayer.mp3player.freemusic.loader.DefaultArtLoader;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    final Service_Music musicService;

    AudioFocusListener(Service_Music service) {
        this.musicService = service;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Only the two loss cases that break out of the switch reach the pause steps at the end;
        // every other case returns early.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Transient loss with ducking allowed: lower the volume
                this.musicService.volumeDucked = true;
                this.musicService.mediaPlayer.setVolume(0.5f, 0.5f);
                return;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Returning here leaves pausedForFocusLoss false, so a later gain will not start
                // playback that was already stopped.
                if (!this.musicService.isPlaying()) {
                    return;
                }
                // Remember to resume when focus comes back
                this.musicService.pausedForFocusLoss = true;
                break;
            // A permanent loss pauses but does not set pausedForFocusLoss, so a later gain will not
            // resume.
            case AudioManager.AUDIOFOCUS_LOSS:
                if (!this.musicService.isPlaying()) {
                    return;
                }
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                // Resumes only playback that a transient loss paused. pausedForFocusLoss is cleared
                // first, so a repeated gain does nothing.
                if (!this.musicService.isPlaying() && this.musicService.pausedForFocusLoss) {
                    this.musicService.pausedForFocusLoss = false;
                    this.musicService.resumePlayback();
                    this.musicService.updatePlaybackState(PlaybackStateCompat.STATE_PLAYING);
                    this.musicService.mediaSession.setActive(true);
                    this.musicService.loadArtForPlayingNotification();
                    // The checks run left to right and short-circuit, so get() never reads past
                    // the end of the list. For example, with a playlist of size 3 and
                    // playlistIndex 3, the default background image is loaded instead of album
                    // art.
                    if (this.musicService.playlist == null || this.musicService.playlist.size() <= this.musicService.playlistIndex || this.musicService.playlist.get(this.musicService.playlistIndex).getUriAvataAlbum() == null || this.musicService.playlist.get(this.musicService.playlistIndex).getUriAvataAlbum().equals("")) {
                        new DefaultArtLoader(this.musicService.getResources(), R.drawable.background_app, 300, 300, new FocusResumeBackgroundCallback(this)).execute(new String[0]);
                        return;
                    } else {
                        // Album art is looked up by the song's album id at 300×300.
                        // FocusResumeArtCallback falls back to the background image if that load
                        // yields nothing.
                        new AlbumArtLoader(this.musicService, this.musicService.playlist.get(this.musicService.playlistIndex).getIdAbum(), 300, 300, new FocusResumeArtCallback(this)).execute(new String[0]);
                        return;
                    }
                }
                // After a duck the song played on at half volume: full volume comes back.
                if (this.musicService.volumeDucked) {
                    this.musicService.volumeDucked = false;
                    this.musicService.mediaPlayer.setVolume(1.0f, 1.0f);
                }
                return;
            default:
                return;
        }
        // Pausing also moves the session to the paused state and reloads art for the paused
        // notification.
        this.musicService.pausePlayback();
        this.musicService.updatePlaybackState(PlaybackStateCompat.STATE_PAUSED);
        this.musicService.loadArtForPausedNotification();
    }
}
