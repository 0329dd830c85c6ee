/*
 * Test setup shared by the activity tests: songs writes and scans three WAV files into the Music
 * folder of external storage, and open plays out a full launch. open finds the launcher activity,
 * grants the permissions and answers the splash's permission request with all granted. It then
 * builds MainActivity from the intent the splash starts and lets the main looper run so the screen
 * settles. songs must run before open for the lists to show the songs.
 */
package com.alrozo.musicplayer.mp3player.freemusic;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.alrozo.musicplayer.mp3player.freemusic.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import host.MediaScanner;
import host.WavFiles;

/** Test helper: starts the program as a user does, on songs scanned into the media stand-in. */
public class MainScreen {
    public static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};

    /** Writes three songs of two albums and two artists to the Music folder and scans them. */
    public static MediaScanner songs() throws Exception {
        MediaScanner media = MediaScanner.install();
        File music = new File(Environment.getExternalStorageDirectory(), "Music");
        // After the file come two numbers, then title, artist and album; the first two songs share
        // artist and album, and the third differs in both.
        WavFiles.write(new File(music, "morning.wav"), 34, 440, "Morning Light", "Ana Ruiz", "First Steps");
        WavFiles.write(new File(music, "river.wav"), 45, 330, "River Song", "Ana Ruiz", "First Steps");
        WavFiles.write(new File(music, "night.wav"), 38, 523, "Night Drive", "The Lamps", "City Lights");
        media.scan(music);
        return media;
    }

    /** Launches the launcher activity, grants what it asks and follows the splash to the main screen. */
    public static ActivityController<MainActivity> open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PERMISSIONS);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        Activity splash = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), main).setup().get();
        // The request is read from the for-result queue and then dropped from the plain started
        // queue, so the next started activity read below is the one the splash starts after the
        // result.
        Intent request = shadowOf(splash).getNextStartedActivityForResult().intent;
        shadowOf(splash).getNextStartedActivity();
        Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, PERMISSIONS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{0, 0, 0});
        shadowOf(splash).receiveResult(request, Activity.RESULT_OK, data);
        // Two seconds of main-looper time let the splash's delayed work run before MainActivity's
        // intent is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        return controller;
    }
}
