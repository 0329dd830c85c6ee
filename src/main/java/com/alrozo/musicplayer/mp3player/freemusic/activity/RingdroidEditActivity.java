/*
 * Lets the user pick a time range of one audio file on a scrolling waveform and play it back.
 * onCreate reads the song path from the intent, builds the views in initViews and starts loading.
 * onLoadFinished, once called, gives the decoded sound to the waveform view and places default
 * markers. Touch, fling, key and zoom callbacks from the waveform and marker views change shared
 * pixel state (startPos, endPos, scrollOffset, pendingOffset, flingVelocity) and then call
 * updateDisplay. updateDisplay advances playback, fling and easing, pushes the state to the
 * waveform, republishes the selection in milliseconds through startMs and endMs, and lays out the
 * markers.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import android.support.v7.app.AppCompatActivity;

import com.appzcloud.ffmpeg.SoundFile;
import com.appzcloud.ffmpeg.wave2.MarkerListener;
import com.appzcloud.ffmpeg.wave2.MarkerView;
import com.appzcloud.ffmpeg.wave2.SongMetadata;
import com.appzcloud.ffmpeg.wave2.WaveformListener;
import com.appzcloud.ffmpeg.wave2.WaveformView;
import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.ads.AdsManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Trim editor. Draws the waveform of an audio file with movable start
 * and end markers and a play button.
 */
