// Stand-in for Firebase Performance, which is not served here: a named trace. It keeps its attributes and start time in memory and sends nothing.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.application.AppStateMonitor;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.util.Clock;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Trace {
    private final String name;
    private final Map<String, String> attributes = new ConcurrentHashMap<>();
    private long startTimeMillis = -1L;

    public Trace(String name, TransportManager transportManager, Clock clock,
            AppStateMonitor appStateMonitor, GaugeManager gaugeManager) {
        this.name = name;
    }

    public void start() {
        if (startTimeMillis < 0) {
            startTimeMillis = System.currentTimeMillis();
        }
    }

    public void putAttribute(String attribute, String value) {
        if (attribute != null && value != null) {
            attributes.put(attribute, value);
        }
    }
}
