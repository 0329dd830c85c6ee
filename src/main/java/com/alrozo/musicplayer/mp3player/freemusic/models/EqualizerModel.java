/*
 * Mutable holder of equalizer settings; only the name can be read back here, while every other
 * field is write-only.
 */
package com.alrozo.musicplayer.mp3player.freemusic.models;

/**
 * The service's current audio effect settings: the chosen preset and the band, bass boost and
 * virtualizer values last applied.
 */
public class EqualizerModel {
    private boolean equalizerEnabled;
    private String nameEqualizerModel;
    /** -1 for the custom curve, else the device preset index. */
    private int presetPos;
    /**
     * The array is stored by reference, so a caller that later changes its array also changes the
     * stored levels.
     */
    private int[] bandLevels;
    /**
     * Strengths are held as short; callers passing an int must cast it.
     */
    private short bassStrength;
    private short virtualizerStrength;

    public String getNameEqualizerModel() {
        return nameEqualizerModel;
    }

    public void setBassStrength(short bassStrength) {
        this.bassStrength = bassStrength;
    }

    public void setEqualizerEnabled(boolean equalizerEnabled) {
        this.equalizerEnabled = equalizerEnabled;
    }

    public void setNameEqualizerModel(String nameEqualizerModel) {
        this.nameEqualizerModel = nameEqualizerModel;
    }

    public void setPresetPos(int presetPos) {
        this.presetPos = presetPos;
    }

    public void setVirtualizerStrength(short virtualizerStrength) {
        this.virtualizerStrength = virtualizerStrength;
    }

    public void setBandLevels(int[] bandLevels) {
        this.bandLevels = bandLevels;
    }
}
