/*
 * Deferred task posted when the aerobar's show animation starts. When it runs and the activity
 * still lives and implements AeroBarCallback, it calls onShow.
 */
package com.zomato.android.zcommons.aerobar;

import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity;

public final class AeroBarDismissRunnable implements Runnable {
    public final BaseAppCompactActivity activity;

    public AeroBarDismissRunnable(BaseAppCompactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Skipped when the activity is missing, finishing or destroyed
        boolean hasException = activity == null || activity.isFinishing() || activity.isDestroyed();
        if (hasException) {
            return;
        }
        // Activities that do not implement AeroBarCallback get nothing.
        if (activity instanceof AeroBarCallback) {
            AeroBarCallback aeroBarCallback = (AeroBarCallback) activity;
            aeroBarCallback.onShow();
        }
    }
}
