// Stand-in for Firebase In-App Messaging, which is not served here: which app asks for campaigns.
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

public final class ClientAppInfo {
    private String gmpAppId = "";
    private String appInstanceId = "";
    private String appInstanceIdToken = "";

    private ClientAppInfo copy() {
        ClientAppInfo copy = new ClientAppInfo();
        copy.gmpAppId = gmpAppId;
        copy.appInstanceId = appInstanceId;
        copy.appInstanceIdToken = appInstanceIdToken;
        return copy;
    }

    public static MessageBuilder<ClientAppInfo> newBuilder() {
        return new MessageBuilder<>(new ClientAppInfo(), ClientAppInfo::copy);
    }

    public void setGmpAppId(String gmpAppId) {
        this.gmpAppId = gmpAppId;
    }

    public void setAppInstanceId(String appInstanceId) {
        this.appInstanceId = appInstanceId;
    }

    public void setAppInstanceIdToken(String appInstanceIdToken) {
        this.appInstanceIdToken = appInstanceIdToken;
    }
}
