// Stand-in for Firebase In-App Messaging, which is not served here: what a campaign request says about the device.
package com.google.developers.mobile.targeting.proto;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.MessageBuilder;

public final class ClientSignalsProto {
    private ClientSignalsProto() {
    }

    public static final class ClientSignals {
        private String platformVersion = "";
        private String languageCode = "";
        private String timeZone = "";
        private String appVersion = "";

        private ClientSignals copy() {
            ClientSignals copy = new ClientSignals();
            copy.platformVersion = platformVersion;
            copy.languageCode = languageCode;
            copy.timeZone = timeZone;
            copy.appVersion = appVersion;
            return copy;
        }

        public static MessageBuilder<ClientSignals> newBuilder() {
            return new MessageBuilder<>(new ClientSignals(), ClientSignals::copy);
        }

        public void setPlatformVersion(String platformVersion) {
            this.platformVersion = platformVersion;
        }

        public void setLanguageCode(String languageCode) {
            this.languageCode = languageCode;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }
    }
}
