// Stand-in for the remote config service (no network), under the shortened names the app calls:
// the config settings.
package com.google.firebase.c;

public class f {
    private final boolean developerMode;

    f(boolean developerMode) {
        this.developerMode = developerMode;
    }

    /** Whether developer mode is on. */
    public boolean a() {
        return developerMode;
    }
}
