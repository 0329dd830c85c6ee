/*
 * Click listener that does nothing; DetailFragment sets it on the header image so taps there have
 * no effect.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final DetailFragment detailFragment;

     NoOpClickListener(DetailFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    @Override
    public void onClick(View v) {
    }
}
