// Stand-in for Firebase In-App Messaging, which is not served here: the clock its clients read.
package com.google.firebase.inappmessaging.internal;

public class Clock {
    /** The time now, in milliseconds. */
    public long a() {
        return System.currentTimeMillis();
    }
}
