/*
 * Forwards each observed value to the app-wide notification, side drawer or all-products refresh
 * observer on WApplication.INSTANCE, picked by the branch passed at construction. Branches 0 and 2
 * pass an integer count to the notification refresh observer, 1 and 3 trigger a side drawer
 * refresh, and any other branch triggers a refresh of all products. When the looked-up observer is
 * null the value is dropped.
 */
package com.elsavo.app.v2.base;

import androidx.lifecycle.Observer;

import com.elsavo.app.model.WApplication;
import com.elsavo.app.v2.utilities.RefreshNotificationObserver;
import com.elsavo.app.v2.utilities.observers.RefreshSideDrawerObserver;

public final class NotificationDrawerObserverRouter implements Observer {
    // Selects which global observer the incoming value is forwarded to
    public final int branch;

    /**
     * The branch is not range-checked; values outside 0 to 3, negatives included, fall to the
     * all-products refresh.
     */
    public NotificationDrawerObserverRouter(int branch) {
        this.branch = branch;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (branch) {
        case 0: {
            Integer count = (Integer) obj;
            int flags = BaseHPActivity.DEFAULT_FLAGS;
            RefreshNotificationObserver refreshNotificationObserver = WApplication.INSTANCE.getRefreshNotificationObserver();
            if (refreshNotificationObserver != null) {
                // The count is forwarded without a null check, so a null emission reaches the
                // notification observer unchanged.
                refreshNotificationObserver.publishUpdate(count);
            }
            return;
        }
        case 1: {
            // The Boolean is cast but never read, so true, false and null all trigger the same
            // drawer refresh; only a non-Boolean value fails, with ClassCastException.
            Boolean refresh = (Boolean) obj;
            int flags = BaseHPActivity.DEFAULT_FLAGS;
            RefreshSideDrawerObserver refreshSideDrawerObserver = WApplication.INSTANCE.getRefreshSideDrawerObserver();
            if (refreshSideDrawerObserver != null) {
                refreshSideDrawerObserver.publishUpdate();
                return;
            }
            return;
        }
        case 2: {
            Integer count2 = (Integer) obj;
            int flags = BaseHPBottomSheetFragment.DEFAULT_FLAGS;
            RefreshNotificationObserver refreshNotificationObserver2 = WApplication.INSTANCE.getRefreshNotificationObserver();
            if (refreshNotificationObserver2 != null) {
                refreshNotificationObserver2.publishUpdate(count2);
                return;
            }
            return;
        }
        case 3: {
            Boolean refresh2 = (Boolean) obj;
            int flags = BaseHPBottomSheetFragment.DEFAULT_FLAGS;
            RefreshSideDrawerObserver refreshSideDrawerObserver2 = WApplication.INSTANCE.getRefreshSideDrawerObserver();
            if (refreshSideDrawerObserver2 != null) {
                refreshSideDrawerObserver2.publishUpdate();
                return;
            }
            return;
        }
        default: {
            // As with the drawer branches, the flag's value is ignored and any Boolean emission,
            // even false, refreshes all products.
            Boolean refresh3 = (Boolean) obj;
            int flags = BaseHPFragment.DEFAULT_FLAGS;
            WApplication.RefreshAllProductsObserver refreshAllProductsObserver = WApplication.INSTANCE.getRefreshAllProductsObserver();
            if (refreshAllProductsObserver != null) {
                refreshAllProductsObserver.publishUpdate();
                return;
            }
            return;
        }
        }
    }

}
