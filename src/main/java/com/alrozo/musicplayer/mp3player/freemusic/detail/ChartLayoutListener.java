/*
 * Finishes chart setup once the chart has been laid out. It records the chart's height for drag
 * scaling, passes its size to the chart and registers the fragment as its drag listener.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.os.Build;
import android.view.ViewTreeObserver;

class ChartLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final EqualizerFragment fragment;

    ChartLayoutListener(EqualizerFragment equalizerFragment) {
        fragment = equalizerFragment;
    }

    @Override
    public void onGlobalLayout() {
        // On API 16 and above the listener removes itself, so this runs once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            fragment.chartView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        fragment.chartHeight = fragment.chartView.getHeight();

        fragment.chartView.setWithView(fragment.chartView.getWidth());
        fragment.chartView.setHeghtView(fragment.chartHeight);
        fragment.chartView.setListenerSeekbar(fragment);
    }
}
