// Stand-in for Firebase In-App Messaging, which is not served here: what fetches campaigns. Nothing is fetched here.
package com.google.firebase.inappmessaging.internal;

import android.content.Context;
import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;

public final class ApiClient {
    public final Provider<GrpcClient> a;
    public final FirebaseApp b;
    public final Context c;
    public final Clock d;
    public final ProviderInstaller e;

    public ApiClient(Provider<GrpcClient> grpcClient, FirebaseApp app, Context context, Clock clock,
            ProviderInstaller providerInstaller) {
        a = grpcClient;
        b = app;
        c = context;
        d = clock;
        e = providerInstaller;
    }
}
