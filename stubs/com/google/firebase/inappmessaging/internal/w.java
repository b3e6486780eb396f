// Stand-in for Firebase In-App Messaging, which is not served here: the stream of campaigns to show. It streams none.
package com.google.firebase.inappmessaging.internal;

public final class w {
    public final Clock d;
    public final ApiClient e;
    public final r g;
    public final TestDeviceHelper k;

    public w(Clock clock, ApiClient apiClient, r impressionStore, TestDeviceHelper testDeviceHelper) {
        d = clock;
        e = apiClient;
        g = impressionStore;
        k = testDeviceHelper;
    }
}
