// Stands in for the device's media session service as media buttons go through it: a key that a
// controller dispatches reaches the callback of the session whose token the controller holds, as an
// ACTION_MEDIA_BUTTON intent, as the system delivers it. Robolectric's sessions and controllers
// aren't joined; a test that presses media buttons names both shadows in @Config(shadows = ...).
package host;

import android.content.Context;
import android.content.Intent;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.os.Process;
import android.view.KeyEvent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

public final class MediaButtons {
    /** The sessions made in this run, the places a button can go. */
    private static final List<MediaSession> SESSIONS = new ArrayList<>();

    private MediaButtons() {
    }

    /** Keeps each session the app makes. */
    @Implements(MediaSession.class)
    public static class Session extends ShadowMediaSession {
        @RealObject
        private MediaSession session;

        @Override
        protected void __constructor__(Context context, String tag) {
            super.__constructor__(context, tag);
            SESSIONS.add(session);
        }

        @Resetter
        public static void reset() {
            SESSIONS.clear();
            ShadowMediaSession.reset();
        }
    }

    /** Sends a dispatched key to the controller's session. */
    @Implements(MediaController.class)
    public static class Controller extends ShadowMediaController {
        @RealObject
        private MediaController controller;

        @Implementation
        protected boolean dispatchMediaButtonEvent(KeyEvent keyEvent) {
            for (MediaSession session : SESSIONS) {
                if (session.getSessionToken().equals(controller.getSessionToken())) {
                    Intent button = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, keyEvent);
                    MediaSessionManager.RemoteUserInfo sender = new MediaSessionManager.RemoteUserInfo(
                            controller.getPackageName(), Process.myPid(), Process.myUid());
                    // dispatchMediaButton isn't part of MediaSession's public API, hence the
                    // reflection.
                    ReflectionHelpers.callInstanceMethod(session, "dispatchMediaButton",
                            ClassParameter.from(MediaSessionManager.RemoteUserInfo.class, sender),
                            ClassParameter.from(Intent.class, button));
                    return true;
                }
            }
            // When no session made since the last reset holds the token, the key is dropped and
            // false is returned.
            return false;
        }
    }
}
