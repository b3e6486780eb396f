// Stand-in for Firebase Remote Config, which is not served here: the fetch step. There is no
// backend, so a fetch completes at once with the values already fetched, if any.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Map;

public final class g_2 {
    private final ConfigCacheClient fetched;

    public g_2(ConfigCacheClient fetched) {
        this.fetched = fetched;
    }

    public Task<a_2> c(long minimumFetchIntervalInSeconds, Task<?> previous, Map<?, ?> customHeaders) {
        return Tasks.forResult(new a_2(fetched.peek()));
    }

    /** The outcome of a fetch: the fetched values, or null when there are none. */
    public static final class a_2 {
        public final e_2 a;

        public a_2(e_2 fetchedConfigs) {
            a = fetchedConfigs;
        }
    }
}
