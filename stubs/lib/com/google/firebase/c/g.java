// Stand-in for the remote config service (no network), under the shortened names the app calls:
// the builder of the config settings.
package com.google.firebase.c;

public class g {
    private boolean developerMode;

    /** Sets developer mode. */
    public g a(boolean developerMode) {
        this.developerMode = developerMode;
        return this;
    }

    /** Builds the settings. */
    public f a() {
        return new f(developerMode);
    }
}
