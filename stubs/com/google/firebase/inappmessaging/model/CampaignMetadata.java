// Stand-in for Firebase In-App Messaging, which is not served here: the campaign of a message.
package com.google.firebase.inappmessaging.model;

public final class CampaignMetadata {
    /** Whether this is a test message. */
    public final boolean c;

    public CampaignMetadata(boolean isTestMessage) {
        c = isTestMessage;
    }
}
