// Stand-in for Firebase In-App Messaging, which is not served here: the store of campaigns already seen. It holds none.
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;
import io.reactivex.Maybe;

public final class r {
    /** The empty list of impressions. */
    public static final CampaignImpressionList c = new CampaignImpressionList();

    /** Where the impressions are stored. */
    public final Object a;

    public r(Object storage) {
        a = storage;
    }

    /** The stored impressions: none here. */
    public Maybe<CampaignImpressionList> a() {
        return Maybe.empty();
    }
}
