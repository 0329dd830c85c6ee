/*
 * Reacts to a tap on an equalizer list entry: moves the chart's five points to that entry's levels
 * over 250 ms and applies the entry through the fragment.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import com.alrozo.musicplayer.mp3player.freemusic.adapters.EqualizerSelectListener;
import com.alrozo.musicplayer.mp3player.freemusic.models.EqualizerSelect;

import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.PointValue;

class EqualizerItemListener implements EqualizerSelectListener {
    final EqualizerFragment fragment;

    EqualizerItemListener(EqualizerFragment equalizerFragment) {
        fragment = equalizerFragment;
    }

    @Override
    public void onEqualizerSelected(int position) {
        switch (position) {
            default:
                Line menuLineData = fragment.chartData.getLines().get(0);
                for (int i = 0; i < menuLineData.getValues().size(); i++) {
                    PointValue firstMenuPoint = menuLineData.getValues().get(i);
                    firstMenuPoint.setTarget(firstMenuPoint.getX(), fragment.equalizerSelects.get(position).getValue()[i]);
                }
                fragment.chartView.startDataAnimation(250);
                // applyPreset subtracts one from the list position to pick a device preset, so
                // position 0, the custom entry, reaches the service as -1.
                fragment.applyPreset((EqualizerSelect) fragment.equalizerSelects.get(position), position);
                break;
        }
    }
}
