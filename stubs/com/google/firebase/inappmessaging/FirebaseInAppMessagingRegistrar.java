// Stand-in for Firebase In-App Messaging, which is not served here: its component registrar. It provides nothing.
package com.google.firebase.inappmessaging;

public final class FirebaseInAppMessagingRegistrar {
    /** Would build the messaging runtime for the container; there is none here. */
    public static Object a(FirebaseInAppMessagingRegistrar registrar, Object container) {
        return null;
    }
}
