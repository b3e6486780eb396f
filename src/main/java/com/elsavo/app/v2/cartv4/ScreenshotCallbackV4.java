/*
 * Records an analytics impression through AnalyticsTracker.INSTANCE each time the system reports a
 * screen capture, tagging it as the cart page or the listing page depending on the branch fixed at
 * construction. Both paths build the impression from "SCREENSHOT", "screen", a page name and the
 * fixed number 131002, with every other argument null, so the two differ only in the page string.
 */
package com.elsavo.app.v2.cartv4;

import android.app.Activity;

import com.elsavo.app.v2.beans.ImpressionData;
import com.elsavo.app.v2.listing.HPListingActivityV2;
import com.elsavo.app.v2.utilities.AnalyticsTracker;
import com.elsavo.app.v2.utilities.AppModeFlags;

public final class ScreenshotCallbackV4 implements Activity.ScreenCaptureCallback {
    // 0 tracks screenshots of the cart page, anything else the listing page
    public final int branch;

    /**
     * The branch is not range-checked: 0 selects the cart page and any other value, negatives
     * included, selects the listing page.
     */
    public ScreenshotCallbackV4(int branch) {
        this.branch = branch;
    }

    @Override
    public final void onScreenCaptured() {
        switch (branch) {
        case 0: {
            int flag = HPCartActivityV4.DEFAULT_FLAG;
            AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
            AppModeFlags.WidgetKind widgetKind = AppModeFlags.WidgetKind.Rail;
            AppModeFlags.CartSource cartSource = AppModeFlags.CartSource.Shop;
            // These arguments match CartScreenshotCallback one for one, so screenshots from either
            // callback produce identical impression data.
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
            return;
        }
        default: {
            int flags = HPListingActivityV2.NO_FLAGS;
            AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
            AppModeFlags.WidgetKind widgetKind = AppModeFlags.WidgetKind.Rail;
            AppModeFlags.CartSource cartSource = AppModeFlags.CartSource.Shop;
            // Only the page string, "LISTINGPAGE", differs from the cart branch above.
            AnalyticsTracker.trackImpression$default(tracker, new ImpressionData(
                "SCREENSHOT",
                null,
                "screen",
                null,
                null,
                null,
                "LISTINGPAGE",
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
            return;
        }
        }
    }

}
