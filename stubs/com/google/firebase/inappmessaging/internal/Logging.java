// Stand-in for Firebase In-App Messaging, which is not served here: the headless runtime's log.
package com.google.firebase.inappmessaging.internal;

import android.util.Log;

public final class Logging {
    private Logging() {
    }

    /** Logs at debug level. */
    public static void a(String message) {
        Log.d("FIAM.Headless", message);
    }

    /** Logs at info level. */
    public static void b(String message) {
        Log.i("FIAM.Headless", message);
    }
}
