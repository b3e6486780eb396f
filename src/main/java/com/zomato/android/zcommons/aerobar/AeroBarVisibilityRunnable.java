/*
 * Deferred task that AeroBarHelper posts 50 ms after the bar's show animation ends (isShowing
 * true) or after the bar is removed (false). If the activity is still alive and implements
 * AeroBarCallback, true leads to onHide. False first clears the manager's saved-cart flag when it
 * is set, then calls onRefresh.
 */
package com.zomato.android.zcommons.aerobar;

import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity;

public final class AeroBarVisibilityRunnable implements Runnable {
    public final BaseAppCompactActivity activity;
    public final boolean isShowing;
    public final Float alpha;

    public AeroBarVisibilityRunnable(BaseAppCompactActivity activity, boolean isShowing, Float alpha) {
        this.activity = activity;
        this.isShowing = isShowing;
        this.alpha = alpha;
    }

    @Override
    public final void run() {
        // Skipped when the activity is missing, finishing or destroyed
        boolean hasException = activity == null || activity.isFinishing() || activity.isDestroyed();
        if (hasException) {
            return;
        }
        if (activity instanceof AeroBarCallback) {
            AeroBarCallback aeroBarCallback = (AeroBarCallback) activity;
            if (isShowing) {
                alpha.floatValue();
                aeroBarCallback.onHide();
            } else {
                AeroBarManager manager = AeroBarManager.instance;
                // The manager is null-checked, and the flag is reset only when it is currently
                // set.
                if (manager != null && manager.getSavedCartFlag()) {
                    manager.setSavedCart(false);
                }
                aeroBarCallback.onRefresh();
            }
        }
    }
}
