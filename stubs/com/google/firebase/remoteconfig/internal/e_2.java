// Stand-in for Firebase Remote Config, which is not served here: one set of config values and the
// time they were fetched.
package com.google.firebase.remoteconfig.internal;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class e_2 {
    /** The values, by key. */
    public final Map<String, String> a;
    /** When the values were fetched; two sets with the same time are the same fetch. */
    public final Date c;

    public e_2(Map<String, String> values, Date fetchTime) {
        a = Collections.unmodifiableMap(new HashMap<>(values));
        c = fetchTime;
    }
}
