/*
 * Attaches the fragment's song adapter to its list and redraws it. Posted with a delay from
 * loadSongs, it does nothing while no adapter exists and prints any exception.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

class AdapterRefreshTask implements Runnable {
    final AllSongsFragment fragment;

    AdapterRefreshTask(AllSongsFragment fragment) {
        this.fragment = fragment;
    }
    public void run() {
        try {
            if(fragment.songAdapter != null ){
                fragment.songList.setAdapter(fragment.songAdapter);
                fragment.songAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