public class RingdroidEditActivity extends AppCompatActivity
        implements WaveformListener, MarkerListener {
    /**
     * Static handle to the live editor, set in onCreate and cleared in onDestroy; null when no
     * editor exists.
     */
    public static RingdroidEditActivity instance;
    /**
     * Selection end in whole milliseconds as a decimal string, rewritten by each updateDisplay
     * from endPos.
     */
    static String endMs;
    public static Uri pickedUri;
    public static boolean resetPending;
    public static String savedPath;
    private static final String TAG = "com.alrozo.musicplayer.mp3player.freemusic.activity.RingdroidEditActivity";
    /**
     * Selection start in whole milliseconds as a decimal string, rewritten by each updateDisplay
     * from startPos.
     */
    static String startMs;
    EditText nameEdit;
    String originalPath;
    MarkerView endMarker;
    boolean endMarkerShown;
    /**
     * End of the selection in waveform pixels; the marker handlers keep it within 0..maxPos.
     */
    int endPos;
    SoundFile soundFile;
    MarkerView startMarker;
    boolean startMarkerShown;
    int startPos;
    TextView infoView;
    Handler handler;
    private WaveformView waveform;
    ProgressDialog loadingDialog;
    boolean loadStarted;
    long startTime;
    boolean loading;
    MediaPlayer mediaPlayer;
    private CallStateListener callStateListener;
    /**
     * Largest pixel position of the waveform at the current zoom; 0 until a sound file is
     * attached.
     */
    int maxPos;
    Button actionButton;
    Spinner typeSpinner;
    boolean hasFreeSpace;
    File file;
    int displayHeight;
    double lastStartSec = 0;
    double lastEndSec = 0;
    Button saveButton;
    boolean startMoved = false;
    boolean endMoved = false;
    Runnable updateTask = new UpdateRunnable(this);
    boolean markersReady = false;
    String outputName = "AudioTrim" + System.currentTimeMillis();
    double selectionStartSec = 0;
    double selectionEndSec = 0;
    List<String> saveTypes = new ArrayList<>();
    private String songPath;
    private String extension;
    private String fileTitle;
    private float zoom = 0;
    private String infoText = "";
    private float density;
    private boolean markerTouched;
    private int flingVelocity;
    private View.OnClickListener playClickListener = new PlayClickListener(this);
    private float dragStartX;
    private long touchStartTime;
    int cachedStart;
    int cachedEnd;
    /**
     * Pixel distances scaled by density in initViews; updateDisplay uses them to place the marker
     * views relative to their positions.
     */
    private int endMarkerOffset;
    private int startMarkerOffset;
    private int markerTopOffset;
    private int endMarkerBottomPad;
    private boolean isScrolling;
    private boolean fromContentIntent;
    private int viewWidth;
    /**
     * True from startPlayback starting the player until pausePlayback; read and written under this
     * activity's monitor.
     */
    private boolean isPlaying;
    private int dragStartPos;
    /**
     * Left edge of the visible waveform in pixels; updateDisplay moves it by the fling velocity or
     * a step toward pendingOffset.
     */
    private int scrollOffset;
    private int dragStartOffset;
    /**
     * Playback window in milliseconds chosen by startPlayback; updateDisplay pauses once the
     * position reaches playEndMs.
     */
    private int playStartMs;
    private int playEndMs;
    /**
     * Added to the player position when mapping it to pixels and subtracted when seeking; nothing
     * in the class assigns it, so it is 0.
     */
    private int seekOffsetMs;
    /**
     * Scroll position that updateDisplay eases toward; setTargetOffset keeps it within the
     * scrollable range.
     */
    private int pendingOffset;
    private TextView titleView;
    private String artistName;
    private long createdAt;
    private boolean pendingSave = false;


    /**
     * Formats seconds as whole.hundredths, rounded to the nearest hundredth, with two digits for
     * non-negative input. Rounding can reach 100, which carries into the seconds: 2.996 gives
     * hundredths 100, so whole becomes 3 and the result is "3.00"; 1.05 gives "1.05" and 1.5 gives
     * "1.50".
     */
    private String formatSeconds(double sec) {
        int whole = (int) sec;
        int hundredths = (int) ((sec - whole) * 100 + 0.5);
        if (hundredths >= 100) {
            ++whole;
            hundredths -= 100;
            if (hundredths < 10) {
                hundredths *= 10;
            }
        }
        return hundredths < 10 ? whole + ".0" + hundredths : whole + "." + hundredths;
    }

    /**
     * Returns the extension including its dot, so "/music/a.mp3" gives ".mp3". A path with no dot
     * makes lastIndexOf return -1, and substring then throws.
     */
    private String getExtension(String path) {

        return path.substring(path.lastIndexOf('.'), path.length());
    }

    /**
     * Shows a fixed, non-cancelable failure dialog; none of the three arguments appear in its
     * text.
     */
    void showError(CharSequence message, CharSequence fileName, Exception exception) {

        new AlertDialog.Builder(RingdroidEditActivity.this).setTitle("Failure").setMessage("There appears to be some issue with this audio. Please check.").setPositiveButton(android.R.string.ok, new OkClickListener(this)).setCancelable(false).show();

    }

    /**
     * Pins a pixel position into 0..maxPos: with maxPos 500, -3 becomes 0 and 620 becomes 500.
     */
    private int clampPosition(int value) {
        if (value < 0) {
            value = 0;
        } else if (value > maxPos) {
            value = maxPos;
        }
        return value;
    }

    /**
     * Sets the scroll target and redraws at once, so the move starts now rather than on the next
     * draw.
     */
    private void setOffsetAndRefresh(int value) {
        setTargetOffset(value);
        updateDisplay();
    }

    /**
     * Sets where updateDisplay will ease the view, but drops the request while a finger is down
     * (isScrolling). The target is lowered until target plus half the view width does not pass
     * maxPos, then raised to at least 0. With viewWidth 400 and maxPos 1000, a request of 900
     * becomes 800. If maxPos is under half the width, the lower bound wins and the target is 0.
     */
    private void setTargetOffset(int offset) {
        if (!isScrolling) {
            pendingOffset = offset;
            int half = viewWidth / 2;
            if (pendingOffset + half > maxPos) {
                pendingOffset = maxPos - half;
            }

            if (pendingOffset < 0) {
                pendingOffset = 0;
            }

        }
    }

    /**
     * Converts a pixel position to a formatted seconds string; before the waveform is initialized
     * it returns "0", which updateDisplay turns into 0 ms.
     */
    final String pixelToTimeString(int pixelPos) {
        String result = "0";
        if (waveform != null && waveform.isInitialized()) {
            result = formatSeconds(waveform.pixelsToSeconds(pixelPos));
        }
        return result;
    }

    /**
     * Toggles playback: while playing it pauses, otherwise it plays from the given pixel. It does
     * nothing while mediaPlayer is null, and exceptions from the player are caught and ignored. It
     * holds the same monitor as updateDisplay and pausePlayback, so the play state is not changed
     * during an update.
     */
    final void startPlayback(int offset) {
        synchronized (this) {
            if (isPlaying) {
                pausePlayback();
            } else if (mediaPlayer != null) {
                try {
                    playStartMs = waveform.pixelsToMillisecs(offset);
                    // The stop point depends on where playback begins: before the selection it
                    // stops at the start marker, after it it runs to the end of the audio, and
                    // inside it it stops at the end marker.
                    if (offset < startPos) {
                        playEndMs = waveform.pixelsToMillisecs(startPos);
                    } else if (offset > endPos) {
                        playEndMs = waveform.pixelsToMillisecs(maxPos);
                    } else {
                        playEndMs = waveform.pixelsToMillisecs(endPos);
                    }

                    mediaPlayer.setOnCompletionListener(new CompletionListener(this));
                    // isPlaying is set before seeking and starting, so the updateDisplay call
                    // below already follows the player position.
                    isPlaying = true;
                    mediaPlayer.seekTo(playStartMs);
                    mediaPlayer.start();
                    updateDisplay();
                    updatePlayButton();
                } catch (Exception e) {

                }
            }

        }
    }

    /**
     * Initializes the views in the layout.
     */
    private void initViews() {
        // Reads the screen density so marker offsets scale with it: at density 2.0, 46 becomes 92
        // pixels and 10 becomes 20.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;
        endMarkerOffset = (int) (46.0F * density);
        startMarkerOffset = (int) (48.0F * density);
        markerTopOffset = (int) (10.0F * density);
        endMarkerBottomPad = (int) (10.0F * density);
        playButton = findViewById(R.id.play);
        playButton.setOnClickListener(playClickListener);
        updatePlayButton();
        waveform = findViewById(R.id.waveform2);
        waveform.setListener(this);
        infoView = findViewById(R.id.info);
        infoView.setText(infoText);
        titleView = findViewById(R.id.trim_selected_title);
        // maxPos stays 0 until a sound file reaches the waveform, so clampPosition holds every
        // marker at 0 before loading ends.
        maxPos = 0;
        cachedEnd = -1;
        cachedStart = -1;
        // On a fresh start soundFile is null here, so the waveform gets its data later in
        // onLoadFinished.
        if (soundFile != null && !waveform.hasSoundFile()) {
            waveform.setSoundFile(soundFile);
            waveform.applyDensity(density);
            maxPos = waveform.maxPos();
        }

        startMarker = findViewById(R.id.startmarker);
        startMarker.setListener(this);
        startMarker.setAlpha(255);
        startMarker.setFocusable(true);
        startMarker.setFocusableInTouchMode(true);
        // Both markers begin flagged as shown; updateDisplay hides one with alpha 0 and posts a
        // runnable when it comes back into view.
        startMarkerShown = true;
        endMarker = findViewById(R.id.endmarker);
        endMarker.setListener(this);
        endMarker.setAlpha(255);
        endMarker.setFocusable(true);
        endMarker.setFocusableInTouchMode(true);
        endMarkerShown = true;
        updateDisplay();
    }

    /**
     * Reads the title through SongMetadata and shows a cancelable horizontal progress dialog. It
     * then starts LoadSoundFileThread and a FinishLoadThread that receives a LoadCallback, and
     * returns without waiting for either.
     */
    private void loadSoundFile() {
        file = new File(songPath);
        extension = getExtension(songPath);
        fileTitle = new SongMetadata(this, songPath).title;

        try {

            String title = fileTitle;
            // The window title becomes "title - artist" only when artistName is non-empty.
            if (artistName != null && artistName.length() > 0) {
                title += " - " + artistName;
            }

            setTitle(title);
        } catch (Exception e) {
            e.printStackTrace();
        }

        createdAt = System.currentTimeMillis();
        startTime = System.currentTimeMillis();

        loadStarted = true;
        loadingDialog = new ProgressDialog(RingdroidEditActivity.this);

        loadingDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        loadingDialog.setTitle("Loading...");
        loadingDialog.setCancelable(true);
        loadingDialog.setOnCancelListener(new LoadingCancelListener(this));
        loadingDialog.show();
        LoadCallback loadCallback = new LoadCallback(this);
        loading = false;
        (new LoadSoundFileThread(this)).start();
        (new FinishLoadThread(this, loadCallback)).start();
    }

    /**
     * Attaches the loaded sound to the waveform and resets the view: cached bounds, scroll, target
     * and fling return to their start values before the default markers are placed.
     */
    final void onLoadFinished() {
        waveform.setSoundFile(soundFile);
        waveform.applyDensity(density);
        maxPos = waveform.maxPos();
        cachedEnd = -1;
        cachedStart = -1;
        isScrolling = false;
        scrollOffset = 0;
        pendingOffset = 0;
        flingVelocity = 0;
        setDefaultMarkers();
        // Defaults put the end at 15 seconds; for a shorter clip that lies past maxPos, so it is
        // pulled back to the last pixel.
        if (endPos > maxPos) {
            endPos = maxPos;
        }

        // The info line holds the file type, sample rate in Hz, average bitrate in kbps and the
        // full length in seconds from pixelToTimeString(maxPos).
        infoText = soundFile.getFiletype() + ", " + soundFile.getSampleRate() + " Hz, " + soundFile.getAvgBitrateKbps() + " kbps, "
                + pixelToTimeString(maxPos) + " seconds";
        infoView.setText(infoText);
        updateDisplay();
    }

    /**
     * Advances one frame of the view and pushes the state out. The touch, key, zoom and load
     * handlers call it, and so does onWaveformDraw. Under this activity's monitor it moves the
     * play cursor, moves scrollOffset by fling or easing, and hands startPos, endPos and
     * scrollOffset to the waveform. It then refreshes startMs and endMs and lays out both marker
     * views.
     */
    final void updateDisplay() {
        int offset;

        synchronized (this) {
            if (isPlaying) {
                // The player position plus seekOffsetMs becomes the cursor pixel. The scroll
                // target is set half a view to its left, so the cursor sits mid-screen, and
                // reaching playEndMs pauses.
                offset = mediaPlayer.getCurrentPosition() + seekOffsetMs;
                int newOffset = waveform.millisecsToPixels(offset);
                waveform.setPlayback(newOffset);
                setTargetOffset(newOffset - viewWidth / 2);
                if (offset >= playEndMs) {
                    pausePlayback();
                }
            }

            if (!isScrolling) {
                // A fling moves the view by velocity/30 pixels each call and decays the velocity
                // by 80 toward zero. At 2400 the view moves 80 pixels and the velocity becomes
                // 2320; a velocity within ±80 makes one last move and stops.
                if (flingVelocity != 0) {
                    int offsetDelta = flingVelocity / 30;
                    if (flingVelocity > 80) {
                        flingVelocity -= 80;
                    } else if (flingVelocity < -80) {
                        flingVelocity += 80;
                    } else {
                        flingVelocity = 0;
                    }
                    scrollOffset += offsetDelta;
                    // Hitting either end of the range stops the fling, and the target follows the
                    // scroll so easing does not pull it back.
                    if (scrollOffset + viewWidth / 2 > maxPos) {
                        scrollOffset = maxPos - viewWidth / 2;
                        flingVelocity = 0;
                    }
                    if (scrollOffset < 0) {
                        scrollOffset = 0;
                        flingVelocity = 0;
                    }
                    pendingOffset = scrollOffset;
                } else {
                    // Without a fling, the view eases toward pendingOffset by a tenth of the gap,
                    // at least one pixel. A gap of 250 moves 25 and a gap of 7 moves 1. A gap of
                    // -15 moves -1, since integer division truncates toward zero.
                    offset = pendingOffset - scrollOffset;
                    if (offset > 10) {
                        offset /= 10;
                    } else if (offset > 0) {
                        offset = 1;
                    } else if (offset < -10) {
                        offset /= 10;
                    } else if (offset < 0) {
                        offset = -1;
                    } else {
                        offset = 0;
                    }

                    scrollOffset += offset;
                }
            }

            waveform.setParameters(startPos, endPos, scrollOffset);

            try {
                // The selection is republished in whole ms, so "12.34" becomes "12340". A parse
                // failure only prints the stack trace and leaves the previous value.
                startMs = "" + (long) (Double.parseDouble(pixelToTimeString(startPos)) * 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                endMs = "" + (long) (Double.parseDouble(pixelToTimeString(endPos)) * 1000);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            waveform.invalidate();
            startMarker.setContentDescription("start_marker " + pixelToTimeString(startPos));
            endMarker.setContentDescription("end_marker " + pixelToTimeString(endPos));
            // The start marker's x is its pixel minus the scroll minus endMarkerOffset. Once the
            // marker lies wholly left of the view it is made transparent and pinned at x 0; when
            // it returns, ShowStartMarkerRunnable is posted.
            offset = startPos - scrollOffset - endMarkerOffset;
            if (startMarker.getWidth() + offset < 0) {
                if (startMarkerShown) {
                    startMarker.setAlpha(0);
                    startMarkerShown = false;
                }
                offset = 0;
            } else if (!startMarkerShown) {
                handler.postDelayed(new ShowStartMarkerRunnable(this), 0L);
            }

            int endOffset = 0;
            // The end marker's x is its pixel minus the scroll and its own width, plus
            // startMarkerOffset. It is hidden the same way and then placed at x 0.
            int endMarkerX = endPos - scrollOffset - endMarker.getWidth() + startMarkerOffset;
            if (endMarker.getWidth() + endMarkerX < 0) {
                if (endMarkerShown) {
                    endMarker.setAlpha(0);
                    endMarkerShown = false;
                }
            } else {
                if (!endMarkerShown) {
                    handler.postDelayed(new ShowEndMarkerRunnable(this), 0L);
                }
                endOffset = endMarkerX;
            }

            // The start marker sits markerTopOffset below the top; the end marker sits at the
            // bottom of the waveform, endMarkerBottomPad above it.
            startMarker.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, offset, markerTopOffset));
            endMarker.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, endOffset, waveform.getMeasuredHeight() - endMarker.getHeight() - endMarkerBottomPad));
        }
    }

    private void updatePlayButton() {
        if (isPlaying) {
            playButton.setImageResource(R.drawable.ic_pause_laying);
            playButton.setContentDescription("stop");
        } else {
            playButton.setImageResource(R.drawable.ic_play_laying);
            playButton.setContentDescription("play");
        }
    }


    /**
     * The default selection is the first 15 seconds; onLoadFinished clamps the end for shorter
     * audio.
     */
    private void setDefaultMarkers() {
        startPos = waveform.secondsToPixels(0.0);
        endPos = waveform.secondsToPixels(15.0);


    }

    /**
     * The scrollTo* methods center the view on a marker and redraw at once; the set*Offset forms
     * only set the target for updateDisplay to ease toward.
     */
    private void scrollToStartMarker() {
        setOffsetAndRefresh(startPos - viewWidth / 2);
    }

    private void setStartMarkerOffset() {
        setTargetOffset(startPos - viewWidth / 2);
    }

    private void scrollToEndMarker() {
        setOffsetAndRefresh(endPos - viewWidth / 2);
    }

    private void setEndMarkerOffset() {
        setTargetOffset(endPos - viewWidth / 2);
    }

    /**
     * Pauses the player if it is running, clears the cursor with -1 and resets the button, and
     * also runs when no player exists. It is synchronized on the activity, so startPlayback can
     * call it while already holding that lock.
     */
    final synchronized void pausePlayback() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        waveform.setPlayback(-1);
        isPlaying = false;
        updatePlayButton();
    }

    private void onSoundChanged() {
    }

    /**
     * Sets hasFreeSpace by whether more than 30 MB is free, showing the low-memory dialog when it
     * is not. From KitKat on it checks primary external storage, and an exception leaves
     * hasFreeSpace false without a dialog.
     */
    final void checkFreeSpace() {
        hasFreeSpace = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            try {
                StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
                // Blocks and block size are widened to long before multiplying so large volumes do
                // not overflow int. Dividing by 1048576 gives whole MiB, which must exceed 30.
                if ((long) stat.getAvailableBlocks() * (long) stat.getBlockSize() / 1048576L > 30L) {
                    hasFreeSpace = true;
                } else {
                    hasFreeSpace = false;
                    showLowMemoryDialog();
                }

            } catch (Exception e) {
                hasFreeSpace = false;
            }
        } else {
            //for version less than 4.4

            if (System.getenv("SECONDARY_STORAGE") == null) {
                // Without SECONDARY_STORAGE the check ends here with hasFreeSpace false and no
                // dialog.
                return;
            }

            File folder = new File(System.getenv("SECONDARY_STORAGE") + "/AudioEditorCutter/Trimmed");

            File file = new File(System.getenv("SECONDARY_STORAGE"));
            long freesize = file.getFreeSpace();
            // Secondary storage passes with more than 30,000,000 free bytes; otherwise primary
            // external storage is tested as in the KitKat branch.
            if (freesize > 30000000) {
                hasFreeSpace = true;
            } else {
                try {
                    StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
                    if ((long) stat.getAvailableBlocks() * (long) stat.getBlockSize() / 1048576L > 30L) {
                        hasFreeSpace = true;
                    } else {
                        hasFreeSpace = false;
                        showLowMemoryDialog();
                    }

                } catch (Exception e) {
                    hasFreeSpace = false;
                }

            }

        }
    }

    /**
     * Hands a fling to updateDisplay. The velocity is negated to match onWaveformTouchMove, where
     * moving the finger left raises the scroll. pendingOffset is set to the current scroll so
     * easing does not fight the fling.
     */
    @Override
    public void onWaveformFling(float velocity) {
        isScrolling = false;
        pendingOffset = scrollOffset;
        flingVelocity = (int) -velocity;
        updateDisplay();
    }

    @Override
    public void onMarkerEnter(MarkerView marker) {
    }

    /**
     * Marker drag, measured from the snapshot taken in onMarkerTouchStart. Dragging the start
     * marker shifts the whole selection, with each end clamped on its own: start 100, end 300,
     * maxPos 350 and a +100 drag give 200 and 350. Dragging the end marker moves only the end,
     * never below the start.
     */
    @Override
    public void onMarkerTouchMove(MarkerView marker, float x) {
        float delta = x - dragStartX;
        if (marker == startMarker) {
            startPos = clampPosition((int) (dragStartPos + delta));
            endPos = clampPosition((int) (dragStartEnd + delta));
        } else {
            endPos = clampPosition((int) (dragStartEnd + delta));
            if (endPos < startPos) {
                endPos = startPos;
            }
        }

        startMoved = false;
        endMoved = false;
        updateDisplay();
    }

    /**
     * Key step to the left by velocity pixels. The start marker carries the end by the distance
     * the start actually moved: start 5 and velocity 10 put start at 0 and move end back 5. An end
     * marker sitting on the start pushes both left; otherwise only the end moves. markerTouched
     * holds off easing in onWaveformDraw until onMarkerKeyUp.
     */
    @Override
    public void onMarkerMoveLeft(MarkerView marker, int velocity) {
        markerTouched = true;
        if (marker == startMarker) {
            int offset = startPos;
            startPos = clampPosition(startPos - velocity);
            endPos = clampPosition(endPos - (offset - startPos));
            scrollToStartMarker();
        }

        if (marker == endMarker) {
            if (endPos == startPos) {
                startPos = clampPosition(startPos - velocity);
                endPos = startPos;
            } else {
                endPos = clampPosition(endPos - velocity);
            }

            scrollToEndMarker();
        }

        updateDisplay();
    }

    /**
     * Releasing the key lets onWaveformDraw resume easing.
     */
    @Override
    public void onMarkerKeyUp() {
        markerTouched = false;
        updateDisplay();
    }

    /**
     * The scroll follows the finger: dragStartOffset 200, a start x of 500 and an x of 450 give
     * 250. It is clamped to 0..maxPos, which is looser than the limit setTargetOffset uses.
     */
    @Override
    public void onWaveformTouchMove(float x) {
        scrollOffset = clampPosition((int) (dragStartOffset + (dragStartX - x)));
        updateDisplay();
    }

    /**
     * On focus the view targets that marker, and ResetMarkerRunnable is posted 200 ms later.
     */
    @Override
    public void onMarkerFocus(MarkerView marker) {
        markerTouched = false;
        if (marker == startMarker) {
            setStartMarkerOffset();
        } else {
            setEndMarkerOffset();
        }
        handler.postDelayed(new ResetMarkerRunnable(this), 200L);
    }

    /**
     * Snapshots the finger x and both positions for onMarkerTouchMove; isScrolling blocks
     * setTargetOffset and easing until the touch ends.
     */
    @Override
    public void onMarkerTouchStart(MarkerView marker, float x) {
        isScrolling = true;
        dragStartX = x;
        dragStartPos = startPos;
        dragStartEnd = endPos;
    }

    /**
     * Key step to the right. The start marker carries the end by its actual move, and each is
     * capped at maxPos; the end marker moves alone up to maxPos.
     */
    @Override
    public void onMarkerMoveRight(MarkerView marker, int velocity) {
        markerTouched = true;
        if (marker == startMarker) {
            int oldStart = startPos;
            startPos += velocity;
            if (startPos > maxPos) {
                startPos = maxPos;
            }
            endPos += startPos - oldStart;
            if (endPos > maxPos) {
                endPos = maxPos;
            }
            scrollToStartMarker();
        }

        if (marker == endMarker) {
            endPos += velocity;
            if (endPos > maxPos) {
                endPos = maxPos;
            }
            scrollToEndMarker();
        }

        updateDisplay();
    }

    /**
     * Starts a drag or a tap: records the finger x, the scroll and the time, and stops any fling.
     */
    @Override
    public void onWaveformTouchStart(float x) {
        isScrolling = true;
        dragStartX = x;
        dragStartOffset = scrollOffset;
        flingVelocity = 0;
        touchStartTime = System.currentTimeMillis();
    }

    /**
     * After a marker drag the view recenters on that marker.
     */
    @Override
    public void onMarkerTouchEnd(MarkerView marker) {
        isScrolling = false;
        if (marker == startMarker) {
            scrollToStartMarker();
        } else {
            scrollToEndMarker();
        }
    }

    /**
     * viewWidth is refreshed from the measured width on each draw, so the half-view limits use the
     * latest size. A further update runs only while easing is pending with no marker key held,
     * while playback runs, or while a fling is still moving.
     */
    @Override
    public void onWaveformDraw() {
        viewWidth = waveform.getMeasuredWidth();
        if (pendingOffset != scrollOffset && !markerTouched) {
            updateDisplay();
        } else if (isPlaying) {
            updateDisplay();
        } else if (flingVelocity != 0) {
            updateDisplay();
        }
    }

    /**
     * A touch shorter than 300 ms counts as a tap at pixel dragStartX + scrollOffset. While
     * playing, a tap inside the current play window seeks there and one outside it pauses; while
     * stopped, the tap starts playback from that point.
     */
    @Override
    public void onWaveformTouchEnd() {
        isScrolling = false;
        pendingOffset = scrollOffset;
        if (System.currentTimeMillis() - touchStartTime < 300L) {
            if (isPlaying) {
                int offset = (int) (dragStartX + scrollOffset);
                int seekMs = waveform.pixelsToMillisecs(offset);
                if (seekMs >= playStartMs && seekMs < playEndMs) {
                    mediaPlayer.seekTo(seekMs - seekOffsetMs);
                } else {
                    pausePlayback();
                }
            } else {
                startPlayback((int) (dragStartX + scrollOffset));
            }
        }
    }

    /**
     * Zoom changes the pixel scale, so positions, range and scroll are read back from the waveform
     * instead of being kept.
     */
    @Override
    public void onWaveformZoomIn() {
        waveform.zoomIn();
        startPos = waveform.getStart();
        endPos = waveform.getEnd();
        maxPos = waveform.maxPos();
        scrollOffset = waveform.getOffset();
        pendingOffset = scrollOffset;
        onSoundChanged();
        updateDisplay();
    }

    /**
     * Same read-back as zooming in, after the scale shrinks.
     */
    @Override
    public void onWaveformZoomOut() {
        waveform.zoomOut();
        startPos = waveform.getStart();
        endPos = waveform.getEnd();
        maxPos = waveform.maxPos();
        scrollOffset = waveform.getOffset();
        pendingOffset = scrollOffset;
        onSoundChanged();
        updateDisplay();
    }

    @Override
    public void onMarkerDraw() {
    }

    /**
     * Builds a non-cancelable, untitled dialog from memory_alert_dialog; each button's listener
     * receives the dialog.
     */
    public void showLowMemoryDialog() {

        final Dialog lowSpaceDialog = new Dialog(this);
        lowSpaceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        lowSpaceDialog.setCancelable(false);
        lowSpaceDialog.setContentView(R.layout.memory_alert_dialog);
        LinearLayout btnCancelMemory = lowSpaceDialog.findViewById(R.id.cancel_memory_aleart);
        LinearLayout btnCreateSpace = lowSpaceDialog.findViewById(R.id.create_space);
        btnCreateSpace.setOnClickListener(new CreateSpaceClickListener(this, lowSpaceDialog));
        btnCancelMemory.setOnClickListener(new CancelClickListener(this, lowSpaceDialog));
        lowSpaceDialog.show();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 33 is the request code of the picker. Any other result clears a
        // pending choice and resets the spinner.
        if (requestCode == 33 && resultCode == RESULT_OK) {
            pickedUri = data.getData();
        } else if (resetPending) {
            pickedUri = null;
            resetPending = false;
            typeSpinner.setSelection(0);
        }
    }

    /**
     * If the default back handling throws, the trace is printed and it is tried once more; a
     * second failure propagates.
     */
    @Override
    public void onBackPressed() {

        try {
            super.onBackPressed();
        } catch (Exception e2) {
            e2.printStackTrace();
            super.onBackPressed();
        }
    }

    /**
     * Called at the beginning of the activity lifecycle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the layout draw behind a transparent status bar on versions that support it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_ringdroid_edit);

        bannerLayout = findViewById(R.id.banner_native);
        AdsManager.showBanner(this, bannerLayout);

        pendingFileName = null;
        pendingUri = null;

        mediaPlayer = null;
        isPlaying = false;
        instance = this;

        Intent intent = getIntent();

        // With the privacy extra, the activity stops after the layout and banner, before any
        // editor state or views are set up.
        if (intent.getBooleanExtra("privacy", false)) {
            return;
        }

        fromContentIntent = intent.getBooleanExtra("was_get_content_intent", false);

        songPath = intent.getStringExtra("song_path");
        originalPath = songPath;

        soundFile = null;
        markerTouched = false;
        handler = new Handler();
        initViews();

        saveTypes.add(getString(R.string.music_text));
        saveTypes.add(getString(R.string.defoult_ringtone_text));
        saveTypes.add(getString(R.string.defoult_alarm_text));
        saveTypes.add(getString(R.string.defoult_notifcation_text));

        displayHeight = getWindowManager().getDefaultDisplay().getHeight();

        // The title comes from ListSongTrimActivity.currentSong when it is set. Otherwise it is
        // the last path segment, with its last four characters dropped when it is longer than
        // five: "song.mp3" gives "song", while "a.mp3" stays whole. A null path throws here and
        // the title is left unset.
        if (ListSongTrimActivity.currentSong != null) {
            titleView.setText(ListSongTrimActivity.currentSong.getNameSong());
        } else {
            try {
                String[] split = originalPath.split("/");
                String fileName = split[split.length - 1];
                if (fileName.length() > 5) {
                    fileName = fileName.substring(0, fileName.length() - 4);
                }
                titleView.setText(fileName);

            } catch (Exception ignored) {
            }
        }

        instance = this;

        RelativeLayout saveLayout = findViewById(R.id.trim_layout);
        saveLayout.setOnClickListener(new TrimClickListener(this));

        // updateTask is posted to run after 500 ms.
        handler.postDelayed(updateTask, 500);
        // Loading starts only for a real path; null and "record" skip it.
        if (songPath != null && !songPath.equals("record")) {
            loadSoundFile();
        }
        callStateListener = new CallStateListener(this);

        // Call-state changes go to callStateListener until onDestroy unregisters it.
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
        return true;
    }

    /**
     * Stops and releases the player, unregisters the call listener and clears instance before the
     * framework teardown.
     */
    @Override
    protected void onDestroy() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        }
        instance = null;

        super.onDestroy();
    }

    /**
     * Space toggles playback from the start marker through startPlayback.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_SPACE: {
                startPlayback(startPos);
                return true;
            }
            default: {
                return super.onKeyDown(keyCode, msg);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdsManager.pause();
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdsManager.resume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Assigned in initViews and redrawn by updatePlayButton.
     */
    private ImageButton playButton;
    private LinearLayout bannerLayout;
    private String pendingFileName;
    private Uri pendingUri;
    /**
     * End position captured in onMarkerTouchStart, the base for dragging either marker.
     */
    private int dragStartEnd;

}
