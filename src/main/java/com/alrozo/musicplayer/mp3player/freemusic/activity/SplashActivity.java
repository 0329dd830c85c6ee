/*
 * Splash screen that gates entry on read access to external storage. On Android M and later,
 * onCreate asks for it. onRequestPermissionsResult opens the next screen after a grant and asks
 * again while a rationale may be shown; otherwise it sends the user to the app's settings page
 * with request code 100, and onActivityResult rechecks when that page returns. Below M, no request
 * is made and the next screen opens directly.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import android.support.v7.app.AppCompatActivity;
import android.support.v4.app.ActivityCompat;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.ads.AdsManager;

public class SplashActivity extends AppCompatActivity {
    /**
     * Request code shared by requestStoragePermission and onRequestPermissionsResult.
     */
    public static int PERMISSION_REQUEST = 1;
    private static final String[] storagePermissions =
            {Manifest.permission.READ_EXTERNAL_STORAGE};
    public boolean hasPermission;

    /**
     * On SDK 23 and above, hasPermission reflects the last permission checked. Below 23 it keeps
     * its previous value, which is false by default. Returns hasPermission.
     */
    public boolean checkPermissions(String... permissions) {
        // Each permission checked either schedules the next screen or shows a toast, so a longer
        // list can trigger several of them.
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    hasPermission = false;
                } else {
                    hasPermission = true;
                }
            }
            if (hasPermission) {
                openNextScreen();
            } else {
                Toast.makeText(this, " Please Click Permissions Again ", Toast.LENGTH_LONG).show();
            }
        }
        return hasPermission;
    }

    public void requestStoragePermission() {
        // Below Jelly Bean the array is empty; onCreate only calls this on M and later.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE} : new String[0];
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST);
    }

    public void openNextScreen() {
        // The next screen opens 2000 ms after the call, through OpenNextScreenRunnable posted on
        // this thread's looper.
        new Handler().postDelayed(new OpenNextScreenRunnable(this), 2000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the code used when onRequestPermissionsResult opened the settings page.
        if (requestCode == 100) {
            // The permission is checked twice in a row; if both checks find it missing, the
            // activity stays.
            if (!checkPermissions(storagePermissions)) {
                if (!checkPermissions(storagePermissions)) {
                    return;
                }
            }
            // Without the permission the splash stays for another try; with it, finish().
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_spl);
        AdsManager.init(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestStoragePermission();
        } else {
            openNextScreen();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST) {
            // An empty result or a denial of the first permission counts as refused.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // When no rationale is to be shown, asking again brings up no dialog, so the user
                // is sent to the app details settings instead.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Toast.makeText(this, "Permission necessary : Please Click Permissions ", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, 100);
                    return;
                }
                // While a rationale may still be shown, the request is simply repeated.
                requestStoragePermission();
            } else {
                openNextScreen();
            }
        }
    }
}
