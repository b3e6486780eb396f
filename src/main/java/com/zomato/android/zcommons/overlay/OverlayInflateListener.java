/*
 * Runs when the overlay's ViewStub inflates: it hands the inflated view to the overlay as its
 * shimmer container and then has the overlay refresh its views.
 */
package com.zomato.android.zcommons.overlay;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

public final class OverlayInflateListener implements ViewStub.OnInflateListener {
    public final BaseNitroOverlay overlay;

    public OverlayInflateListener(BaseNitroOverlay baseNitroOverlay) {
        this.overlay = baseNitroOverlay;
    }

    @Override // android.view.ViewStub.OnInflateListener
    public final void onInflate(ViewStub viewStub, View view) {
        int bottomSpace = BaseNitroOverlay.cachedDummyBottomSpace;
        BaseNitroOverlay baseNitroOverlay = this.overlay;
        baseNitroOverlay.getClass();
        // The stub's layout root must be a FrameLayout or this cast throws. It is stored before
        // updateViews so the refresh can find the container.
        baseNitroOverlay.shimmerContainer = (FrameLayout) view;
        baseNitroOverlay.updateViews();
    }
}
