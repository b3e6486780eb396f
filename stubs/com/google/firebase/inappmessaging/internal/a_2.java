// Stand-in for Firebase In-App Messaging, which is not served here: the link to A/B Testing.
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.abt.FirebaseABTesting;

public final class a_2 {
    public final FirebaseABTesting a;

    public a_2(FirebaseABTesting abTesting) {
        a = abTesting;
    }
}
