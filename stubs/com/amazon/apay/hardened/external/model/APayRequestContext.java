// Stand-in for the Amazon Pay SDK, a payment service that is not served here: who asks, for which merchant.
package com.amazon.apay.hardened.external.model;

import android.app.Activity;
import android.content.Intent;
import androidx.browser.customtabs.CustomTabsIntent;

public final class APayRequestContext {
    private final Activity activity;
    private final String merchantId;

    private APayRequestContext(Activity activity, String merchantId) {
        this.activity = activity;
        this.merchantId = merchantId;
    }

    public static APayRequestContext create(Activity activity, String merchantId, CustomTabsIntent customTabsIntent) {
        return new APayRequestContext(activity, merchantId);
    }

    /** An intent for this request, kept inside the asking app's package. */
    public Intent intent(String action) {
        return new Intent(action).setPackage(activity.getPackageName()).putExtra("merchant_id", merchantId);
    }
}
