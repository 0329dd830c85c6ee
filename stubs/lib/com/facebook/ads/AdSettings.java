// Stand-in for the Facebook Audience Network SDK (no network): the devices that get test ads.
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public class AdSettings {
    private static final Set<String> testDevices = new HashSet<>();

    public static void addTestDevice(String deviceIdHash) {
        // The set is only stored and nothing in this stub reads it, whereas the SDK serves test
        // ads to these devices.
        testDevices.add(deviceIdHash);
    }
}
