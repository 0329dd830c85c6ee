// Stand-in for the audio editor library's waveform callbacks (com.appzcloud.ffmpeg), which can't
// be had: what WaveformView tells its activity about touches, flings, zoom gestures and draws.
package com.appzcloud.ffmpeg.wave2;

public interface WaveformListener {
    void onWaveformTouchStart(float x);

    void onWaveformTouchMove(float x);

    void onWaveformTouchEnd();

    void onWaveformFling(float velocity);

    void onWaveformDraw();

    void onWaveformZoomIn();

    void onWaveformZoomOut();
}
