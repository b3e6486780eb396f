// Stand-in for Firebase In-App Messaging, which is not served here: the rate limiter.
package com.google.firebase.inappmessaging.internal;

import io.reactivex.Maybe;

public final class i0 {
    /** Where the counters are stored. */
    public final Object a;
    public final Clock b;
    /** The counters read so far, if any. */
    public Maybe<RateLimitProto.RateLimit> c = Maybe.empty();

    public i0(Object storage, Clock clock) {
        a = storage;
        b = clock;
    }
}
