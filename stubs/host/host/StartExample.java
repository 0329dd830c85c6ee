// The start example, the host's part: starts the program as a device does, under Robolectric.
// Run by the README's start command; prints each screen's texts and saves it as a PNG under target/.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};

    @Test
    public void start() throws Exception {
        MediaScanner media = MediaScanner.install();
        File music = System.getProperty("music") != null ? new File(System.getProperty("music")) : writeSongs();
        System.out.println("Scanned " + media.scan(music) + " songs from " + music);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String name = app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name;
        for (int screen = 1; name != null; screen++) {
            Class<? extends Activity> type;
            try {
                type = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("Next screen " + name + " is not in the build yet.");
                break;
            }
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("== Screen " + screen + ": " + type.getSimpleName());
            grantRequestedPermissions(activity);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            printTexts(activity.getWindow().getDecorView());
            String png = "target/screen-" + screen + "-" + type.getSimpleName() + ".png";
            save(activity.getWindow().getDecorView(), png);
            System.out.println("Saved " + png);
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            intent = shadowOf(activity).getNextStartedActivity();
            name = intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
        }
    }

    /** Writes a few songs of its own to the device's music folder and returns the folder. */
    private static File writeSongs() throws Exception {
        File music = new File(Environment.getExternalStorageDirectory(), "Music");
        WavFiles.write(new File(music, "morning.wav"), 34, 440, "Morning Light", "Ana Ruiz", "First Steps");
        WavFiles.write(new File(music, "river.wav"), 45, 330, "River Song", "Ana Ruiz", "First Steps");
        WavFiles.write(new File(music, "night.wav"), 38, 523, "Night Drive", "The Lamps", "City Lights");
        WavFiles.write(new File(music, "Field Recording.wav"), 31, 262, null, null, null);
        return music;
    }

    /** Grants the storage permission that the screen asks for, as the user does in the system's dialog. */
    private static void grantRequestedPermissions(Activity activity) {
        // The storage permission is granted before any dialog, and whether or not the screen asks
        // for it, unlike a device, where it holds only once the user allows it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Intent request = shadowOf(activity).peekNextStartedActivity();
        if (request == null || !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(request.getAction())) return;
        shadowOf(activity).getNextStartedActivity();
        Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, STORAGE)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void save(View view, String path) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
