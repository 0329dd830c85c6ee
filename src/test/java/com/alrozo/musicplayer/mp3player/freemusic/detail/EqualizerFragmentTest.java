/*
 * Checks the equalizer screen against the effects of the running Service_Music, with the
 * AudioEffects shadows installed. Each test first plays a song, starts the service from the intent
 * the app sent, and opens the equalizer from the now-playing panel. reopen() repeats that last
 * step after a back tap. bands() reads the service's equalizer, chart() reads the chart's first
 * line, and cell() and presetName() read the preset list. Taps and drags each end with a second of
 * looper time, so state has settled before it is read.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.audiofx.Equalizer;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alrozo.musicplayer.mp3player.freemusic.MainScreen;
import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.activity.MainActivity;
import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import host.AudioEffects;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AudioEffects.Presets.class, AudioEffects.Strength.class, AudioEffects.Boost.class})
public class EqualizerFragmentTest {
    // ARGB colours the tests expect: OFF for the chart line and preset names while the effects are
    // off, SELECTED for the chosen preset's name.
    private static final int OFF = 0x4DFFFFFF, SELECTED = 0xFF33AAFF;
    private MainActivity main;
    private Intent serviceIntent;
    private ServiceController<Service_Music> service;
    private View screen;

    /** Plays a song from the Tracks page, which starts the service, then opens the equalizer from the player. */
    @Before
    public void openEqualizer() throws Exception {
        MainScreen.songs();
        main = MainScreen.open().get();
        // The song's text sits inside its row; climbing to the first ancestor with a click
        // listener reaches the row.
        View row = find(main.findViewById(R.id.main_content), "Morning Light");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        // The row's tap asks for the service. Building it from that same intent starts it as the
        // system does, and the intent is kept for a later restart.
        serviceIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        service = Robolectric.buildService(Service_Music.class, serviceIntent).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        reopen();
    }

    /** The service outlives the test otherwise, as its static instance. */
    @After
    public void stopService() {
        service.destroy();
    }

    @Test
    public void switchTurnsTheEffectsOffLocksTheScreenAndIsKept() throws Exception {
        // The effects start switched on.
        assertEquals("On", text(R.id.tv_frm_equalizer__active_on_off));
        tap(screen.findViewById(R.id.sw_frm_equalizer__sw_active));
        assertFalse(service.get().getEqualizer().getEnabled());
        assertFalse(service.get().getBassBoost().getEnabled());
        assertFalse(service.get().getVirtualizer().getEnabled());
        assertEquals("Off", text(R.id.tv_frm_equalizer__active_on_off));
        // The chart's line and the preset names turn to the OFF colour.
        assertEquals(OFF, fragment().chartData.getLines().get(0).color);
        assertEquals(OFF, presetName(2).getCurrentTextColor());

        // While the effects are off, a preset tap, a chart drag and a bass dial turn must change
        // nothing: bands stay at 0, no preset is named, and bass stays at its starting 25.
        tap(cell(2));
        drag(screen.findViewById(R.id.chart_frm_equalizer__chart_equalizer), 0.5f, 0.5f, -0.5f);
        drag(screen.findViewById(R.id.croller_frm_equalizer__bass), 0, 0.5f, 0);
        assertArrayEquals(new short[5], bands());
        assertNull(service.get().getEqualizerModel().getNameEqualizerModel());
        assertEquals(25, service.get().getBassBoost().getRoundedStrength());

        // The next start: a new service and a new equalizer screen keep the effects off.
        tap(screen.findViewById(R.id.img_frm_equalizer__img_back));
        // A new service built from the same intent must read back the off state.
        service.destroy();
        service = Robolectric.buildService(Service_Music.class, serviceIntent).create().startCommand(0, 1);
        assertFalse(service.get().getEqualizer().getEnabled());
        reopen();
        assertEquals("Off", text(R.id.tv_frm_equalizer__active_on_off));

        // Switching on again enables the effects in the new service.
        tap(screen.findViewById(R.id.sw_frm_equalizer__sw_active));
        assertTrue(service.get().getEqualizer().getEnabled());
        assertTrue(service.get().getBassBoost().getEnabled());
        assertEquals("On", text(R.id.tv_frm_equalizer__active_on_off));
    }

    @Test
    public void choosingAPresetAppliesItMovesTheChartAndIsShownAgain() throws Exception {
        ViewGroup content = main.findViewById(R.id.main_view);
        // The equalizer view is the topmost child of the main view.
        assertSame(screen, content.getChildAt(content.getChildCount() - 1));
        RecyclerView list = screen.findViewById(R.id.rcv_frm_equalizer__list_equalizer);
        // A separate equalizer supplies the expected preset count, names and levels.
        Equalizer device = new Equalizer(0, 0);
        // One row per device preset, plus the Custom row at position 0.
        assertEquals(device.getNumberOfPresets() + 1, list.getAdapter().getItemCount());
        assertEquals("Custom", presetName(0).getText().toString());
        assertTrue(presetName(0).getHeight() >= presetName(0).getLineHeight()); // shown whole under its icon

        // List positions run one past preset numbers, so cell 2 is preset 1.
        tap(cell(2));
        // Reads preset 1's five band levels as the expected curve.
        device.usePreset((short) 1);
        short[] classical = new short[5];
        for (short band = 0; band < 5; band++) classical[band] = device.getBandLevel(band);
        assertEquals(device.getPresetName((short) 1), presetName(2).getText().toString());
        assertArrayEquals(classical, bands());
        assertArrayEquals(classical, chart());
        assertEquals(SELECTED, presetName(2).getCurrentTextColor());

        tap(screen.findViewById(R.id.img_frm_equalizer__img_back));
        // Back removes the fragment found by its tag.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("FRG_EQUALIZER"));
        reopen();
        // The reopened screen shows the applied preset and its selection again.
        assertArrayEquals(classical, chart());
        assertEquals(SELECTED, presetName(2).getCurrentTextColor());
        device.release();
    }

    @Test
    public void draggingABandSetsItWithinTheLimitsAndTheCustomEntryKeepsTheCurve() throws Exception {
        View chart = screen.findViewById(R.id.chart_frm_equalizer__chart_equalizer);
        // From the chart's middle, which is the middle band, a drag up by 0.9 of the height ends
        // above the view, and the level stops at 900.
        drag(chart, 0.5f, 0.5f, -0.9f);
        assertArrayEquals(new short[]{0, 0, 900, 0, 0}, bands());
        assertArrayEquals(new short[]{0, 0, 900, 0, 0}, chart());
        // Any drag selects the Custom row.
        assertEquals(SELECTED, presetName(0).getCurrentTextColor());
        // From an eighth down, a drag down by 0.9 ends below the view at 1.025, and the level
        // stops at -900.
        drag(chart, 0.5f, 0.125f, 0.9f);
        assertArrayEquals(new short[]{0, 0, -900, 0, 0}, bands());

        // Switching to another preset and back to Custom brings the dragged curve back on both the
        // chart and the equalizer.
        tap(cell(3));
        tap(cell(0));
        assertArrayEquals(new short[]{0, 0, -900, 0, 0}, chart());
        assertArrayEquals(new short[]{0, 0, -900, 0, 0}, bands());
    }

    @Test
    public void theDialsSetTheStrengthsAndAreShownAgain() throws Exception {
        // A quarter turn clockwise is 12 of the dial's 40 steps, 25 strength each; the bass
        // boost starts at 25, one step.
        drag(screen.findViewById(R.id.croller_frm_equalizer__bass), 0, 0.5f, 0);
        // The virtualizer dial starts at 0, so the same turn gives 12 × 25 = 300; bass gives 25 +
        // 300 = 325.
        drag(screen.findViewById(R.id.croller_frm_equalizer__chess), 0, 0.5f, 0);
        assertEquals(325, service.get().getBassBoost().getRoundedStrength());
        assertEquals(300, service.get().getVirtualizer().getRoundedStrength());

        tap(screen.findViewById(R.id.img_frm_equalizer__img_back));
        reopen();
        // After reopening, the dial continues from 325, so another quarter turn gives 625.
        drag(screen.findViewById(R.id.croller_frm_equalizer__bass), 0, 0.5f, 0);
        assertEquals(625, service.get().getBassBoost().getRoundedStrength());
    }

    @Test
    public void theVolumeBarSetsAndFollowsTheMusicStream() throws Exception {
        AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
        SeekBar bar = screen.findViewById(R.id.seek_frm_equalizer__volume);
        // The bar's range matches the music stream's.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
        bar.setProgress(3);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The system keeps the volume among its settings, whose observers it tells.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        // Notifying the music volume setting makes the bar read the new volume of 7.
        main.getContentResolver().notifyChange(Settings.System.getUriFor("volume_music_speaker"), null);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(7, bar.getProgress());
    }

    /** Opens the equalizer with the now-playing panel's button. */
    private void reopen() throws Exception {
        tap(main.findViewById(R.id.img_frm_playing__equalizer));
        // screen must be refreshed, because the reopened fragment has a new view.
        screen = fragment().getView();
    }

    private EqualizerFragment fragment() {
        // Null when the fragment isn't attached, as after back.
        return (EqualizerFragment) main.getSupportFragmentManager().findFragmentByTag("FRG_EQUALIZER");
    }

    /** A tap, more than the app's 500 ms after the last one. */
    private static void tap(View view) throws Exception {
        // A fixed 600 ms keeps every tap past the throttle, whatever came before it.
        Thread.sleep(600);
        view.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * A finger put down at (x, y) and moved to (x + 0.5, 0) for a dy of 0, else up by dy; all as
     * fractions of the view's size.
     */
    private static void drag(View view, float x, float y, float dy) {
        float w = view.getWidth(), h = view.getHeight();
        // Example on a 200 × 200 view with x 0, y 0.5 and dy 0: down at (0, 100), moves to (25,
        // 75), (50, 50), (75, 25) and (100, 0), then up at (100, 0).
        float toX = dy == 0 ? w / 2 : x * w, toY = dy == 0 ? 0 : (y + dy) * h;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x * w, y * h, 0));
        // Four even steps, 1 ms apart, so the view sees a continuous move before the up at t + 5.
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE,
                    x * w + (toX - x * w) * i / 4, y * h + (toY - y * h) * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_UP, toX, toY, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private View cell(int position) {
        RecyclerView list = screen.findViewById(R.id.rcv_frm_equalizer__list_equalizer);
        // The holder exists only once the row is laid out, hence the scroll and idle before the
        // lookup.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private TextView presetName(int position) {
        // The name is the row's second child, under its icon.
        return (TextView) ((ViewGroup) cell(position)).getChildAt(1);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private short[] bands() {
        short[] levels = new short[5];
        for (short band = 0; band < 5; band++) levels[band] = service.get().getEqualizer().getBandLevel(band);
        return levels;
    }

    private short[] chart() {
        short[] levels = new short[5];
        // The chart's first line holds one point per band, and each point's y is that band's
        // level.
        for (int i = 0; i < 5; i++) levels[i] = (short) fragment().chartData.getLines().get(0).getValues().get(i).getY();
        return levels;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        // Depth-first; returns the first match, or null when none is found.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
