/*
 * Launches the app over the three scanned songs and walks every view under main_content,
 * collecting the TextView texts. It checks that each of the five tab names appears, as given or in
 * upper case, and that each song title appears.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrozo.musicplayer.mp3player.freemusic.MainScreen;
import com.alrozo.musicplayer.mp3player.freemusic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherOpensTheMainScreenWithTheScannedSongs() throws Exception {
        MainScreen.songs();
        MainActivity main = MainScreen.open().get();

        List<String> texts = new ArrayList<>();
        collectTexts(main.findViewById(R.id.main_content), texts);
        for (String tab : new String[]{"Playlist", "Tracks", "Album", "Artists", "Folder"}) {
            // Either spelling passes, so the check holds whether or not the tabs show capitals.
            assertTrue(tab, texts.contains(tab) || texts.contains(tab.toUpperCase()));
        }
        for (String song : new String[]{"Morning Light", "River Song", "Night Drive"}) {
            assertTrue(song, texts.contains(song));
        }
    }

    /**
     * Depth first: a view that is both a TextView and a ViewGroup adds its own text before its
     * children's.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
