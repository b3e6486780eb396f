// Stand-in for Firebase In-App Messaging, which is not served here: a message together with the event that triggered it.
package com.google.firebase.inappmessaging.model;

public final class f_2 {
    public final c_2 a;
    public final String b;

    public f_2(c_2 message, String trigger) {
        a = message;
        b = trigger;
    }
}
