/*
 * Runs the callback's saveTags on AsyncTask's worker thread, then passes its Boolean result to
 * onTagsSaved on the main thread, so the callback holds both the work and the reaction to it.
 */
package com.alrozo.musicplayer.mp3player.freemusic.popup;

import android.os.AsyncTask;

/**
 * Writes the tags off the main thread and hands the outcome to the callback on the main thread.
 */
class SaveTagTask extends AsyncTask<Void, Void, Boolean> {
    final SaveTagCallback callback;

    SaveTagTask(SaveTagCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return callback.saveTags();
    }

    @Override
    protected void onPostExecute(Boolean saved) {
        callback.onTagsSaved(saved);
    }
}
