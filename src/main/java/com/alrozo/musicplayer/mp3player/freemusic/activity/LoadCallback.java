/*
 * Shared by FinishLoadThread and SoundFile.create. reportProgress is called during the read, error
 * is filled in by the thread, and run is posted once the read ends.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

import com.appzcloud.ffmpeg.SoundFile;

/**
 * The sound file's read: its progress moves the loading dialog's bar, and the read goes on while
 * loading has not been cancelled. Run on the main thread once the read ends, it shows the
 * waveform, or the error dialog when the read failed.
 */
class LoadCallback implements SoundFile.ProgressListener, Runnable {
    final RingdroidEditActivity activity;
    Exception error;

    LoadCallback(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean reportProgress(double fractionComplete) {
        // The fraction is scaled to the dialog's maximum: with max 100 and 0.42 complete, the bar
        // is set to 42.
        activity.loadingDialog.setProgress((int) (activity.loadingDialog.getMax() * fractionComplete));
        return activity.loadStarted;
    }

    @Override
    public void run() {
        if (error != null) {
            activity.showError("ReadError", activity.file.getName(), error);
        } else if (activity.soundFile != null) {
            activity.onLoadFinished();
        }
    }
}
