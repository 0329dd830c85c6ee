// Stand-in for the hellocharts chart library (lecho.lib.hellocharts) as the equalizer screen calls
// it: draws the lines of its data in the current viewport, the viewport's top at the view's top and
// its bottom at the view's bottom, with the axes' labels and lines. While enabled, a finger on a
// point of the first line drags it up and down and a tap in a point's column puts it there, both
// reported to the PointDragListener, which moves the points; a pinch zooms when zoom is on.
package lecho.lib.hellocharts.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.List;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;

public class LineChartView extends View {
    /**
     * Default data animation length in this stub; hellocharts defaults to 500 ms.
     */
    private static final long DEFAULT_DURATION = 300;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density = getResources().getDisplayMetrics().density;
    private final ScaleGestureDetector scaleDetector;
    private LineChartData data;
    private boolean viewportCalculationEnabled = true;
    private Viewport maximumViewport = new Viewport(0, 1, 1, 0);
    private Viewport currentViewport = new Viewport(maximumViewport);
    private ZoomType zoomType = ZoomType.HORIZONTAL_AND_VERTICAL;
    private boolean zoomEnabled = true;
    private boolean enabledQualizer = true;
    private float widthView, heightView;
    private PointDragListener listener;
    private ValueAnimator animator;
    private int touchedPoint = -1;
    private boolean onPoint;
    private float lastY;

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ZoomListener());
    }

    /** Shows these lines; with viewport calculation on, the viewport becomes their bounds. */
    public void setLineChartData(LineChartData data) {
        this.data = data;
        if (viewportCalculationEnabled) {
            Viewport bounds = null;
            for (Line line : data.getLines()) {
                for (PointValue p : line.getValues()) {
                    if (bounds == null) bounds = new Viewport(p.getX(), p.getY(), p.getX(), p.getY());
                    bounds.left = Math.min(bounds.left, p.getX());
                    bounds.right = Math.max(bounds.right, p.getX());
                    bounds.top = Math.max(bounds.top, p.getY());
                    bounds.bottom = Math.min(bounds.bottom, p.getY());
                }
            }
            if (bounds != null) setMaximumViewport(bounds);
            if (bounds != null) setCurrentViewport(bounds);
        }
        invalidate();
    }

    public void setViewportCalculationEnabled(boolean enabled) {
        viewportCalculationEnabled = enabled;
    }

    public void setMaximumViewport(Viewport viewport) {
        maximumViewport = new Viewport(viewport);
    }

    /** Shows this part of the values, kept within the maximum viewport. */
    public void setCurrentViewport(Viewport viewport) {
        currentViewport = new Viewport(Math.max(viewport.left, maximumViewport.left), Math.min(viewport.top, maximumViewport.top),
                Math.min(viewport.right, maximumViewport.right), Math.max(viewport.bottom, maximumViewport.bottom));
        invalidate();
    }

    public void setZoomType(ZoomType zoomType) {
        this.zoomType = zoomType;
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    /** While false, touches leave the points alone. */
    public void setEnabledQualizer(boolean enabled) {
        enabledQualizer = enabled;
    }

    /** The width, in pixels, that touches are mapped over. */
    public void setWithView(float width) {
        widthView = width;
    }

    /** The height, in pixels, that touches are mapped over. */
    public void setHeghtView(float height) {
        heightView = height;
    }

    public void setListenerSeekbar(PointDragListener listener) {
        this.listener = listener;
    }

    /** Moves every point to the target set on it, over the given milliseconds. */
    public void startDataAnimation(long duration) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                for (Line line : data.getLines()) {
                    for (PointValue p : line.getValues()) p.update(animation.getAnimatedFraction());
                }
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finishPoints();
            }
        });
        animator.start();
    }

    /** Moves every point to its target over the default time. */
    public void startDataAnimation() {
        startDataAnimation(DEFAULT_DURATION);
    }

    /** Stops a running data animation with every point on its target. */
    public void cancelDataAnimation() {
        if (animator != null) animator.cancel();
        animator = null;
        if (data != null) finishPoints();
    }

    private void finishPoints() {
        for (Line line : data.getLines()) {
            for (PointValue p : line.getValues()) p.finish();
        }
        invalidate();
    }

    private float inset() {
        return 16 * density;
    }

    private float pixelX(float x, float width) {
        return inset() + (x - currentViewport.left) / (currentViewport.right - currentViewport.left) * (width - 2 * inset());
    }

    /**
     * The viewport's top and bottom map exactly onto the view's edges with no inner margin, so
     * dots at the extremes are half cut off; hellocharts insets its content area by the point
     * radius.
     */
    private float pixelY(float y, float height) {
        return (currentViewport.top - y) / (currentViewport.top - currentViewport.bottom) * height;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) return;
        float width = getWidth(), height = getHeight();
        paint.setTextSize(11 * density);
        paint.setStrokeWidth(density);
        Axis xAxis = data.axisXBottom;
        // Grid and separation lines use the axis text colour here and are skipped along with the
        // labels when that colour is 0, unlike hellocharts, which draws axis lines in the axis's
        // own line colour.
        if (xAxis != null && xAxis.textColor != 0) {
            paint.setColor(xAxis.textColor);
            paint.setTextAlign(Paint.Align.CENTER);
            for (AxisValue v : xAxis.values) {
                float x = pixelX(v.value, width);
                if (xAxis.hasLines) canvas.drawLine(x, 0, x, height, paint);
                // Labels are drawn inside the plot, over the lines; hellocharts keeps axis labels
                // in a margin outside the content area.
                canvas.drawText(v.label, x, height - 4 * density, paint);
            }
            if (xAxis.hasSeparationLine) canvas.drawLine(0, height - 1, width, height - 1, paint);
        }
        Axis yAxis = data.axisYLeft;
        if (yAxis != null && yAxis.textColor != 0) {
            paint.setColor(yAxis.textColor);
            paint.setTextAlign(Paint.Align.LEFT);
            for (AxisValue v : yAxis.values) {
                float y = pixelY(v.value, height);
                if (yAxis.hasLines) canvas.drawLine(0, y, width, y, paint);
                canvas.drawText(v.label, 0, y, paint);
            }
            if (yAxis.hasSeparationLine) canvas.drawLine(0, 0, 0, height, paint);
        }
        for (Line line : data.getLines()) {
            List<PointValue> points = line.getValues();
            path.reset();
            for (int i = 0; i < points.size(); i++) {
                float x = pixelX(points.get(i).getX(), width), y = pixelY(points.get(i).getY(), height);
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (line.cubic) {
                    float px = pixelX(points.get(i - 1).getX(), width), py = pixelY(points.get(i - 1).getY(), height);
                    // Both control points sit halfway between the two x values, so each segment is
                    // an S-curve that is flat at its ends; hellocharts smooths with control points
                    // taken from the neighbouring points instead.
                    path.cubicTo((px + x) / 2, py, (px + x) / 2, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setColor(line.color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * density);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            for (PointValue p : points) {
                float x = pixelX(p.getX(), width), y = pixelY(p.getY(), height);
                paint.setColor(line.color);
                canvas.drawCircle(x, y, 6 * density, paint);
                if (data.hasLabels) {
                    paint.setColor(data.valueLabelColor);
                    canvas.drawText(String.valueOf((int) p.getY()), x, y - 10 * density, paint);
                }
            }
        }
    }

    /** The index of the first line's point whose column holds x, or -1. */
    private int column(float x) {
        List<PointValue> points = data.getLines().get(0).getValues();
        float half = (widthView - 2 * inset()) / Math.max(1, points.size() - 1) / 2;
        for (int i = 0; i < points.size(); i++) {
            if (Math.abs(pixelX(points.get(i).getX(), widthView) - x) <= half) return i;
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomEnabled) scaleDetector.onTouchEvent(event);
        if (!enabledQualizer || listener == null || data == null || data.getLines().isEmpty()) return zoomEnabled;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchedPoint = column(event.getX());
                if (touchedPoint < 0) return zoomEnabled;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                lastY = event.getY();
                // A touch on the point drags it; elsewhere in its column it is a tap.
                onPoint = Math.abs(pixelY(data.getLines().get(0).getValues().get(touchedPoint).getY(), heightView) - lastY) <= 24 * density;
                listener.onPointTouched(touchedPoint);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchedPoint < 0 || !onPoint) return true;
                listener.onPointDragged(0, touchedPoint, data.getLines().get(0).getValues().get(touchedPoint), lastY - event.getY());
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (touchedPoint < 0) return zoomEnabled;
                if (!onPoint) {
                    float level = currentViewport.top - event.getY() / heightView * (currentViewport.top - currentViewport.bottom);
                    listener.onColumnTapped(0, touchedPoint, data.getLines().get(0).getValues().get(touchedPoint), level);
                }
                listener.onPointReleased(touchedPoint);
                touchedPoint = -1;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (touchedPoint >= 0) listener.onPointReleased(touchedPoint);
                touchedPoint = -1;
                return true;
        }
        return true;
    }

    /** Narrows or widens the current viewport round the pinch, along the zoom type's axes. */
    private class ZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Nothing here limits how far a pinch zooms in, since the clamp to the maximum
            // viewport only stops zooming out; hellocharts caps zoom at a maximum, 20 by default.
            float scale = detector.getScaleFactor();
            Viewport v = new Viewport(currentViewport);
            if (zoomType != ZoomType.VERTICAL) {
                float fx = v.left + (detector.getFocusX() - inset()) / (getWidth() - 2 * inset()) * (v.right - v.left);
                v.left = fx - (fx - v.left) / scale;
                v.right = fx + (v.right - fx) / scale;
            }
            if (zoomType != ZoomType.HORIZONTAL) {
                float fy = v.top - detector.getFocusY() / getHeight() * (v.top - v.bottom);
                v.top = fy + (v.top - fy) / scale;
                v.bottom = fy - (fy - v.bottom) / scale;
            }
            setCurrentViewport(v);
            return true;
        }
    }
}
