// Stand-in for Firebase In-App Messaging, which is not served here: the installation id and its token.
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.installations.InstallationTokenResult;

public final class InstallationIdResult {
    private final String installationId;
    private final InstallationTokenResult token;

    public InstallationIdResult(String installationId, InstallationTokenResult token) {
        this.installationId = installationId;
        this.token = token;
    }

    public String a() {
        return installationId;
    }

    public InstallationTokenResult b() {
        return token;
    }
}
