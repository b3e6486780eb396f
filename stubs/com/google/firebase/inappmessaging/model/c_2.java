// Stand-in for Firebase In-App Messaging, which is not served here: a message.
package com.google.firebase.inappmessaging.model;

public final class c_2 {
    /** Which campaign the message comes from. */
    public final CampaignMetadata c;

    public c_2(CampaignMetadata metadata) {
        c = metadata;
    }
}
