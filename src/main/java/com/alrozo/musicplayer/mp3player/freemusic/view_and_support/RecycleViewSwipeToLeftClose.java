package com.alrozo.musicplayer.mp3player.freemusic.view_and_support;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * RecyclerView that reports a mostly horizontal leftward swipe to its close listener.
 */
public class RecycleViewSwipeToLeftClose extends RecyclerView {
    private final int TOUCH_UP = 1;
    private final int TOUCH_DOWN = 0;
    private final int TOUCH_MOVE = 2;
    private final int TOUCH_NONE = 3;

    private float startX, startY, endX, endY;
    private SwipeCloseCallback closeListener;
    private boolean canSwipe = true;
    private boolean closed;
    private int touchState = TOUCH_NONE;


    public RecycleViewSwipeToLeftClose(Context context) {
        super(context);
    }

    public RecycleViewSwipeToLeftClose(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecycleViewSwipeToLeftClose(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void addOnScrollListener(OnScrollListener listener) {
        super.addOnScrollListener(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return super.onInterceptTouchEvent(e);
    }

    /**
     * Start and end are taken on DOWN, end again on each MOVE. Thresholds are raw pixels. Example:
     * x from 300 to 230 with 20 px of vertical drift is 70 left and under 70 vertical, so close
     * fires, once in a gesture.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchState = TOUCH_DOWN;
                closed = false;
                startX = endX = ev.getX();
                startY = endY = ev.getY();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touchState = TOUCH_UP;
                // Uses the end point of the last MOVE, not the UP event's own coordinates.
                if ((Math.abs(endY - startY) < 70)
                        && (startX - endX) > 60 && canSwipe) {
                    if (closeListener != null) {
                        closeListener.onSwipeClose();
                        canSwipe = true;
                        // Returning false keeps this event from reaching the RecyclerView once
                        // close has fired.
                        return false;
                    }
                    canSwipe = true;
                }
                // Reset at gesture end so that a vertical drag or a close only blocks closing for
                // the current gesture.
                canSwipe = true;
                break;
            case MotionEvent.ACTION_MOVE:
                touchState = TOUCH_MOVE;
                endX = ev.getX();
                endY = ev.getY();
                if ((Math.abs(endY - startY) < 70)
                        && (startX - endX) > 60 && canSwipe) {
                    if (closeListener != null) {
                        closeListener.onSwipeClose();
                        // Once per gesture: the later moves and the UP don't close again.
                        canSwipe = false;
                        closed = true;
                        return false;
                    }
                    canSwipe = true;
                }
                // a mostly vertical drag disables the swipe-to-close for this gesture
                if (Math.abs(endY - startY) > 70) {
                    canSwipe = false;
                }
                break;
        }
        // Once close has fired, the rest of the gesture reaches no row.
        if (closed) return false;
        return super.dispatchTouchEvent(ev);
    }

    public void setCloseListener(SwipeCloseCallback closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return super.onTouchEvent(e);
    }
}
