// Stand-in for Firebase In-App Messaging, which is not served here: a request for the campaigns to show.
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import com.google.developers.mobile.targeting.proto.ClientSignalsProto.ClientSignals;
import java.util.ArrayList;
import java.util.List;

public final class FetchEligibleCampaignsRequest {
    private static final FetchEligibleCampaignsRequest DEFAULT = new FetchEligibleCampaignsRequest();

    private String projectNumber = "";
    private final List<CampaignImpression> alreadySeenCampaigns = new ArrayList<>();
    private ClientSignals clientSignals;
    private ClientAppInfo requestingClientApp;

    private FetchEligibleCampaignsRequest copy() {
        FetchEligibleCampaignsRequest copy = new FetchEligibleCampaignsRequest();
        copy.projectNumber = projectNumber;
        copy.alreadySeenCampaigns.addAll(alreadySeenCampaigns);
        copy.clientSignals = clientSignals;
        copy.requestingClientApp = requestingClientApp;
        return copy;
    }

    public static FetchEligibleCampaignsRequest getDefaultInstance() {
        return DEFAULT;
    }

    public static MessageBuilder<FetchEligibleCampaignsRequest> newBuilder() {
        return new MessageBuilder<>(new FetchEligibleCampaignsRequest(), FetchEligibleCampaignsRequest::copy);
    }

    public void setProjectNumber(String projectNumber) {
        this.projectNumber = projectNumber;
    }

    public void addAllAlreadySeenCampaigns(Iterable<? extends CampaignImpression> impressions) {
        for (CampaignImpression impression : impressions) {
            alreadySeenCampaigns.add(impression);
        }
    }

    public void setClientSignals(ClientSignals clientSignals) {
        this.clientSignals = clientSignals;
    }

    public void setRequestingClientApp(ClientAppInfo requestingClientApp) {
        this.requestingClientApp = requestingClientApp;
    }
}
