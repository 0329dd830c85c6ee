/*
 * Drives MainActivity's library pages the way a user does, with no service running until the app
 * asks for one. open() fills the media store, adds rain.wav under Download and starts the screen.
 * tap() clicks after a pause that satisfies the click throttle. settle() advances 4 s of looper
 * time and starts Service_Music from the first service intent. page() finds a tab through the
 * fragment manager, row() and find() locate texts on show, and queue() and playing() read the
 * service's static instance, so every assertion depends on the settle before it.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alrozo.musicplayer.mp3player.freemusic.MainScreen;
import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.activity.MainActivity;
import com.alrozo.musicplayer.mp3player.freemusic.customViews.RecentViewCustomType1;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import host.MediaScanner;
import host.WavFiles;

/**
 * The library tabs as a user browses them, on four songs of three albums, three artists and two
 * folders: each tab lists them, opens its details and plays; search, favourites and the song menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1500dp")
public class BrowsingTest {
    /**
     * Static, so the pause between taps also spans consecutive tests.
     */
    private static long lastTap;
    private ActivityController<MainActivity> screen;
    /**
     * Null until settle() sees the first service start; close() destroys it only if it was built.
     */
    private ServiceController<Service_Music> service;
    private MainActivity main;
    private File rain;
    private MediaScanner media;

    @Before
    public void open() throws Exception {
        // The player's turning artwork would otherwise draw frame after frame without end.
        ShadowChoreographer.setPaused(true);
        // AsyncTasks run at once on the calling thread, so loading finishes within the looper
        // steps that post it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        media = MainScreen.songs();
        rain = new File(Environment.getExternalStorageDirectory(), "Download/rain.wav");
        // A fourth song, alone in its folder, album and artist; the delete test relies on that.
        WavFiles.write(rain, 31, 600, "Rain", "Mia Stone", "Weather");
        media.scan(rain);
        screen = MainScreen.open();
        main = screen.get();
        // Lets the screen load the library before any page is read.
        settle();
    }

    @After
    public void close() {
        if (service != null) service.destroy();
        // Tears down in reverse order of start: the service, then the activity.
        screen.pause().stop().destroy();
    }

    @Test
    public void tracksListEverySongByNameAndPlay() throws Exception {
        View tracks = page(TracksFragment.class);
        // After Play all, the page's texts alternate title and artist, one pair per row.
        List<String> rows = texts(tracks).subList(texts(tracks).indexOf("Play all") + 1, texts(tracks).size());
        assertEquals(Arrays.asList("Morning Light", "Ana Ruiz", "Night Drive", "The Lamps", "Rain", "Mia Stone", "River Song", "Ana Ruiz"), rows);

        // Tapping any row queues every song in title order and plays the tapped one.
        tap(row(tracks, "Night Drive"));
        assertEquals(Arrays.asList("Morning Light", "Night Drive", "Rain", "River Song"), queue());
        assertEquals("Night Drive", playing());
        tap(find(tracks, "Play all"));
        assertEquals("Morning Light", playing());
        tap(find(tracks, "Shuffle play"));
        // Shuffle keeps the same four songs; only the set is compared, since the order varies.
        assertEquals(new HashSet<>(Arrays.asList("Morning Light", "Night Drive", "Rain", "River Song")), new HashSet<>(queue()));
    }

    @Test
    public void searchFiltersByTitleOrArtistAndATapPlays() throws Exception {
        tap(main.findViewById(R.id.img_frg_main__img_search));
        View search = page(AllSongsFragment.class);
        TextView box = search.findViewById(R.id.edt_frm_all_song__search_song);
        // The filter ignores case and also matches artists, so both Ana Ruiz songs stay; the box's
        // own text comes first in texts().
        box.setText("ANA");
        settle();
        assertEquals(Arrays.asList("ANA", "Morning Light", "Ana Ruiz", "River Song", "Ana Ruiz"), texts(search));
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An ACTION_UP at the box's right edge must be handled; the five texts after it show the
        // filter still applies.
        assertTrue(box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, box.getRight() - 1, 1, 0)));
        settle();
        assertEquals(5, texts(search).size());
        box.setText("");
        settle();
        // An empty box drops out of texts(), leaving the eight texts of all four rows.
        assertEquals(8, texts(search).size());

        box.setText("rain");
        settle();
        tap(row(search, "Rain"));
        assertEquals("Rain", playing());
        // A tap from the search page plays the song and brings the main page back.
        assertTrue(page(MainFragment.class).isShown());
    }

    @Test
    public void albumGridOpensAnAlbumAndPlaysIt() throws Exception {
        View albums = page(AlbumFragment.class);
        for (String album : new String[]{"City Lights", "First Steps", "Weather"}) {
            // Each album shows twice: once on a header tile and once in the grid.
            assertEquals(album, 2, Collections.frequency(texts(albums), album));
        }
        // The tile's play button queues just that album's song.
        tap(tilePlay(albums, "Weather"));
        assertEquals(Arrays.asList("Rain"), queue());

        tap(row(albums, "First Steps"));
        View detail = page(DetailFragment.class);
        assertTrue(texts(detail).containsAll(Arrays.asList("First Steps", "Ana Ruiz", "2 Tracks", "Morning Light", "River Song")));
        // The details header must get a picture.
        assertTrue(((ImageView) detail.findViewById(R.id.img_detail_view__background_header)).getDrawable() != null);
        // Shuffle here queues only the album's two songs, which come back in title order.
        tap(detail.findViewById(R.id.rll_frg_detail_item__shuffle));
        assertEquals(Arrays.asList("Morning Light", "River Song"), queue());
        tap(row(detail, "River Song"));
        assertEquals("River Song", playing());
    }

    @Test
    public void artistsShowTheirCountsOpenAndPlay() throws Exception {
        View artists = page(ArtistsFragment.class);
        List<String> texts = texts(artists);
        // lastIndexOf skips the header tiles. A grid row shows the name followed by its album and
        // song counts.
        assertEquals(Arrays.asList("Ana Ruiz", "1 Album", "2 Song"), texts.subList(texts.lastIndexOf("Ana Ruiz"), texts.lastIndexOf("Ana Ruiz") + 3));
        assertEquals(Arrays.asList("The Lamps", "1 Album", "1 Song"), texts.subList(texts.lastIndexOf("The Lamps"), texts.lastIndexOf("The Lamps") + 3));
        tap(tilePlay(artists, "Ana Ruiz"));
        assertEquals(Arrays.asList("Morning Light", "River Song"), queue());

        tap(row(artists, "The Lamps"));
        View detail = page(DetailFragment.class);
        assertTrue(texts(detail).containsAll(Arrays.asList("The Lamps", "1 Albums", "1 Tracks", "Night Drive")));
        tap(row(detail, "Night Drive"));
        // A row in an artist's details queues only that artist's songs.
        assertEquals(Arrays.asList("Night Drive"), queue());
    }

    @Test
    public void foldersHoldingSongsOpenAndPlayInOrder() throws Exception {
        View folders = page(FolderFragment.class);
        assertTrue(texts(folders).containsAll(Arrays.asList("Folders", "Recently added folders", "Music", "Download")));
        FolderFragment folderPage = fragment(FolderFragment.class);
        // Folders are held in the order shown: Music with three songs, then Download with one.
        assertEquals(3, folderPage.folders.get(0).getNumberSongOfFolder());
        assertEquals(1, folderPage.folders.get(1).getNumberSongOfFolder());
        tap(tilePlay(folders, "Download"));
        assertEquals(Arrays.asList("Rain"), queue());

        tap(row(folders, "Music"));
        View detail = page(DetailFragment.class);
        assertTrue(texts(detail).containsAll(Arrays.asList("Music", "3 Tracks", "Morning Light", "Night Drive", "River Song")));
        tap(detail.findViewById(R.id.rll_frg_detail_item__shuffle));
        assertEquals(Arrays.asList("Morning Light", "Night Drive", "River Song"), queue());
        assertEquals("Morning Light", playing());
    }

    @Test
    public void favouriteOnAndOffUpdatesTheTab() throws Exception {
        // Playing a song first makes it the one the now-playing favourite button acts on.
        tap(row(page(TracksFragment.class), "Rain"));
        tap(main.findViewById(R.id.img_frm_playing__add_favorite));
        assertEquals(main.getString(R.string.added_favorite), ShadowToast.getTextOfLatestToast());
        tap(row(page(TracksFragment.class), "Night Drive"));
        tap(main.findViewById(R.id.img_frm_playing__add_favorite));
        View favourites = page(FavoriteFragment.class);
        // Play all here starts Night Drive, so the next toggle below acts on Night Drive.
        tap(find(favourites, "Play all"));
        assertEquals(Arrays.asList("Night Drive", "Rain"), queue());

        // Toggling the playing Night Drive off removes its row while Rain stays.
        tap(main.findViewById(R.id.img_frm_playing__add_favorite));
        assertTrue(texts(favourites).contains("Rain"));
        assertFalse(texts(favourites).contains("Night Drive"));
    }

    @Test
    public void songMenuSetsRingtoneSharesAndDeletesFromEveryList() throws Exception {
        View tracks = page(TracksFragment.class);
        SongsMusicStruct song = null;
        // The Rain entry from the page's own list supplies its media id for the ringtone URI.
        for (SongsMusicStruct each : fragment(TracksFragment.class).songs) if (each.getNameSong().equals("Rain")) song = each;

        menu(tracks, "Rain", R.id.txv_popup_song_more__setRingtone);
        // The ringtone is stored as the song's media-store URI, built from its id.
        assertEquals(Uri.parse("content://media/external/audio/media/" + song.getIdSong()),
                RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_RINGTONE));

        menu(tracks, "Rain", R.id.txv_popup_song_more__share);
        // The share goes through a chooser, whose EXTRA_INTENT holds the send intent.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is shared through the app's file provider, and the URI's path ends in the
        // file's name.
        assertEquals(main.getPackageName() + ".fileProvider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/rain.wav"));

        menu(tracks, "Rain", R.id.txv_popup_song_more__delete);
        assertFalse(rain.exists());
        assertEquals(main.getString(R.string.this_song_was_deleted), ShadowToast.getTextOfLatestToast());
        assertFalse(texts(tracks).contains("Rain"));
        // Rain was the only song of Weather, of Mia Stone and of Download, so each of those
        // entries goes too.
        assertFalse(texts(page(AlbumFragment.class)).contains("Weather"));
        assertFalse(texts(page(ArtistsFragment.class)).contains("Mia Stone"));
        assertFalse(texts(page(FolderFragment.class)).contains("Download"));
    }

    @Test
    public void newSongsAfterDeletedOnesFillTheHeadersAgainAndEachFolderKeepsItsPath() throws Exception {
        View tracks = page(TracksFragment.class);
        menu(tracks, "Night Drive", R.id.txv_popup_song_more__delete);
        menu(tracks, "Morning Light", R.id.txv_popup_song_more__delete);
        // With two songs left, the third header tile is hidden.
        assertEquals(View.INVISIBLE, tracks.findViewById(R.id.recent_hearder_track_frm__recent_view3).getVisibility());
        File storage = Environment.getExternalStorageDirectory();
        // Two new songs in different subfolders of Old. After the deletion below, three songs
        // remain and the third tile shows again.
        media.scan(WavFiles.write(new File(storage, "Old/Music/dawn.wav"), 35, 500, "Dawn", "Leo Park", "Early"));
        media.scan(WavFiles.write(new File(storage, "Old/Talk/tide.wav"), 36, 400, "Tide", "Kai Moon", "Sea"));
        menu(tracks, "Rain", R.id.txv_popup_song_more__delete);
        // Both the Tracks and the Albums headers must refill from the new songs.
        assertEquals(View.VISIBLE, tracks.findViewById(R.id.recent_hearder_track_frm__recent_view3).getVisibility());
        assertEquals(View.VISIBLE, page(AlbumFragment.class).findViewById(R.id.recent_hearder_track_frm__recent_view3).getVisibility());
        List<String> folders = texts(page(FolderFragment.class));
        // A folder row shows its name and then its parent path, so Talk is followed by the path of
        // Old.
        assertEquals(new File(storage, "Old").getPath(), folders.get(folders.lastIndexOf("Talk") + 1));
    }

    /** Opens a Tracks row's menu and taps one of its items. */
    private void menu(View list, String song, int item) throws Exception {
        tap(row(list, song).findViewById(R.id.img_allsong_item__more));
        // The menu opens as a popup window, found as the latest one shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(item));
    }

    private static List<String> queue() {
        List<String> names = new ArrayList<>();
        // Names in the order the service's playlist holds them.
        for (SongsMusicStruct song : Service_Music.getInstance().getPlaylist()) names.add(song.getNameSong());
        return names;
    }

    private static String playing() {
        // Asserts playback before naming the current song, so a paused player fails here.
        assertTrue(Service_Music.getInstance().isPlaying());
        return Service_Music.getInstance().getCurrentSong().getNameSong();
    }

    /** Taps as a user does: half a second after the last tap, as the app's click throttle wants. */
    private void tap(View view) throws Exception {
        // Example: last tap at 1000 ms and now 1200 ms, so it sleeps 310 ms; the max keeps the
        // sleep from going negative.
        Thread.sleep(Math.max(0, lastTap + 510 - System.currentTimeMillis()));
        // performClick() returns true only when a click listener ran, so a tap on a view without
        // one fails.
        assertTrue(view.performClick());
        lastTap = System.currentTimeMillis();
        settle();
    }

    /** Runs 4 s of posted work and frames; starts the player service soon after the app asks, as the system does. */
    private void settle() {
        // 80 steps of 50 ms make the 4 s.
        for (int i = 0; i < 80; i++) {
            // Each started-service intent is popped; only the first builds the service, and later
            // ones are dropped.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (started != null && service == null) {
                service = Robolectric.buildService(Service_Music.class, started).create().startCommand(0, 1);
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        // No attached fragment has the type.
        throw new AssertionError(type.getSimpleName());
    }

    private View page(Class<? extends Fragment> type) {
        return fragment(type).getView();
    }

    /** The clickable row around the last view that shows the text (the header tiles come first). */
    private static View row(View root, String text) {
        List<View> found = new ArrayList<>();
        collect(root, text, found);
        // Takes the last match, so a row wins over a header tile showing the same text, then
        // climbs to the first clickable ancestor.
        View view = found.get(found.size() - 1);
        while (!view.isClickable()) view = (View) view.getParent();
        return view;
    }

    /** The play button of the header tile that shows the text. */
    private static View tilePlay(View root, String text) {
        // Tiles come before rows, so the first match is on the tile; climb to the tile and take
        // its play button.
        View view = find(root, text);
        while (!(view instanceof RecentViewCustomType1)) view = (View) view.getParent();
        return view.findViewById(R.id.img_recent_view__play);
    }

    private static View find(View root, String text) {
        List<View> found = new ArrayList<>();
        collect(root, text, found);
        // The first match in depth-first order.
        return found.get(0);
    }

    private static void collect(View view, String text, List<View> found) {
        // Only TextViews on show count, and a null text matches every one of them.
        if (view instanceof TextView && view.isShown() && (text == null || text.equals(((TextView) view).getText().toString()))) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text, found);
        }
    }

    /** The texts on show under the view, empty ones left out. */
    private static List<String> texts(View root) {
        List<View> found = new ArrayList<>();
        collect(root, null, found);
        List<String> texts = new ArrayList<>();
        for (View view : found) {
            // Empty texts, such as a blank search box, are skipped.
            if (((TextView) view).length() > 0) texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }
}
