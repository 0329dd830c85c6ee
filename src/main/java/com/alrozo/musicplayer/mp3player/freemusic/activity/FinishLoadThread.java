/*
 * Worker thread for the editor's sound-file read. LoadCallback serves twice: it is the progress
 * listener passed into SoundFile.create and the Runnable posted once the read ends.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

import com.appzcloud.ffmpeg.SoundFile;

/**
 * Reads the song's sound file off the main thread, then closes the loading dialog and hands the
 * result to the callback on the main thread. A cancelled read leaves soundFile null.
 */
class FinishLoadThread extends Thread {
    final RingdroidEditActivity activity;
    final LoadCallback loadCallback;

    FinishLoadThread(RingdroidEditActivity activity, LoadCallback loadCallback) {
        this.activity = activity;
        this.loadCallback = loadCallback;
    }

    @Override
    public void run() {
        try {
            activity.soundFile = SoundFile.create(activity.file.getAbsolutePath(), loadCallback);
        } catch (Exception e) {
            // A failure is stored on the callback instead of being thrown, so the dialog is still
            // dismissed and the callback still posted, and the callback then shows the error.
            loadCallback.error = e;
        }
        activity.loadingDialog.dismiss();
        // Posting to handler moves result handling onto the handler's thread.
        activity.handler.post(loadCallback);
    }
}
