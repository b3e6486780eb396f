// Stand-in for Firebase In-App Messaging, which is not served here: the cache of the last campaigns fetched.
package com.google.firebase.inappmessaging.internal;

import android.content.Context;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

public final class e_2 {
    public final Context b;
    public final Clock c;
    /** The cached response, or null. */
    public FetchEligibleCampaignsResponse d;

    public e_2(Context context, Clock clock) {
        b = context;
        c = clock;
    }
}
