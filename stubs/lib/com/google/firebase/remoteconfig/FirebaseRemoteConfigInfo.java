// Stand-in for the remote config service (no network): what the config knows of itself.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigInfo {
    /**
     * This holds only the settings; the SDK's info also gives the last fetch's time and status.
     */
    private final FirebaseRemoteConfigSettings configSettings;

    FirebaseRemoteConfigInfo(FirebaseRemoteConfigSettings configSettings) {
        this.configSettings = configSettings;
    }

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return configSettings;
    }
}
