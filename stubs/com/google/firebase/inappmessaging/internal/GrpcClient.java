// Stand-in for Firebase In-App Messaging, which is not served here: the client of the campaign service. There is no service here.
package com.google.firebase.inappmessaging.internal;

import io.grpc.CallOptions;
import io.grpc.Channel;

public final class GrpcClient {
    public final Stub a;

    public GrpcClient(Stub stub) {
        a = stub;
    }

    /** The channel and call options calls go through. */
    public static final class Stub {
        public final Channel a;
        public final CallOptions b;

        public Stub(Channel channel, CallOptions callOptions) {
            a = channel;
            b = callOptions;
        }
    }
}
