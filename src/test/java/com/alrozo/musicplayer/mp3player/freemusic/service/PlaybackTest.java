/*
 * Drives playback end to end: a tap on a song of the main screen starts Service_Music, which the
 * test builds itself from the started intent. The tests then work the mini player, the full
 * player, the notification actions, audio focus, the queue and the sleep timer, and check that the
 * service, the views and the play stores agree. The helpers share the screen, main and service
 * fields, so play must run before any helper that reads them. tearDown destroys both controllers
 * and resets the static AppState flags so that no shuffle or repeat state carries into the next
 * test. Time only moves when a helper idles the main looper in 10 ms steps, and each tap first
 * waits half a second of wall time because of the app's tap limit.
 */
package com.alrozo.musicplayer.mp3player.freemusic.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.alrozo.musicplayer.mp3player.freemusic.MainScreen;
import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.activity.MainActivity;
import com.alrozo.musicplayer.mp3player.freemusic.listeners.AppState;
import com.alrozo.musicplayer.mp3player.freemusic.loader.PlaylistSongs;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.provider.MostPlayedStore;
import com.alrozo.musicplayer.mp3player.freemusic.provider.PlayHistoryStore;
import com.alrozo.musicplayer.mp3player.freemusic.util.AppPreferences;
import com.alrozo.musicplayer.mp3player.freemusic.view_and_support.PlaylistPlayingView;
import com.alrozo.musicplayer.mp3player.freemusic.view_and_support.RecycleViewSwipeToLeftClose;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.images.Artwork;
import org.jaudiotagger.tag.images.ArtworkFactory;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import host.MediaButtons;
import host.WavFiles;

