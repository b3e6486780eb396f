// Stand-in for Firebase In-App Messaging, which is not served here: the callbacks a shown message reports through.
package com.google.firebase.inappmessaging;

public interface k_2 {
    /** How a message went away. */
    enum b_2 {
        UNKNOWN,
        AUTO,
        CLICK,
        SWIPE
    }
}
