// Stand-in for Firebase In-App Messaging, which is not served here: the messaging runtime, holding the display in use. No message is ever triggered here.
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.internal.DisplayCallbacksFactory;

public final class h_2 {
    /** What the display callbacks of a message are built from. */
    public final DisplayCallbacksFactory a;
    /** The display in use, or null. */
    public FirebaseInAppMessagingDisplay d;

    public h_2(DisplayCallbacksFactory callbacksFactory) {
        a = callbacksFactory;
    }
}
