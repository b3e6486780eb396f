// Stand-in for Firebase Performance, which is not served here: hands the connection back as it is, with no measuring.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
