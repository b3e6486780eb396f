// Stand-in for Firebase Remote Config, which is not served here: an in-memory slot for one set of
// config values.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCacheClient {
    private e_2 current;

    /** Stores the values; the task completes at once with them. */
    public synchronized Task<e_2> e(e_2 container) {
        current = container;
        return Tasks.forResult(container);
    }

    public synchronized e_2 peek() {
        return current;
    }

    public synchronized void clear() {
        current = null;
    }
}
