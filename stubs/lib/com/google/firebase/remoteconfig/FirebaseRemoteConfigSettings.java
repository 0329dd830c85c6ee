// Stand-in for the remote config service (no network): the config settings and their builder.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    /**
     * The flag is stored only and nothing in this stub acts on it, whereas in the SDK developer
     * mode lifts fetch throttling.
     */
    private final boolean developerMode;

    FirebaseRemoteConfigSettings(boolean developerMode) {
        this.developerMode = developerMode;
    }

    /** Whether developer mode is on. */
    public boolean isDeveloperModeEnabled() {
        return developerMode;
    }

    /** The builder of the config settings. */
    public static class Builder {
        private boolean developerMode;

        /** Sets developer mode. */
        public Builder setDeveloperModeEnabled(boolean developerMode) {
            this.developerMode = developerMode;
            return this;
        }

        /** Builds the settings. */
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(developerMode);
        }
    }
}
