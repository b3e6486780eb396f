// Stand-in for Firebase In-App Messaging, which is not served here: stored rate-limit records.
package com.google.firebase.inappmessaging.internal;

public final class RateLimitProto {
    private RateLimitProto() {
    }

    /** The counters, by limit. */
    public static final class RateLimit {
    }

    /** One counter and when it started. */
    public static final class Counter {
        private final long startTimeEpoch;

        public Counter(long startTimeEpoch) {
            this.startTimeEpoch = startTimeEpoch;
        }

        public long getStartTimeEpoch() {
            return startTimeEpoch;
        }
    }
}
