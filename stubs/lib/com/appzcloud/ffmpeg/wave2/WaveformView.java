// Stand-in for the audio editor library's waveform view (com.appzcloud.ffmpeg), which can't be had:
// draws a SoundFile's frame gains from a scroll offset, the selection between the two markers
// brighter and a line at the playback position, converts between pixels and time at its zoom, and
// hands touches, flings and pinches to its WaveformListener.
package com.appzcloud.ffmpeg.wave2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.appzcloud.ffmpeg.SoundFile;

public class WaveformView extends View {
    /** Pixels per frame at each zoom level; a file opens at 1. */
    private static final double[] SCALES = {0.0625, 0.125, 0.25, 0.5, 1, 2, 4};
    private static final int FIRST_ZOOM = 4;

    private WaveformListener listener;
    private SoundFile soundFile;
    private int zoom = FIRST_ZOOM;
    private int minGain;
    private int maxGain;
    private int start;
    private int end;
    private int offset;
    private int playback = -1;
    private float density = 1;
    private float pinchSpan;
    private final Paint selectedPaint = new Paint();
    private final Paint unselectedPaint = new Paint();
    private final Paint playbackPaint = new Paint();
    private final GestureDetector flingDetector;
    private final ScaleGestureDetector pinchDetector;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedPaint.setColor(Color.rgb(0x4f, 0xc3, 0xf7));
        unselectedPaint.setColor(Color.rgb(0x60, 0x6a, 0x72));
        playbackPaint.setColor(Color.rgb(0xff, 0xc1, 0x07));
        flingDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                listener.onWaveformFling(velocityX);
                return true;
            }
        });
        pinchDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                pinchSpan = detector.getCurrentSpan();
                return true;
            }

            /** Each 40 dp that the fingers spread or close is one zoom step. */
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float change = detector.getCurrentSpan() - pinchSpan;
                if (change > 40 * density) {
                    listener.onWaveformZoomIn();
                    pinchSpan = detector.getCurrentSpan();
                } else if (change < -40 * density) {
                    listener.onWaveformZoomOut();
                    pinchSpan = detector.getCurrentSpan();
                }
                return true;
            }
        });
    }

    public void setListener(WaveformListener listener) {
        this.listener = listener;
    }

    public boolean hasSoundFile() {
        return soundFile != null;
    }

    public boolean isInitialized() {
        return soundFile != null;
    }

    /** Opens the file at zoom 1 with an empty selection at the start. */
    public void setSoundFile(SoundFile soundFile) {
        this.soundFile = soundFile;
        zoom = FIRST_ZOOM;
        start = 0;
        end = 0;
        offset = 0;
        playback = -1;
        minGain = 255;
        maxGain = 0;
        int[] gains = soundFile.getFrameGains();
        for (int i = 0; i < soundFile.getNumFrames(); i++) {
            minGain = Math.min(minGain, gains[i]);
            maxGain = Math.max(maxGain, gains[i]);
        }
        invalidate();
    }

    /** The screen's density, which sizes the playback line and the pinch step. */
    public void applyDensity(float density) {
        this.density = density;
        playbackPaint.setStrokeWidth(2 * density);
    }

    /** The width of the whole file in pixels at the current zoom. */
    public int maxPos() {
        return (int) (soundFile.getNumFrames() * SCALES[zoom]);
    }

    public void setParameters(int start, int end, int offset) {
        this.start = start;
        this.end = end;
        this.offset = offset;
    }

    /** The playback position in pixels, or -1 for none. */
    public void setPlayback(int pos) {
        playback = pos;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int getOffset() {
        return offset;
    }

    public void zoomIn() {
        if (zoom < SCALES.length - 1) {
            setZoom(zoom + 1);
        }
    }

    public void zoomOut() {
        if (zoom > 0) {
            setZoom(zoom - 1);
        }
    }

    /** Rescales the markers to the new zoom and keeps the time at the view's centre in place. */
    private void setZoom(int newZoom) {
        double ratio = SCALES[newZoom] / SCALES[zoom];
        int half = getMeasuredWidth() / 2;
        zoom = newZoom;
        start = (int) (start * ratio);
        end = (int) (end * ratio);
        offset = Math.max(0, (int) ((offset + half) * ratio) - half);
        invalidate();
    }

    private double framesPerSecond() {
        return (double) soundFile.getSampleRate() / soundFile.getSamplesPerFrame();
    }

    public int secondsToPixels(double seconds) {
        return (int) (seconds * framesPerSecond() * SCALES[zoom] + 0.5);
    }

    public double pixelsToSeconds(int pixels) {
        return pixels / (SCALES[zoom] * framesPerSecond());
    }

    public int millisecsToPixels(int msecs) {
        return (int) (msecs * framesPerSecond() * SCALES[zoom] / 1000.0 + 0.5);
    }

    public int pixelsToMillisecs(int pixels) {
        return (int) (pixels * 1000.0 / (SCALES[zoom] * framesPerSecond()) + 0.5);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        pinchDetector.onTouchEvent(event);
        if (pinchDetector.isInProgress() || flingDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                listener.onWaveformTouchStart(event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                listener.onWaveformTouchMove(event.getX());
                break;
            case MotionEvent.ACTION_UP:
                listener.onWaveformTouchEnd();
                break;
        }
        return true;
    }

    /**
     * One vertical line per pixel, as tall as the loudest frame under that pixel is above the
     * file's quietest frame.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (soundFile != null) {
            int width = getMeasuredWidth();
            int center = getMeasuredHeight() / 2;
            int range = Math.max(1, maxGain - minGain);
            int[] gains = soundFile.getFrameGains();
            int max = maxPos();
            for (int x = 0; x < width && offset + x < max; x++) {
                int pixel = offset + x;
                int firstFrame = (int) (pixel / SCALES[zoom]);
                int lastFrame = Math.min(soundFile.getNumFrames(), Math.max(firstFrame + 1, (int) ((pixel + 1) / SCALES[zoom])));
                int gain = 0;
                for (int frame = firstFrame; frame < lastFrame; frame++) {
                    gain = Math.max(gain, gains[frame] - minGain);
                }
                int height = gain * center / range;
                canvas.drawLine(x, center - height, x, center + 1 + height,
                        pixel >= start && pixel < end ? selectedPaint : unselectedPaint);
            }
            if (playback >= offset && playback < offset + width) {
                canvas.drawLine(playback - offset, 0, playback - offset, getMeasuredHeight(), playbackPaint);
            }
        }
        if (listener != null) {
            listener.onWaveformDraw();
        }
    }
}
