/*
 * A custom dial View whose progress runs from 0 to MAX. onDraw recomputes every size from the
 * current view size and draws the track, the progress arc, the knob, the indicator dot and the
 * number, in that order, with one shared Paint. onTouchEvent turns finger movement into relative
 * progress changes through a fractional accumulator. Every change, whether from code or a drag,
 * goes through setProgress, which clamps the value, redraws and notifies the listener. The
 * listener also hears when a drag starts and when it stops.
 */
package com.alrozo.musicplayer.mp3player.freemusic.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.interfaces.CrollerListener;

/**
 * A round dial from 0 to 40: a ring whose arc shows the progress over the whole track, a knob in
 * the middle with an indicator pointing at the progress, and the value in the ring's gap below. The ring runs
 * clockwise through 300 degrees from bottom left to bottom right. A drag turns the dial by the angle
 * the finger goes round its centre.
 */
public class Croller extends View {
    /**
     * Canvas angles run clockwise from 3 o'clock, so 120 is lower left. 120 plus the 300 sweep
     * ends at 420, i.e. 60, lower right, which leaves a 60 degree gap at the bottom for the label.
     */
    private static final float START_ANGLE = 120f;
    private static final float SWEEP_ANGLE = 300f;

    /**
     * One Paint is restyled before each draw step, so every step sets the style and color it
     * needs.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    /**
     * Fills the knob; the unfilled track uses progressSecondaryColor and the filled arc uses
     * progressPrimaryColor.
     */
    private int backCircleColor = 0xFFEDEDED;
    private int progressPrimaryColor = 0xFF33AAFF;
    private int progressSecondaryColor = 0xFFFFFFFF;
    private int indicatorColor = 0xFF33AAFF;
    private int labelColor = 0xFFFFFFFF;
    private static final int MAX = 40;
    private int progress;
    /**
     * Keeps the fractional value during a drag so small turns add up: each degree is 40/300, about
     * 0.13 of a step, so 7.5 degrees moves one step.
     */
    private float dragProgress;
    /**
     * Angle in degrees from atan2, between -180 and 180, at the previous touch event.
     */
    private double lastAngle;
    private boolean canChange = true;
    private CrollerListener listener;

    public Croller(Context context) {
        super(context);
    }

    public Croller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCrollerChangeListener(CrollerListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the value, kept within 0 to 40, and reports it to the listener when it changes.
     */
    public void setProgress(int progress) {
        // Out-of-range input is clamped, e.g. 55 becomes 40. If that equals the current value,
        // nothing is redrawn or reported.
        progress = Math.max(0, Math.min(MAX, progress));
        if (progress == this.progress) return;
        this.progress = progress;
        invalidate();
        // The listener hears programmatic changes too, not only drags.
        if (listener != null) listener.onProgressChanged(this, progress);
    }

    /**
     * While false, touches pass through and the dial stays where it is.
     */
    public void setCanChange(boolean canChange) {
        this.canChange = canChange;
    }

    public void setBackCircleColor(int color) {
        backCircleColor = color;
        invalidate();
    }

    public void setProgressPrimaryColor(int color) {
        progressPrimaryColor = color;
        invalidate();
    }

    public void setProgressSecondaryColor(int color) {
        progressSecondaryColor = color;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setLabelColor(int color) {
        labelColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // For a 200 by 200 view: centre 100, radius 90, stroke 10.8.
        float radius = Math.min(cx, cy) * 0.9f;
        float stroke = radius * 0.12f;
        ring.set(cx - radius, cy - radius, cx + radius, cy + radius);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(progressSecondaryColor);
        // The whole track is drawn first, and the progress arc is drawn over it from the same
        // start angle.
        canvas.drawArc(ring, START_ANGLE, SWEEP_ANGLE, false, paint);
        paint.setColor(progressPrimaryColor);
        // Progress 20 gives 300 * 20 / 40 = 150 degrees of arc.
        float angle = SWEEP_ANGLE * progress / MAX;
        canvas.drawArc(ring, START_ANGLE, angle, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backCircleColor);
        // With radius 90 the knob is 63, inside the ring's inner edge at 84.6, so the arc stays
        // visible.
        float knob = radius * 0.7f;
        canvas.drawCircle(cx, cy, knob, paint);

        // The dot sits at the end angle of the progress arc, on a circle 0.75 of the knob's
        // radius. For example, progress 0 puts it toward the lower left at 120 degrees.
        double rad = Math.toRadians(START_ANGLE + angle);
        paint.setColor(indicatorColor);
        canvas.drawCircle(cx + (float) Math.cos(rad) * knob * 0.75f, cy + (float) Math.sin(rad) * knob * 0.75f, stroke / 2, paint);

        paint.setColor(labelColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(radius * 0.3f);
        // The baseline is raised by the descent, so the text's lowest point meets the ring's
        // bottom edge inside the gap.
        canvas.drawText(String.valueOf(progress), cx, cy + radius - paint.descent(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the events to the parent, so a disabled dial neither moves nor
        // blocks scrolling.
        if (!canChange) return false;
        // Y grows downward, so 90 degrees is straight below the centre, matching the drawing
        // angles.
        double angle = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the gesture while the dial is turned.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                // The drag starts from the current value, so touching the dial does not make it
                // jump.
                dragProgress = progress;
                lastAngle = angle;
                if (listener != null) listener.onStartTracking(this);
                return true;
            case MotionEvent.ACTION_MOVE:
                // The turn since the last event, taken the short way round.
                double turn = (angle - lastAngle + 540) % 360 - 180;
                lastAngle = angle;
                // Clamping the accumulator keeps turns past either end from building up a reserve
                // that would have to be undone. For example, 15 degrees adds 2.
                dragProgress = Math.max(0, Math.min(MAX, dragProgress + (float) (turn * MAX / SWEEP_ANGLE)));
                // Rounding to the nearest step; setProgress skips the listener when the rounded
                // value has not changed.
                setProgress(Math.round(dragProgress));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTracking(this);
                return true;
        }
        // Other actions, such as extra pointers, are consumed without effect.
        return true;
    }
}
