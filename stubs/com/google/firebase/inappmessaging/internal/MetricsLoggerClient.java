// Stand-in for Firebase In-App Messaging, which is not served here: what logs message events. Nothing is logged anywhere.
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.installations.FirebaseInstallationsApi;
import java.util.concurrent.Executor;

public final class MetricsLoggerClient {
    public final FirebaseInstallationsApi c;
    public final i_2 f;
    public final Executor g;

    public MetricsLoggerClient(FirebaseInstallationsApi installations, i_2 listeners, Executor executor) {
        c = installations;
        f = listeners;
        g = executor;
    }

    /** Takes an engagement event in its encoded form. */
    public interface EngagementMetricsLoggerInterface {
        void logEvent(byte[] bytes);
    }
}
