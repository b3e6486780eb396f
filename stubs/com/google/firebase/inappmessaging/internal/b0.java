// Stand-in for Firebase In-App Messaging, which is not served here: logs a dismissal once the installation id is known. Nothing is logged anywhere.
package com.google.firebase.inappmessaging.internal;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.inappmessaging.k_2;
import com.google.firebase.inappmessaging.model.c_2;

public final class b0 implements OnSuccessListener<Object> {
    private final c_2 message;
    private final k_2.b_2 dismissType;

    public b0(MetricsLoggerClient metricsLogger, c_2 message, k_2.b_2 dismissType) {
        this.message = message;
        this.dismissType = dismissType;
    }

    @Override
    public void onSuccess(Object installationId) {
        Logging.a("Message dismissed: " + dismissType);
    }
}
