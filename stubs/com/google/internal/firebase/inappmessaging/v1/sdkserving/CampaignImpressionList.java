// Stand-in for Firebase In-App Messaging, which is not served here: the campaigns already seen.
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CampaignImpressionList {
    private final List<CampaignImpression> alreadySeenCampaigns = new ArrayList<>();

    public CampaignImpressionList() {
    }

    private CampaignImpressionList(CampaignImpressionList other) {
        alreadySeenCampaigns.addAll(other.alreadySeenCampaigns);
    }

    public static MessageBuilder<CampaignImpressionList> newBuilder(CampaignImpressionList prototype) {
        return new MessageBuilder<>(new CampaignImpressionList(prototype), CampaignImpressionList::new);
    }

    public void addAlreadySeenCampaigns(CampaignImpression impression) {
        alreadySeenCampaigns.add(impression);
    }

    public List<CampaignImpression> getAlreadySeenCampaignsList() {
        return Collections.unmodifiableList(alreadySeenCampaigns);
    }
}
