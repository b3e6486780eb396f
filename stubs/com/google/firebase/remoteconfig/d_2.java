// Stand-in for Firebase Remote Config, which is not served here: the remote-config instance under
// the short name that part of the code uses, with the short member names it calls.
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigValues;
import java.util.concurrent.Executor;

public final class d_2 extends FirebaseRemoteConfig {
    /** The store of active values. */
    public final ConfigCacheClient e = activeConfigs;
    /** The executor that activation continues on. */
    public final Executor c = executor;
    /** Looks up values by key. */
    public final ConfigValues h = new ConfigValues(this);

    d_2() {
    }

    public static d_2 f() {
        return (d_2) getInstance();
    }

    public boolean d(String key) {
        return getBoolean(key);
    }

    public String h(String key) {
        return getString(key);
    }
}
