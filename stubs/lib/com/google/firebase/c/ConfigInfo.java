// Stand-in for the remote config service (no network): what the config knows of itself.
package com.google.firebase.c;

public class ConfigInfo {
    private final f configSettings;

    ConfigInfo(f configSettings) {
        this.configSettings = configSettings;
    }

    public f getConfigSettings() {
        return configSettings;
    }
}
