// Stand-in for Firebase In-App Messaging, which is not served here: the display. It keeps the message it was given and shows nothing.
package com.google.firebase.inappmessaging.display;

import android.app.Activity;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.k_2;
import com.google.firebase.inappmessaging.model.c_2;

public final class a_2 implements FirebaseInAppMessagingDisplay {
    /** The message being shown, or null. */
    public c_2 y;
    /** The callbacks of that message. */
    public k_2 R;

    @Override
    public void displayMessage(c_2 message, k_2 callbacks) {
        y = message;
        R = callbacks;
    }

    /** Would show the held message over the activity; nothing is shown here. */
    public void b(Activity activity) {
    }
}
