// Stand-in for Firebase In-App Messaging, which is not served here: one campaign already seen.
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

public final class CampaignImpression {
    private final String campaignId;

    public CampaignImpression(String campaignId) {
        this.campaignId = campaignId;
    }

    @Override
    public String toString() {
        return campaignId;
    }
}
