// Stand-in for Firebase In-App Messaging, which is not served here: a limit on how often messages show.
package com.google.firebase.inappmessaging.model;

public final class RateLimit {
    private final long timeToLiveMillis;

    public RateLimit(long timeToLiveMillis) {
        this.timeToLiveMillis = timeToLiveMillis;
    }

    /** How long a counter lasts, in milliseconds. */
    public long c() {
        return timeToLiveMillis;
    }
}
