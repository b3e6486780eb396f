/*
 * Records an analytics impression through AnalyticsTracker.INSTANCE each time the system reports a
 * screen capture. The impression is built from the strings "SCREENSHOT", "screen" and "CARTPAGE"
 * and the fixed number 131002, with every other argument null.
 */
package com.elsavo.app.v2.cartv2;

import android.app.Activity;

import com.elsavo.app.v2.beans.ImpressionData;
import com.elsavo.app.v2.utilities.AnalyticsTracker;
import com.elsavo.app.v2.utilities.AppModeFlags;

public final class CartScreenshotCallback implements Activity.ScreenCaptureCallback {
    @Override
    public final void onScreenCaptured() {
        int requestCode = HPCartActivityV3.REQUEST_CODE_CART_ERROR;
        AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
        AppModeFlags.WidgetKind widgetKind = AppModeFlags.WidgetKind.Rail;
        AppModeFlags.CartSource cartSource = AppModeFlags.CartSource.Shop;
        // A fresh ImpressionData is built on each capture and the callback holds no fields, so one
        // instance can serve any number of captures.
        AnalyticsTracker.trackImpression$default(tracker, new ImpressionData(
            "SCREENSHOT",
            null,
            "screen",
            null,
            null,
            null,
            "CARTPAGE",
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            131002,
            null
        ));
    }
}
