// Stand-in for Firebase Performance, which is not served here: one performance session.
package com.google.firebase.perf.session;

public final class PerfSession {
    private PerfSession() {
    }
}
