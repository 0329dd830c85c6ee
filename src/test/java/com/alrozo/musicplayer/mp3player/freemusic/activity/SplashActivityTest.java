/*
 * Checks the launcher screen's storage permission flow. launch() starts whatever activity the
 * manifest resolves for the launcher intent, and answer() feeds the permission dialog's result
 * back as the system does. After a grant, MainActivity starts exactly 2 s later and the splash
 * finishes. A denial opens the app's settings page, or asks again when a rationale should be
 * shown.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The one permission each answer reports, paired with a single result code.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};

    /** Starts the activity that the manifest names for the launcher, as the device does. */
    private Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first resolved activity is taken; the package filter keeps out other apps'
        // launchers.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, main).setup().get();
    }

    /** Answers the splash's storage permission request as the system's dialog does. */
    private static void answer(Activity splash, int result) {
        // The permission request is recorded as an activity started for a result; its intent is
        // what the answer must match.
        Intent request = shadowOf(splash).getNextStartedActivityForResult().intent;
        // The same start also sits in the plain started-activity queue. Popping it keeps later
        // getNextStartedActivity calls from returning the request.
        shadowOf(splash).getNextStartedActivity();
        Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, STORAGE)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result});
        shadowOf(splash).receiveResult(request, Activity.RESULT_OK, data);
    }

    @Test
    public void grantedPermissionOpensTheMainScreenAfterTwoSeconds() throws Exception {
        Activity splash = launch();
        ShadowActivity shadow = shadowOf(splash);
        assertEquals(SplashActivity.PERMISSION_REQUEST, shadow.getLastRequestedPermission().requestCode);

        answer(splash, PackageManager.PERMISSION_GRANTED);
        // At 1999 ms nothing has started, and the 1 ms after it starts MainActivity, which pins
        // the delay at exactly 2 s.
        ShadowLooper.idleMainLooper(1999, TimeUnit.MILLISECONDS);
        assertNull(shadow.getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(SplashActivity.class.getPackage().getName() + ".MainActivity",
                shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusalWithoutRationaleOpensTheAppSettings() throws Exception {
        Activity splash = launch();
        answer(splash, PackageManager.PERMISSION_DENIED);
        ShadowActivity.IntentForResult settings = shadowOf(splash).getNextStartedActivityForResult();
        // Request code 100 and the package URI pick this app's details page in system settings.
        assertEquals(100, settings.requestCode);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.getAction());
        assertEquals("package:" + splash.getPackageName(), settings.intent.getDataString());
    }

    @Test
    public void refusalWithRationaleAsksAgain() throws Exception {
        Activity splash = launch();
        // With the rationale flag set, the same denial leads to a fresh request instead of
        // settings.
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        answer(splash, PackageManager.PERMISSION_DENIED);
        ShadowActivity.IntentForResult again = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(SplashActivity.PERMISSION_REQUEST, again.requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, again.intent.getAction());
    }
}
