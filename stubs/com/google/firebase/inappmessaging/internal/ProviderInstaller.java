// Stand-in for Firebase In-App Messaging, which is not served here: what updates the security provider before a fetch.
package com.google.firebase.inappmessaging.internal;

import android.content.Context;

public final class ProviderInstaller {
    public final Context a;

    public ProviderInstaller(Context context) {
        a = context;
    }
}
