// Stand-in for Firebase In-App Messaging, which is not served here: the campaigns to show and until when they hold.
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FetchEligibleCampaignsResponse {
    private static final FetchEligibleCampaignsResponse DEFAULT = new FetchEligibleCampaignsResponse();

    private final List<CampaignProto.ThickContent> messages = new ArrayList<>();
    private long expirationEpochTimestampMillis;

    private FetchEligibleCampaignsResponse copy() {
        FetchEligibleCampaignsResponse copy = new FetchEligibleCampaignsResponse();
        copy.messages.addAll(messages);
        copy.expirationEpochTimestampMillis = expirationEpochTimestampMillis;
        return copy;
    }

    public static FetchEligibleCampaignsResponse getDefaultInstance() {
        return DEFAULT;
    }

    public a_2 toBuilder() {
        return new a_2(copy());
    }

    public List<CampaignProto.ThickContent> getMessagesList() {
        return Collections.unmodifiableList(messages);
    }

    public long getExpirationEpochTimestampMillis() {
        return expirationEpochTimestampMillis;
    }

    public void setExpirationEpochTimestampMillis(long expirationEpochTimestampMillis) {
        this.expirationEpochTimestampMillis = expirationEpochTimestampMillis;
    }

    public static final class a_2 extends MessageBuilder<FetchEligibleCampaignsResponse> {
        a_2(FetchEligibleCampaignsResponse message) {
            super(message, FetchEligibleCampaignsResponse::copy);
        }
    }
}
