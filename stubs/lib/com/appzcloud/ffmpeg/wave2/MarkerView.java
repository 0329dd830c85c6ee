// Stand-in for the audio editor library's marker (com.appzcloud.ffmpeg), which can't be had: an
// image that hands its touches (in screen x), arrow keys and focus to its MarkerListener.
package com.appzcloud.ffmpeg.wave2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;

public class MarkerView extends ImageView {
    private MarkerListener listener;

    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MarkerListener listener) {
        this.listener = listener;
    }

    /** Screen x, so a drag's distance holds while the marker itself moves under the finger. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                listener.onMarkerTouchStart(this, event.getRawX());
                break;
            case MotionEvent.ACTION_MOVE:
                listener.onMarkerTouchMove(this, event.getRawX());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.onMarkerTouchEnd(this);
                break;
        }
        return true;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (gainFocus && listener != null) {
            listener.onMarkerFocus(this);
        }
    }

    /** A held arrow key moves one pixel more with each repeat. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int velocity = 1 + event.getRepeatCount();
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                listener.onMarkerMoveLeft(this, velocity);
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                listener.onMarkerMoveRight(this, velocity);
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                listener.onMarkerEnter(this);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        listener.onMarkerKeyUp();
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (listener != null) {
            listener.onMarkerDraw();
        }
    }
}
