// Stand-in for the audio editor library's marker callbacks (com.appzcloud.ffmpeg), which can't be
// had: what a MarkerView tells its activity about touches, keys, focus and draws.
package com.appzcloud.ffmpeg.wave2;

public interface MarkerListener {
    void onMarkerTouchStart(MarkerView marker, float x);

    void onMarkerTouchMove(MarkerView marker, float x);

    void onMarkerTouchEnd(MarkerView marker);

    void onMarkerFocus(MarkerView marker);

    void onMarkerMoveLeft(MarkerView marker, int velocity);

    void onMarkerMoveRight(MarkerView marker, int velocity);

    void onMarkerEnter(MarkerView marker);

    void onMarkerKeyUp();

    void onMarkerDraw();
}
