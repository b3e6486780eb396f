// Stand-in for Firebase In-App Messaging, which is not served here: the app's own listeners to message events.
package com.google.firebase.inappmessaging.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class i_2 {
    /** The executor for listeners that bring none. */
    public final Executor a;
    /** The registered listeners, by listener. */
    public final Map<Object, d_2> d = new ConcurrentHashMap<>();

    public i_2(Executor executor) {
        a = executor;
    }

    /** A registered listener and the executor it asked for, if any. */
    public static class d_2 {
        public final Executor a;

        public d_2(Executor executor) {
            a = executor;
        }
    }

    /** A registered listener to impressions. */
    public static class c_2 extends d_2 {
        public c_2(Executor executor) {
            super(executor);
        }
    }
}
