// Stand-in for Firebase Performance, which is not served here: a metric ready to send. It carries nothing, so its bytes are empty.
package com.google.firebase.perf.v1;

public final class PerfMetric {
    private PerfMetric() {
    }

    public byte[] toByteArray() {
        return new byte[0];
    }
}
