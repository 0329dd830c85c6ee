/*
 * Runnable that reports the AllSongsFragment's select mode to its callback and prints and swallows
 * any exception the callback throws.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

class SwipeCloseTask implements Runnable {
    final AllSongsFragment fragment;

    SwipeCloseTask(AllSongsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reports the current picker mode to the callback. Nothing happens when no callback is set.
     */
    public void run() {
        try {
            if (fragment.callback != null) {
                // selectMode is read when run executes, not when the task is created.
                fragment.callback.onSelectModeChanged(fragment.selectMode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
