/*
 * Drives the main screen's Playlist tab through real taps under Robolectric and checks both what
 * the tab shows and what the media store holds. Each test opens the screen with async tasks run
 * inline. tab() switches the pager and reads the list's texts, and tap() clicks, starts the music
 * service if the click asked for one, and lets time pass. create and createWith walk the create
 * dialog and then the song picker. The service controller lives in a static field that tap() sets
 * and stopService() clears, so every test that plays leaves through @After. Counts are read by
 * position: countAfter expects a list's count text right after its name.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alrozo.musicplayer.mp3player.freemusic.MainScreen;
import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.activity.MainActivity;
import com.alrozo.musicplayer.mp3player.freemusic.dialog.CreatePlaylistDialog;
import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import host.MediaScanner;
import host.WavFiles;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The Playlist tab as a user works it: smart lists, create, add songs, open and play, delete, favourite. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistsTest {
    /**
     * Kept so a test can drive the activity's lifecycle itself, as the Most played test does when
     * it pauses, stops and destroys the screen.
     */
    private ActivityController<MainActivity> screen;
    private MainActivity main;
    private MediaScanner media;
    /**
     * Static because tap() is static; it is set only by the first tap that starts the service
     * while no instance exists.
     */
    private static ServiceController<Service_Music> service;

    @Before
    public void openTheMainScreen() throws Exception {
        // The player's disc and the detail's swipe hint animate without end; frames come with the clock.
        ShadowChoreographer.setPaused(true);
        // AsyncTasks run at once on the calling thread, so lists loaded in the background are
        // filled before a tap returns; one test swaps this for a queue.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The songs go into the media store before the screen opens; the tests rely on three of
        // them, Morning Light, River Song and Night Drive, as the Recently added count of 3 shows.
        media = MainScreen.songs();
        screen = MainScreen.open();
        main = screen.get();
    }

    /** The service's instance is static: it leaves with the test, as the system ends it with the app. */
    @After
    public void stopService() {
        if (service != null) service.destroy();
        service = null;
    }

    /** Lets time pass in frame steps, so layout and animation frames run between the tasks. */
    private static void idle(int ms) {
        // Steps 16 ms at a time, rounding up: idle(100) runs 7 steps (i = 0, 16, …, 96), 112 ms in
        // all, and idle(0) runs none.
        for (int i = 0; i < ms; i += 16) ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    /** A user's tap: the app throttles taps closer than half a second (by the wall clock). The system starts a service the tap asked for. */
    private static void tap(View view) throws InterruptedException {
        // Sleep rather than idle, because looper time does not move the wall clock; 510 ms keeps a
        // small margin over the 500 ms limit.
        Thread.sleep(510);
        view.performClick();
        // Takes the oldest start request not yet taken, or null when the tap started nothing.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The service is built once per test; later start requests while an instance exists are
        // taken here but not delivered again.
        if (service != null && Service_Music.getInstance() == null) {
            // Delivers the tap's intent with no flags and start id 1.
            PlaylistsTest.service = Robolectric.buildService(Service_Music.class, service).create().startCommand(0, 1);
        }
        // 600 ms runs 38 frame steps (608 ms), enough for the click's posted work and animations
        // to settle.
        idle(600);
    }

    /** Shows the Playlist tab and returns its texts, in order. */
    private List<String> tab() {
        ((MainFragment) main.getSupportFragmentManager().findFragmentByTag("FRG_CONTENT")).viewPager.setCurrentItem(1);
        // Page 1 is the Playlist tab; 7 frames let the pager move and the list bind its rows.
        idle(100);
        // Only rows the RecyclerView has laid out are read, so every expected name must fit on
        // screen.
        return texts(main.findViewById(R.id.rcv_fragment_playlist__playlists));
    }

    /**
     * Walks the tree depth first, parent before children, so texts come in layout order;
     * visibility is not checked, so hidden views count too.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The list row that shows the given text. */
    private static View row(RecyclerView list, String text) {
        // Returns the first laid-out child whose subtree holds the text exactly; a match on part
        // of a text doesn't count.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        // The failure lists what the list did show, which makes a misspelled or off-screen row
        // easy to spot.
        throw new AssertionError(text + " not in " + texts(list));
    }

    private String current() {
        // getInstance() can be null before the first play (tap() checks for that), and this call
        // would then fail, so call it only after something has played.
        return Service_Music.getInstance().getCurrentSong().getNameSong();
    }

    /** Create playlist, type the name, OK: returns the song picker's view. */
    private View create(String name) throws Exception {
        tab();
        tap(main.findViewById(R.id.lnl_hearder_item_frm2__button_create));
        // The latest dialog is taken, so no other dialog may open between the tap and this line.
        CreatePlaylistDialog dialog = (CreatePlaylistDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name_album)).setText(name);
        tap(dialog.findViewById(R.id.tv_ok_dialog_create_name_album));
        // A further 600 ms before checking that the dialog has closed and the picker is in place.
        idle(600);
        assertFalse(dialog.isShowing());
        // The picker is the fragment tagged FRG_AllSONG; callers look up its song list and Done
        // button in this view.
        return main.getSupportFragmentManager().findFragmentByTag("FRG_AllSONG").getView();
    }

    /** Creates the playlist and picks the songs in the picker, then Done. */
    private void createWith(String name, String... songs) throws Exception {
        View picker = create(name);
        // Each pick is its own tap with its own pause, so picks are never throttled; the order of
        // the names sets the order of the taps.
        for (String song : songs) tap(row((RecyclerView) picker.findViewById(R.id.rcv_fragment_songs__songs), song));
        tap(picker.findViewById(R.id.tv_frm_all_song__tv_done));
    }

    private int storedPlaylists(String name) {
        // Matches the stored name exactly, so a second playlist created under the same name would
        // count as 2.
        Cursor cursor = main.getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                new String[]{"_id"}, "name = ?", new String[]{name}, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /** The count shown after a list's name, e.g. "2 Tracks". */
    private static String countAfter(List<String> texts, String name) {
        // Relies on the row putting the count right after the name in tree order: […, "Recently
        // added", "3 Tracks", …] gives "3 Tracks".
        return texts.get(texts.indexOf(name) + 1);
    }

    @Test
    public void theSmartListsCountThePlays() throws Exception {
        List<String> before = tab();
        // Before any play, Recently added holds all three songs and nothing has been played.
        assertEquals("3 Tracks", countAfter(before, "Recently added"));
        assertEquals("0 Tracks", countAfter(before, "Recently played"));
        assertEquals("0 Tracks", countAfter(before, "Most played"));

        // Plays from the first header list's play button; this tap is what starts the service.
        tap(main.findViewById(R.id.recent_hearder_item_frm2__recent_view1).findViewById(R.id.img_recent_view__play));
        String first = current();
        // Next moves to another song, so two distinct songs have now been played.
        tap(main.findViewById(R.id.iv_activity_main__next_song));
        assertFalse(first.equals(current()));

        List<String> after = tab();
        // Two songs played once each give 2 in both Recently played and Most played.
        assertEquals("2 Tracks", countAfter(after, "Recently played"));
        assertEquals("2 Tracks", countAfter(after, "Most played"));
        assertEquals("0 Tracks", countAfter(after, "Favorites"));

        // Recently played opens newest first
        tap(main.findViewById(R.id.recent_hearder_item_frm2__recent_view2).findViewById(R.id.img_recent_view__icon));
        // Reads the detail fragment's own song list, not the tab's.
        List<String> recent = texts(main.getSupportFragmentManager().findFragmentByTag("FRG_DETAIL_ITEM").getView()
                .findViewById(R.id.rcv_frg_detail_item__songs));
        // Both songs must be listed: if first were missing its index would be -1, and no index is
        // below that.
        assertTrue(recent.toString(), recent.indexOf(current()) < recent.indexOf(first) && recent.indexOf(current()) >= 0);
    }

    @Test
    public void createStoresThePlaylistUnderTheTypedNameAndOpensThePicker() throws Exception {
        View picker = create("Road trip");
        // The playlist is stored as soon as OK is pressed, before any song is picked.
        assertEquals(1, storedPlaylists("Road trip"));
        List<String> songs = texts(picker.findViewById(R.id.rcv_fragment_songs__songs));
        // The picker offers the whole library, checked by all three titles.
        assertTrue(songs.toString(), songs.containsAll(List.of("Morning Light", "River Song", "Night Drive")));
    }

    @Test
    public void thePickedSongsGoIntoThePlaylist() throws Exception {
        createWith("Road trip", "River Song", "Morning Light");
        assertEquals("2 tracks added to the playlist", ShadowToast.getTextOfLatestToast());
        // Playlists a user created are shown with a bullet and two spaces before the name.
        assertEquals("2 Tracks", countAfter(tab(), "•  Road trip"));
    }

    @Test
    public void anOpenedPlaylistListsItsSongsInOrderAndPlays() throws Exception {
        createWith("Road trip", "River Song", "Morning Light");
        tap(row((RecyclerView) main.findViewById(R.id.rcv_fragment_playlist__playlists), "•  Road trip"));
        View detail = main.getSupportFragmentManager().findFragmentByTag("FRG_DETAIL_ITEM").getView();
        RecyclerView songs = detail.findViewById(R.id.rcv_frg_detail_item__songs);
        List<String> shown = texts(songs);
        // Order follows the picks: River Song was picked first.
        assertTrue(shown.toString(), shown.indexOf("River Song") < shown.indexOf("Morning Light"));
        assertTrue(texts(detail).contains("2 Tracks"));

        // Playing from the detail loads only this playlist's two songs into the service.
        tap(row(songs, "Morning Light"));
        assertEquals("Morning Light", current());
        assertEquals(2, Service_Music.getInstance().getPlaylist().size());
        tap(detail.findViewById(R.id.rll_frg_detail_item__shuffle));
        // With two songs, shuffle from Morning Light is expected to land on River Song.
        assertEquals("River Song", current());
    }

    @Test
    public void aMemberThatIsNoMusicStaysWhenThePlaylistOpens() throws Exception {
        createWith("Road trip", "Night Drive");
        // A second audio file titled Talk is scanned from a Podcasts folder; it never goes through
        // the picker.
        media.scan(WavFiles.write(new File(Environment.getExternalStorageDirectory(), "Podcasts/talk.wav"), 40, 300, "Talk", "Kai Moon", "Voices"));
        // Members are addressed under the playlist's row id, looked up by its name.
        Uri members = MediaStore.Audio.Playlists.Members.getContentUri("external", id(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, "name", "Road trip"));
        ContentValues talk = new ContentValues();
        talk.put("audio_id", id(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "title", "Talk"));
        talk.put("play_order", 9);
        // The member is inserted straight through the provider, next to the one the app added.
        main.getContentResolver().insert(members, talk);
        tap(row((RecyclerView) main.findViewById(R.id.rcv_fragment_playlist__playlists), "•  Road trip"));
        assertTrue(texts(main.getSupportFragmentManager().findFragmentByTag("FRG_DETAIL_ITEM").getView()).contains("Night Drive"));
        Cursor cursor = main.getContentResolver().query(members, new String[]{"audio_id"}, null, null, null);
        // Two member rows remain: opening the playlist must leave the Talk member in the store.
        assertEquals(2, cursor.getCount());
        cursor.close();
    }

    private long id(Uri table, String column, String value) {
        // Assumes at least one row matches; moveToFirst's result is not checked, so the name must
        // be present.
        Cursor cursor = main.getContentResolver().query(table, new String[]{"_id"}, column + " = ?", new String[]{value}, null);
        cursor.moveToFirst();
        long id = cursor.getLong(0);
        cursor.close();
        return id;
    }

    @Test
    public void closingTheAppBeforeMostPlayedHasItsSongsIsNoCrash() throws Exception {
        tab();
        // A large library: the songs are read only once the app has closed.
        List<Runnable> reads = new ArrayList<>();
        // reads collects every task the executor is given; none runs until the forEach below.
        ShadowPausedAsyncTask.overrideExecutor(reads::add);
        // The third header list's icon opens its detail, whose song read is now queued.
        tap(main.findViewById(R.id.recent_hearder_item_frm2__recent_view3).findViewById(R.id.img_recent_view__icon));
        // Held so its state can be checked once the activity is gone.
        Fragment detail = main.getSupportFragmentManager().findFragmentByTag("FRG_DETAIL_ITEM");
        screen.pause().stop().destroy();
        // The queued reads run now, after destroy, and any exception they throw fails the test.
        reads.forEach(Runnable::run);
        idle(100);
        // The fragment has no activity left, so it was let go along with the screen.
        assertNull(detail.getActivity());
    }

    @Test
    public void aDeletedPlaylistLeavesTheTab() throws Exception {
        createWith("Road trip", "Night Drive");
        // performLongClick skips tap(), so the throttle pause is done here by hand.
        Thread.sleep(510);
        row((RecyclerView) main.findViewById(R.id.rcv_fragment_playlist__playlists), "•  Road trip").performLongClick();
        // Lets the confirmation dialog come up.
        idle(300);
        // The positive button confirms the delete.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(tab().contains("•  Road trip"));
        // The delete reaches the store, not just the tab.
        assertEquals(0, storedPlaylists("Road trip"));
    }

    @Test
    public void theFavouriteToggleFillsAndEmptiesTheFavouritesPlaylist() throws Exception {
        tab();
        tap(main.findViewById(R.id.recent_hearder_item_frm2__recent_view1).findViewById(R.id.img_recent_view__play));
        // The first tap adds the playing song to Favorites, shown as "1 Tracks".
        tap(main.findViewById(R.id.img_frm_playing__add_favorite));
        assertEquals("1 Tracks", countAfter(tab(), "Favorites"));
        // A second tap on the same toggle takes it out again.
        tap(main.findViewById(R.id.img_frm_playing__add_favorite));
        assertEquals("0 Tracks", countAfter(tab(), "Favorites"));
    }
}
