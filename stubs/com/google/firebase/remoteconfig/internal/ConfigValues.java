// Stand-in for Firebase Remote Config, which is not served here: looks values up by key.
package com.google.firebase.remoteconfig.internal;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

public final class ConfigValues {
    private final FirebaseRemoteConfig remoteConfig;

    public ConfigValues(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    public FirebaseRemoteConfigValue e(String key) {
        return remoteConfig.getValue(key);
    }
}
