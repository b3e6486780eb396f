// Stand-in for Firebase In-App Messaging, which is not served here: the campaign service. There is no service here; only the
// method descriptor slot that callers fill in is kept.
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import io.grpc.MethodDescriptor;

public final class InAppMessagingSdkServingGrpc {
    /** The descriptor of the fetch method, once made. */
    public static volatile MethodDescriptor<FetchEligibleCampaignsRequest, FetchEligibleCampaignsResponse> a;

    private InAppMessagingSdkServingGrpc() {
    }
}
