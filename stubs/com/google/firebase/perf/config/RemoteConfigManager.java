// Stand-in for Firebase Performance, which is not served here: its own remote settings. There are none to read.
package com.google.firebase.perf.config;

public final class RemoteConfigManager {
    private RemoteConfigManager() {
    }

    /** Would note the outcome of activating settings; does nothing. */
    public static void a(RemoteConfigManager manager, Boolean activated) {
    }

    /** Would note a failed settings fetch; does nothing. */
    public static void b(RemoteConfigManager manager, Exception error) {
    }
}
