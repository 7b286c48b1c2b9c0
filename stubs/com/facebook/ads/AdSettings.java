// Stand-in for the Audience Network SDK (ad service, not available here): test-device settings,
// which have nothing to act on without the service.
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public class AdSettings {

    private static final Set<String> testDevices = new HashSet<>();

    /**
     * Only stored; unlike the SDK, no test ads follow.
     */
    public static void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }
}
