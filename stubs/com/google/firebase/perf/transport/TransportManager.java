// Stand-in for Firebase Performance, which is not served here: where traces would be sent. Nothing is sent.
package com.google.firebase.perf.transport;

public final class TransportManager {
    private static final TransportManager INSTANCE = new TransportManager();

    private TransportManager() {
    }

    public static TransportManager getInstance() {
        return INSTANCE;
    }
}
