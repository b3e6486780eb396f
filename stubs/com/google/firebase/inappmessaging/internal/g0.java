// Stand-in for Firebase In-App Messaging, which is not served here: holds the analytics connector once it is available.
package com.google.firebase.inappmessaging.internal;

public final class g0 {
    public Object a;
}
