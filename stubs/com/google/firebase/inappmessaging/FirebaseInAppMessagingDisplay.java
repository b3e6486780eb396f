// Stand-in for Firebase In-App Messaging, which is not served here: what shows a message.
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.c_2;

public interface FirebaseInAppMessagingDisplay {
    void displayMessage(c_2 message, k_2 callbacks);
}
