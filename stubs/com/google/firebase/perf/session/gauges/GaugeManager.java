// Stand-in for Firebase Performance, which is not served here: the gauge collector. It collects nothing.
package com.google.firebase.perf.session.gauges;

import com.google.firebase.perf.v1.b_2;

public final class GaugeManager {
    private static final GaugeManager INSTANCE = new GaugeManager();

    private GaugeManager() {
    }

    public static GaugeManager getInstance() {
        return INSTANCE;
    }

    /** Would log the gauge metadata of a session in the given process state; does nothing. */
    public static void c(GaugeManager gaugeManager, String sessionId, b_2 processState) {
    }
}
