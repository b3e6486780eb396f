/*
 * Forwards each value emitted by an observed source to one of the app-wide observers held by
 * WApplication.INSTANCE, with the target chosen by the branch number fixed at construction.
 * Branches 0 and 2 turn a non-null integer into a cart count update, 1 and 3 pass a string code to
 * the screen refresh observer, 4 passes a non-null ProductV2 to the product update observer, and
 * every other branch reads a "tab" entry from a map and publishes it as a bottom tab redirection.
 * Each path looks up its target observer on every call and drops the value when that lookup
 * returns null.
 */
package com.elsavo.app.v2.base;

import androidx.lifecycle.Observer;

import com.elsavo.app.model.CartCountObserver;
import com.elsavo.app.model.WApplication;
import com.elsavo.app.v2.beans.ProductV2;
import com.elsavo.app.v2.utilities.observers.BottomTabsRedirectionObserver;
import com.elsavo.app.v2.utilities.observers.RefreshScreenObserver;

import java.util.Map;

public final class BaseObserverRouter implements Observer {
    // Selects which global observer the incoming value is forwarded to
    public final int branch;

    /**
     * The branch is not range-checked, so any value other than 0 to 4, including a negative one,
     * lands in the map redirection path.
     */
    public BaseObserverRouter(int branch) {
        this.branch = branch;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each case casts before it checks for null, so a value of the wrong type for the chosen
        // branch throws ClassCastException, while null passes every cast.
        switch (branch) {
        case 0: {
            Integer count = (Integer) obj;
            int flags = BaseHPActivity.DEFAULT_FLAGS;
            // A null count is dropped; otherwise the count is unboxed but not handed on, because
            // the cart observer's publishUpdate takes no argument and only learns that a count
            // arrived.
            if (count != null) {
                int cartCount = count.intValue();
                CartCountObserver cartCountObserver = WApplication.INSTANCE.getCartCountObserver();
                if (cartCountObserver != null) {
                    cartCountObserver.publishUpdate();
                }
                return;
            }
            return;
        }
        case 1: {
            String code = (String) obj;
            int flags = BaseHPActivity.DEFAULT_FLAGS;
            // Unlike the count branches, the code is never null-checked, so a null code is
            // forwarded as is.
            RefreshScreenObserver refreshScreenObserver = WApplication.INSTANCE.getRefreshScreenObserver();
            if (refreshScreenObserver != null) {
                refreshScreenObserver.publishUpdate(code);
                return;
            }
            return;
        }
        case 2: {
            Integer count2 = (Integer) obj;
            int flags = BaseHPBottomSheetFragment.DEFAULT_FLAGS;
            if (count2 != null) {
                int cartCount2 = count2.intValue();
                CartCountObserver cartCountObserver2 = WApplication.INSTANCE.getCartCountObserver();
                if (cartCountObserver2 != null) {
                    cartCountObserver2.publishUpdate();
                }
                return;
            }
            return;
        }
        case 3: {
            String code2 = (String) obj;
            int flags = BaseHPBottomSheetFragment.DEFAULT_FLAGS;
            RefreshScreenObserver refreshScreenObserver2 = WApplication.INSTANCE.getRefreshScreenObserver();
            if (refreshScreenObserver2 != null) {
                refreshScreenObserver2.publishUpdate(code2);
                return;
            }
            return;
        }
        case 4: {
            ProductV2 updatedProduct = (ProductV2) obj;
            int flags = BaseHPFragment.DEFAULT_FLAGS;
            // A null product is dropped before the observer lookup, so the product observer only
            // ever receives non-null products from here.
            if (updatedProduct != null) {
                WApplication.ProductUpdateObserver productUpdateObserver = WApplication.INSTANCE.getProductUpdateObserver();
                if (productUpdateObserver != null) {
                    productUpdateObserver.publishUpdate(updatedProduct);
                    return;
                }
                return;
            }
            return;
        }
        default: {
            Map redirectionMap = (Map) obj;
            int flags = BaseHPFragment.DEFAULT_FLAGS;
            if (redirectionMap != null) {
                // For example, a map holding a Tab under "tab" publishes that tab; a missing key,
                // a null value or a value of any other type leaves tab null and nothing is
                // published.
                Object tabValue = redirectionMap.get("tab");
                com.elsavo.app.v2.tabs.HPTabsInteractor.Tab tab = null;
                if (tabValue instanceof com.elsavo.app.v2.tabs.HPTabsInteractor.Tab) {
                    tab = (com.elsavo.app.v2.tabs.HPTabsInteractor.Tab) tabValue;
                }
                if (tab != null) {
                    BottomTabsRedirectionObserver bottomTabsRedirectionObserver = WApplication.INSTANCE.getBottomTabsRedirectionObserver();
                    if (bottomTabsRedirectionObserver != null) {
                        bottomTabsRedirectionObserver.publishUpdate(tab);
                    }
                }
            }
        }
        }
    }

}
