/*
 * Relays observed values to the all-products, notification or side drawer refresh observers on
 * WApplication.INSTANCE, chosen by the branch fixed at construction. Branches 0 and 1 refresh all
 * products, 2 passes an integer count to the notification observer, and any other branch refreshes
 * the side drawer. A null observer from the lookup means the value is dropped.
 */
package com.elsavo.app.v2.base;

import androidx.lifecycle.Observer;

import com.elsavo.app.model.WApplication;
import com.elsavo.app.v2.utilities.RefreshNotificationObserver;
import com.elsavo.app.v2.utilities.observers.RefreshSideDrawerObserver;

public final class RefreshAllObserverRouter implements Observer {
    // Selects which global observer the incoming value is forwarded to
    public final int branch;

    /**
     * The branch is not range-checked; anything other than 0 to 2, including a negative value,
     * takes the side drawer path.
     */
    public RefreshAllObserverRouter(int branch) {
        this.branch = branch;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (branch) {
        case 0: {
            // The Boolean's value is never read, so any Boolean emission, true, false or null,
            // triggers the refresh.
            Boolean refresh = (Boolean) obj;
            int flags = BaseHPActivity.DEFAULT_FLAGS;
            WApplication.RefreshAllProductsObserver refreshAllProductsObserver = WApplication.INSTANCE.getRefreshAllProductsObserver();
            if (refreshAllProductsObserver != null) {
                refreshAllProductsObserver.publishUpdate();
                return;
            }
            return;
        }
        case 1: {
            Boolean refresh2 = (Boolean) obj;
            int flags = BaseHPBottomSheetFragment.DEFAULT_FLAGS;
            WApplication.RefreshAllProductsObserver refreshAllProductsObserver2 = WApplication.INSTANCE.getRefreshAllProductsObserver();
            if (refreshAllProductsObserver2 != null) {
                refreshAllProductsObserver2.publishUpdate();
                return;
            }
            return;
        }
        case 2: {
            Integer count = (Integer) obj;
            int flags = BaseHPFragment.DEFAULT_FLAGS;
            RefreshNotificationObserver refreshNotificationObserver = WApplication.INSTANCE.getRefreshNotificationObserver();
            if (refreshNotificationObserver != null) {
                // The count is forwarded even when null.
                refreshNotificationObserver.publishUpdate(count);
                return;
            }
            return;
        }
        default: {
            Boolean refresh3 = (Boolean) obj;
            int flags = BaseHPFragment.DEFAULT_FLAGS;
            RefreshSideDrawerObserver refreshSideDrawerObserver = WApplication.INSTANCE.getRefreshSideDrawerObserver();
            if (refreshSideDrawerObserver != null) {
                refreshSideDrawerObserver.publishUpdate();
                return;
            }
            return;
        }
        }
    }

}
