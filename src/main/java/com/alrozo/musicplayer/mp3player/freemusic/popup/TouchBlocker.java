/*
 * Forwards every touch on the view it is set on to EditMusicTagView.onTouch and returns that
 * method's answer, which decides whether the event is consumed.
 */
package com.alrozo.musicplayer.mp3player.freemusic.popup;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hands the editor's touches to the editor itself, which consumes them so they do not reach the
 * screen underneath.
 */
class TouchBlocker implements View.OnTouchListener {
    final EditMusicTagView view;

    TouchBlocker(EditMusicTagView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return view.onTouch(v, event);
    }
}
