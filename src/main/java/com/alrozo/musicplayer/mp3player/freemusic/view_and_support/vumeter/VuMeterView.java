/*
 * Draws blockNumber bars side by side and animates them frame by frame from onDraw, which posts
 * another frame while playing or while any bar is still moving. The bars live in a SmoothValue
 * array built on first use; setters that change the count or speed drop it, so the next blocks()
 * call rebuilds it at the rest height. pause and resume only flip playing and set targets or
 * current values, and onDraw does the motion.
 */
package com.alrozo.musicplayer.mp3player.freemusic.view_and_support.vumeter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Bars that bounce while a song plays: each bar moves by a SmoothValue toward a random height in
 * percent of the view, and takes a new one when it gets there. Paused, the bars sink to a low rest
 * height and stop.
 */
public class VuMeterView extends View {
    /**
     * Rest height in percent of the drawable height: bars start here, and pause sends them here.
     */
    private static final float REST = 10f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private int blockNumber = 3;
    private float blockSpacing;
    private int speed = 1;
    private SmoothValue[] blocks;
    private boolean playing = true;

    public VuMeterView(Context context) {
        super(context);
    }

    public VuMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setBlockNumber(int blockNumber) {
        this.blockNumber = blockNumber;
        // Dropped so that blocks() rebuilds the array with the new count on the next draw, pause
        // or resume; the bars start again from rest.
        blocks = null;
        invalidate();
    }

    public void setBlockSpacing(float blockSpacing) {
        this.blockSpacing = blockSpacing;
        invalidate();
    }

    /**
     * Percent of the height a bar moves per frame.
     */
    public void setSpeed(int speed) {
        this.speed = speed;
        // The speed goes into each SmoothValue when it is built, so the array is rebuilt to pick
        // up the new one.
        blocks = null;
        invalidate();
    }

    /**
     * Stops the bars; with animation they sink to the rest height first, else they drop to it.
     */
    public void pause(boolean withAnimation) {
        playing = false;
        for (SmoothValue block : blocks()) {
            if (withAnimation) block.setTarget(REST);
            else block.setCurrent(REST);
        }
        invalidate();
    }

    /**
     * Starts the bars; with animation they rise from where they are, else they jump to random
     * heights.
     */
    public void resume(boolean withAnimation) {
        playing = true;
        if (!withAnimation) {
            for (SmoothValue block : blocks()) block.setCurrent(randomHeight());
        }
        invalidate();
    }

    private SmoothValue[] blocks() {
        if (blocks == null) {
            blocks = new SmoothValue[blockNumber];
            for (int i = 0; i < blockNumber; i++) {
                blocks[i] = new SmoothValue(speed, REST);
                blocks[i].setCurrent(REST);
            }
        }
        return blocks;
    }

    private float randomHeight() {
        // nextInt(81) gives 0 to 80, so heights run from 20 to 100 percent, always above REST.
        return 20 + random.nextInt(81);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        SmoothValue[] values = blocks();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        int height = bottom - getPaddingTop();
        // Spacing goes only between bars: a width of 100, 3 bars and a spacing of 5 give (100 -
        // 10) / 3 = 30 px each.
        float blockWidth = (width - blockSpacing * (values.length - 1)) / values.length;
        boolean moving = false;
        for (int i = 0; i < values.length; i++) {
            // While playing, a bar that has reached its target gets a new random one before it
            // advances, so it never stands still.
            if (playing && values[i].isDone()) values[i].setTarget(randomHeight());
            values[i].advance();
            moving |= !values[i].isDone();
            float left = getPaddingLeft() + i * (blockWidth + blockSpacing);
            // The current value is a percent: with a height of 200 and a current of 50, the bar's
            // top sits 100 px above bottom.
            canvas.drawRect(left, bottom - height * values[i].getCurrent() / 100f, left + blockWidth, bottom, paint);
        }
        // Paused bars keep animating until all are done, and then no more frames are posted.
        if (playing || moving) postInvalidateOnAnimation();
    }
}
