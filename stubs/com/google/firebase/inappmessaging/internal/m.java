// Stand-in for Firebase In-App Messaging, which is not served here: the callbacks of one shown message.
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inappmessaging.k_2;
import com.google.firebase.inappmessaging.model.c_2;

public final class m implements k_2 {
    public final MetricsLoggerClient f;
    public final c_2 h;
    private final String trigger;

    public m(Object a, Object b, Object c, Object d, Object e, MetricsLoggerClient metricsLogger, Object g,
            c_2 message, String trigger) {
        f = metricsLogger;
        h = message;
        this.trigger = trigger;
    }
}
