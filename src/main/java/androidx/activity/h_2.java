/*
 * Wraps one cast and three typed Parcelable reads. The reads use the overloads of
 * getParcelableExtra and getParcelable that take a class. They return null when the key is absent,
 * and they return Object, so callers must cast.
 */
package androidx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;

import com.application.services.partner.data.model.stories.Story;
import com.application.services.uikit.utils.ApiCallActionData;

public final class h_2 {
    public static OnBackInvokedCallback c(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    public static Object f(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static Object g(Bundle bundle) {
        return bundle.getParcelable("story", Story.class);
    }

    public static Object h(Bundle bundle) {
        return bundle.getParcelable("key_api_call_data", ApiCallActionData.class);
    }
}
