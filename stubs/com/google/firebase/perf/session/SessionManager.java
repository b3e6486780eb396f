// Stand-in for Firebase Performance, which is not served here: the session keeper. It keeps nothing.
package com.google.firebase.perf.session;

import android.content.Context;

public final class SessionManager {
    private SessionManager() {
    }

    /** Would start gauge collection for the session; does nothing. */
    public static void b(SessionManager sessionManager, Context context, PerfSession session) {
    }
}