/** Playing the scanned songs from the main screen: the service, the mini and the full player, the notification, the sleep timer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MediaButtons.Session.class, MediaButtons.Controller.class})
public class PlaybackTest {
    // The application through which started-service intents, popups and system services are looked
    // up.
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> screen;
    private ServiceController<Service_Music> serviceController;
    private MainActivity main;
    private Service_Music service;

    @After
    public void tearDown() {
        // Either controller stays null in a test that never calls play.
        if (screen != null) screen.pause().stop().destroy();
        if (serviceController != null) serviceController.destroy();
        // These flags are static, so without this reset a test's repeat or shuffle state would
        // still hold in the next test.
        AppState.shuffleEnabled = AppState.repeatOne = AppState.repeatAll = AppState.playbackActive = false;
    }

    /** Opens the main screen and taps the first song of the Tracks page, Morning Light (the queue: Morning Light, Night Drive, River Song). */
    private void playFirstSong() throws Exception {
        MainScreen.songs();
        play("Morning Light");
    }

    /** Opens the main screen and taps the song of the Tracks page with the given title. */
    private void play(String title) throws Exception {
        screen = MainScreen.open();
        main = screen.get();
        // The player's artwork turns for ever; with frames on their own, each frame would move the clock on.
        ShadowChoreographer.setPaused(true);
        // Runs the app's AsyncTasks inline, so the song list is filled before the row lookup.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // If no row has this title, find returns null and the loop below throws.
        View row = find(main.findViewById(R.id.main_content), R.id.txv_item_song__name, title);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        tap(row);
        // The system creates the service that the app started; 200 ms later the app hands it the songs.
        serviceController = Robolectric.buildService(Service_Music.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        service = serviceController.get();
        // Covers the 200 ms until the songs are handed over, plus time for playback to begin.
        idle(300);
        assertPlaying(title);
    }

    // Depth first, returning the first view that has both the id and the exact text; the id is
    // tested first, so the cast to TextView only applies to views with that id.
    private static View find(View view, int id, String text) {
        if (view.getId() == id && ((TextView) view).getText().toString().equals(text)) return view;
        // A view that is not a ViewGroup skips the loop and yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), id, text);
            if (found != null) return found;
        }
        return null;
    }

    /** Lets time pass in steps of 10 ms, each with its frame (a frame holds back the messages posted behind a layout request). */
    private static void idle(long ms) {
        // The loop rounds up to whole steps: idle(16) runs two 10 ms steps, 20 ms in all.
        for (long i = 0; i < ms; i += 10) ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
    }

    /** Taps a view; the app lets through one tap each half second of wall time. */
    private void tap(int id) throws Exception {
        tap(main.findViewById(id));
    }

    private static void tap(View view) throws Exception {
        // 510 ms puts each tap just past the half-second limit, so two taps in a row are never
        // dropped.
        Thread.sleep(510);
        view.performClick();
        // Gives the click's posted work 100 ms to run.
        idle(100);
    }

    /** Draws frames, as the screen does while a panel slides. */
    private void frames(int count) {
        // Drawing the decor view into an offscreen bitmap runs the draw passes that move the
        // sliding panel; each frame is preceded by 16 ms, which idle rounds up to 20.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < count; i++) {
            idle(16);
            main.getWindow().getDecorView().draw(canvas);
        }
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void assertPlaying(String title) {
        // Service, mini player and full player are checked together, so one call confirms that all
        // three agree.
        assertTrue(service.isPlaying());
        assertEquals(title, service.getCurrentSong().getNameSong());
        assertEquals(title, text(R.id.tv_activity_main__name_song));
        assertEquals(title, text(R.id.tv_play_song__name));
    }

    /** Touches the full player's seek bar where it stands for the given time; returns the time it took. */
    private int seek(int ms) {
        SeekBar bar = main.findViewById(R.id.iv_play_song__seekbar);
        // Maps the time onto the padded track. For example, with 10 px padding on each side, a
        // width of 320 and a max of 40000, 20500 ms gives x = 10 + 300 × 0.5125 = 163.75.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * (float) ms / bar.getMax();
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a plain touch with no drag.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 5, 0));
        idle(100);
        // Allows one percent of max either way, because the float x is turned back into a
        // whole-number progress.
        assertEquals(ms, bar.getProgress(), bar.getMax() / 100);
        // The progress the bar really took may differ a little from ms, so callers compare the
        // player against this value.
        return bar.getProgress();
    }

    /** Sends a notification action: the media button receiver starts the service with it, as the system delivers it. */
    private void press(PendingIntent action) throws Exception {
        // The same wait as tap, so that the pressed action is not dropped.
        Thread.sleep(510);
        action.send();
        Intent started = null;
        // Polls up to 80 times, 25 ms of sleep plus 10 ms of idle each, until the receiver has
        // started the service.
        for (int i = 0; started == null && i < 80; i++) {
            Thread.sleep(25);
            idle(10);
            started = shadowOf(app).getNextStartedService();
        }
        // The service was built by the test, so the started intent is handed to it directly as
        // start id 2.
        service.onStartCommand(started, 0, 2);
        // Gives the command 600 ms to take effect.
        idle(600);
    }

    private static List<Long> ids(Cursor cursor) {
        List<Long> ids = new ArrayList<>();
        while (cursor.moveToNext()) ids.add(cursor.getLong(cursor.getColumnIndex("songid")));
        cursor.close();
        return ids;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCoverInASongsTagsShowsInTheFullPlayer() throws Exception {
        // An opaque red, compared pixel for pixel below.
        int red = 0xFFCC3333;
        Bitmap cover = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        cover.eraseColor(red);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        cover.compress(Bitmap.CompressFormat.PNG, 100, png);
        File file = WavFiles.write(new File(Environment.getExternalStorageDirectory(), "Music/cover.wav"), 31, 440, "Covered", "Ana Ruiz", "Covers");
        AudioFile song = AudioFileIO.read(file);
        Artwork art = ArtworkFactory.getNew();
        art.setBinaryData(png.toByteArray());
        art.setMimeType("image/png");
        // The PNG becomes the tag's artwork, and commit writes it into the file before the scan.
        song.getTag().setField(art);
        song.commit();
        MainScreen.songs().scan(file);
        play("Covered");
        ImageView header = main.findViewById(R.id.iv_play_song__header);
        // Glide reads and decodes the art on threads of its own.
        for (int i = 0; i < 100 && centre(header.getDrawable()) != red; i++) {
            // Tries up to 100 times; a drawable with empty bounds reads as 0 and keeps the loop
            // going.
            Thread.sleep(20);
            idle(20);
        }
        assertEquals(View.VISIBLE, header.getVisibility());
        // Asserted again because the loop also ends after 100 tries without finding the colour.
        assertEquals(red, centre(header.getDrawable()));
    }

    /** The colour at the middle of a drawable, drawn at its bounds. */
    private static int centre(Drawable drawable) {
        Rect bounds = drawable.getBounds();
        // With empty bounds, before an image is laid out, createBitmap would get zero sizes; 0
        // never equals the opaque red.
        if (bounds.isEmpty()) return 0;
        // A bitmap of right by bottom holds the drawable drawn at its bounds, so the centre pixel
        // always lies inside it.
        Bitmap drawn = Bitmap.createBitmap(bounds.right, bounds.bottom, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(drawn));
        return drawn.getPixel(bounds.centerX(), bounds.centerY());
    }

    @Test
    public void aTappedSongPlaysInTheMiniAndTheFullPlayerAndCounts() throws Exception {
        playFirstSong();
        assertEquals("Ana Ruiz", text(R.id.tv_activity_main__name_artist));
        assertEquals("Ana Ruiz", text(R.id.tv_play_song__artist));
        assertEquals("0:34", text(R.id.tv_play_song__2));
        tap(R.id.lnl_activity_main__bottom);
        // Sixty frames of about 20 ms each give the panel time to finish opening.
        frames(60);
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, ((SlidingUpPanelLayout) main.findViewById(R.id.sliding_layout)).getPanelState());

        // Pausing first means the seek lands while the player stands still, so its position can be
        // compared exactly.
        tap(R.id.iv_play_song__play_pause);
        assertFalse(service.isPlaying());
        int at = seek(20500);
        assertEquals(at, service.mediaPlayer.getCurrentPosition());
        assertEquals("0:20", text(R.id.tv_play_song__1));
        tap(R.id.iv_activity_main__play_pause_song);
        assertTrue(service.isPlaying());
        // The play tap ends with 100 ms of idle, so the position has moved on by exactly that much
        // since resuming.
        assertEquals(at + 100, service.mediaPlayer.getCurrentPosition());

        tap(R.id.img_frm_playing__add_favorite);
        long favorites = AppPreferences.getFavoritePlaylistId(main);
        assertEquals("Morning Light", PlaylistSongs.getPlaylistSongs(main, favorites).get(0).getNameSong());
        // A second tap on the same button takes the song out of the favourites again.
        tap(R.id.img_frm_playing__add_favorite);
        assertTrue(PlaylistSongs.getPlaylistSongs(main, favorites).isEmpty());

        long id = service.getCurrentSong().getIdSong();
        // Only one song has played, so each store holds just its id.
        assertEquals(List.of(id), ids(MostPlayedStore.getInstance(main).getTopSongs(50)));
        assertEquals(List.of(id), ids(PlayHistoryStore.getInstance(main).getRecentSongIds("50")));
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals("Morning Light", shown.extras.getString(Notification.EXTRA_TITLE));
        // The notification's channel must exist in the notification manager.
        assertNotNull(((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(shown.getChannelId()));
    }

    @Test
    public void nextPreviousAndCompletionFollowShuffleAndRepeat() throws Exception {
        playFirstSong();
        // The queue runs Morning Light, Night Drive, River Song, in Tracks order.
        tap(R.id.iv_activity_main__next_song);
        assertPlaying("Night Drive");
        tap(R.id.iv_play_song__previous);
        assertPlaying("Morning Light");
        // next while paused plays the next song, not the paused one
        tap(R.id.iv_play_song__play_pause);
        tap(R.id.iv_play_song__next);
        assertPlaying("Night Drive");

        // Seeking near the end and idling half a second lets the track complete, and completion
        // moves to the next song.
        seek(37700);
        idle(500);
        assertPlaying("River Song");
        seek(44700);
        idle(500);
        // When the last song completes with repeat off, playback stops instead of wrapping.
        assertFalse(service.isPlaying());

        tap(R.id.iv_activity_main__play_pause_song);
        // One tap on repeat turns on repeat all.
        tap(R.id.iv_play_song__repeat);
        assertTrue(AppState.repeatAll);
        seek(44700);
        idle(500);
        // With repeat all, completing the last song wraps round to the first.
        assertPlaying("Morning Light");
        // A second tap switches to repeat one.
        tap(R.id.iv_play_song__repeat);
        assertTrue(AppState.repeatOne);
        seek(33700);
        idle(500);
        assertPlaying("Morning Light");
        // Repeat one restarts the same song from its beginning.
        assertTrue(service.mediaPlayer.getCurrentPosition() < 500);

        tap(R.id.iv_play_song__random);
        List<String> played = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            tap(R.id.iv_activity_main__next_song);
            played.add(service.getCurrentSong().getNameSong());
        }
        List<String> inOrder = new ArrayList<>();
        for (int i = 0; i < 10; i++) inOrder.add(new String[]{"Night Drive", "River Song", "Morning Light"}[i % 3]);
        // Ten nexts with shuffle on must not match the plain cyclic order; the message shows what
        // played.
        assertFalse(played.toString(), played.equals(inOrder));
    }

    @Test
    public void losingFocusOrTheHeadphonesPauses() throws Exception {
        playFirstSong();
        // Takes the listener from the service's last focus request, so focus changes can be fed in
        // directly.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf((AudioManager) main.getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(service.isPlaying());
        // The pause also shows in the mini player, whose button drawable drops to level 0.
        assertEquals(0, ((android.widget.ImageView) main.findViewById(R.id.iv_activity_main__play_pause_song)).getDrawable().getLevel());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(service.isPlaying());

        // A loss that allows ducking keeps playing at half volume, and the gain that follows
        // restores full volume.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertTrue(service.isPlaying());
        assertEquals(0.5f, shadowOf(service.mediaPlayer).getLeftVolume(), 0);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(1f, shadowOf(service.mediaPlayer).getLeftVolume(), 0);

        // After a permanent loss, a later gain does not resume playback.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertFalse(service.isPlaying());

        tap(R.id.iv_activity_main__play_pause_song);
        assertTrue(service.isPlaying());
        // The becoming-noisy broadcast, sent when the audio output switches away from headphones,
        // pauses playback.
        main.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        idle(100);
        assertFalse(service.isPlaying());
        tap(R.id.iv_activity_main__play_pause_song);
        assertPlaying("Morning Light");
    }

    @Test
    public void theNotificationsButtonsGoThroughTheMediaSession() throws Exception {
        playFirstSong();
        tap(R.id.iv_activity_main__play_pause_song);
        Notification paused = shadowOf(service).getLastForegroundNotification();
        // Action 1's title follows the play state: Play while paused, Pause while playing.
        assertEquals("Play", paused.actions[1].title.toString());
        press(paused.actions[1].actionIntent);
        assertPlaying("Morning Light");

        Notification playing = shadowOf(service).getLastForegroundNotification();
        assertEquals("Pause", playing.actions[1].title.toString());
        // The actions run previous (0), play/pause (1), next (2) and stop (3); the same
        // notification's intents still work after newer notifications replace it.
        press(playing.actions[2].actionIntent);
        assertPlaying("Night Drive");
        press(playing.actions[0].actionIntent);
        assertPlaying("Morning Light");
        press(playing.actions[1].actionIntent);
        assertFalse(service.isPlaying());
        press(playing.actions[3].actionIntent);
        // The stop action makes the service stop itself.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void theNextStartShowsTheLastSongAtItsPosition() throws Exception {
        playFirstSong();
        tap(R.id.iv_activity_main__next_song);
        tap(R.id.iv_activity_main__play_pause_song);
        int at = seek(12500);
        // The app and its service end, as when the system stops them: the player is let go.
        MediaPlayer player = service.mediaPlayer;
        screen.pause().stop().destroy();
        serviceController.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        // Cleared by hand, as tearDown does, before the screen opens again.
        AppState.playbackActive = false;

        // The choreographer runs while the screen opens, so its first layout and frames happen,
        // and is then paused again as in play.
        ShadowChoreographer.setPaused(false);
        screen = MainScreen.open();
        main = screen.get();
        ShadowChoreographer.setPaused(true);
        assertEquals("Night Drive", text(R.id.tv_activity_main__name_song));
        assertEquals("The Lamps", text(R.id.tv_activity_main__name_artist));
        // The mini player's seek bar comes back at the position saved before the app ended.
        assertEquals(at, ((SeekBar) main.findViewById(R.id.seek_activity_main__progress)).getProgress());
        tap(R.id.iv_activity_main__play_pause_song);
        // The tap starts the service afresh, and the test builds it as play does.
        serviceController = Robolectric.buildService(Service_Music.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        service = serviceController.get();
        idle(300);
        assertPlaying("Night Drive");
        // The app hands the songs to the service 200 ms after the tap, 400 ms ago.
        assertEquals(at + 200, service.mediaPlayer.getCurrentPosition(), 20);
    }

    @Test
    public void theQueueListsThePlayingSongsPlaysOneTappedOpensItsMenuAndClosesOnASwipeThatPlaysNoRow() throws Exception {
        playFirstSong();
        tap(R.id.lnl_activity_main__bottom);
        frames(60);
        tap(R.id.img_frm_playing__playlist);
        frames(30);
        ViewGroup queue = main.findViewById(R.id.rcv_fragment_playing_playlist__songs);
        // Three rows, one for each queued song.
        assertEquals(3, queue.getChildCount());
        View row = find(queue, R.id.txv_item_song__name, "River Song");
        while (row.getParent() != queue) row = (View) row.getParent();
        tap(row);
        assertPlaying("River Song");

        // The more button opens a popup window, read back as the latest one the application shows.
        tap(row.findViewById(R.id.img_allsong_item__more));
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.txv_popup_song_more__setRingtone));
        // The ringtone becomes the media store URI of the song's id.
        assertEquals(Uri.parse("content://media/external/audio/media/" + service.getCurrentSong().getIdSong()),
                RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_RINGTONE));

        // A left swipe over the first row (Morning Light), away from its more button, closes the queue and plays no row.
        Thread.sleep(510);
        long now = SystemClock.uptimeMillis();
        // Down at x 200, then 100 px left and 5 px down within 50 ms, then up 10 ms later.
        queue.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 40, 0));
        queue.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 45, 0));
        queue.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, 100, 45, 0));
        frames(60);
        // The swipe closes the queue: its view is no longer attached.
        assertFalse(PlaylistPlayingView.getInstance().isAttached());
        assertPlaying("River Song");
    }

    @Test
    public void aSlowSwipeClosesTheQueueOnceAndATapDoesNot() {
        // An array, so the lambda can count the calls.
        int[] closed = {0};
        RecycleViewSwipeToLeftClose queue = new RecycleViewSwipeToLeftClose(app);
        queue.setCloseListener(() -> closed[0]++);
        long now = SystemClock.uptimeMillis();
        queue.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 40, 0));
        // Moves at x 230, 190 and 150, at 70, 110 and 150 ms after the down: 150 px to the left
        // within 200 ms.
        for (int x = 230; x >= 150; x -= 40) queue.dispatchTouchEvent(MotionEvent.obtain(now, now + 300 - x, MotionEvent.ACTION_MOVE, x, 42, 0));
        queue.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 150, 42, 0));
        assertEquals(1, closed[0]);
        // Half a second later a down and an up at the same point make a tap, which must not add a
        // second close.
        queue.dispatchTouchEvent(MotionEvent.obtain(now + 500, now + 500, MotionEvent.ACTION_DOWN, 250, 45, 0));
        queue.dispatchTouchEvent(MotionEvent.obtain(now + 500, now + 550, MotionEvent.ACTION_UP, 250, 45, 0));
        assertEquals(1, closed[0]);
    }

    @Test
    public void aMediaIdThatIsNoNumberLeavesTheServiceAsItIs() throws Exception {
        playFirstSong();
        // The title given as the media id cannot be read as a number, and the song already playing
        // goes on.
        new MediaSessionCallbackImpl(service).onPlayFromMediaId("Morning Light", null);
        assertPlaying("Morning Light");
    }

    @Test
    public void aSongInAParcelKeepsItsIdLengthAndDatesAndOneWithNoneSpoilsNoOther() {
        Parcel parcel = Parcel.obtain();
        // A song with no fields set is written first; reading it back must use up exactly what it
        // wrote, or the second song would be read from the wrong place.
        new SongsMusicStruct().writeToParcel(parcel, 0);
        new SongsMusicStruct(7, 3, "Morning Light", "Ana Ruiz", "First Steps", 34000, "/m.wav", "m.wav", 0, "", 100, 200).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The empty song's id comes back as null.
        assertNull(SongsMusicStruct.CREATOR.createFromParcel(parcel).getIdSong());
        SongsMusicStruct song = SongsMusicStruct.CREATOR.createFromParcel(parcel);
        // The id, album id, length and both dates survive the round trip.
        assertEquals(List.of(7L, 3L, 34000L, 100L, 200L), List.of(song.getIdSong(), song.getIdAbum(), song.getDurationSong(), song.getDate_added(), song.getDate_modified()));
        assertEquals("Morning Light", song.getNameSong());
    }

    @Test
    public void theSleepTimerStopsPlaybackWhenItsTimeComes() throws Exception {
        playFirstSong();
        tap(R.id.img_frm_playing__img_setting);
        ListView menu = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("Sleep timer", ((TextView) find(menu, R.id.title, "Sleep timer")).getText().toString());
        // Clicks the item at position 0.
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        idle(300);
        // The dialog is found by the tag under which the app shows it.
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Sample Fragment");
        ((Spinner) dialog.getDialog().findViewById(R.id.spn_time_sleep)).setSelection(4);
        long now = System.currentTimeMillis();
        tap(dialog.getDialog().findViewById(R.id.txv_sleep_timer_popup_start));

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The tap waits half a second before starting the timer; adding one minute before cutting
        // to whole minutes accepts a delay of 5 or 6.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(alarm.getTriggerAtMs() - now + 60_000);
        assertTrue(String.valueOf(minutes), minutes == 5 || minutes == 6);
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // The timer's notification is read back by id 123.
        Notification timer = shadowOf(notifications).getNotification(123);
        assertNotNull(timer.getChannelId());
        assertNotNull(notifications.getNotificationChannel(timer.getChannelId()));
        assertTrue(service.isPlaying());

        // Firing the alarm's intent by hand, then polling up to 20 times until playback has
        // stopped.
        alarm.operation.send();
        for (int i = 0; i < 20 && service.isPlaying(); i++) {
            Thread.sleep(25);
            idle(10);
        }
        assertFalse(service.isPlaying());
        // The timer notification's first action removes the notification, and the poll below waits
        // for that.
        timer.actions[0].actionIntent.send();
        for (int i = 0; i < 20 && shadowOf(notifications).getNotification(123) != null; i++) {
            Thread.sleep(25);
            idle(10);
        }
        assertNull(shadowOf(notifications).getNotification(123));
    }
}
