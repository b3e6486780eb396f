/*
 * Routes observed values to app-wide observers on WApplication.INSTANCE in the same way as the
 * other routers in this package, with its own mapping from branch to target. Branches 0 and 2 pass
 * a non-null ProductV2 to the product update observer, 1 turns a map's "tab" entry into a bottom
 * tab redirection, 3 turns a non-null integer into a cart count update, and any other branch
 * passes a string code to the screen refresh observer. Each path looks up its target on every call
 * and drops the value when that observer is null.
 */
package com.elsavo.app.v2.base;

import androidx.lifecycle.Observer;

import com.elsavo.app.model.CartCountObserver;
import com.elsavo.app.model.WApplication;
import com.elsavo.app.v2.beans.ProductV2;
import com.elsavo.app.v2.utilities.observers.BottomTabsRedirectionObserver;
import com.elsavo.app.v2.utilities.observers.RefreshScreenObserver;

import java.util.Map;

public final class ProductTabObserverRouter implements Observer {
    // Selects which global observer the incoming value is forwarded to
    public final int branch;

    /**
     * The branch is not range-checked, so any value above 3 or below 0 takes the screen refresh
     * path.
     */
    public ProductTabObserverRouter(int branch) {
        this.branch = branch;
    }

    @Override
    public final void onChanged(Object obj) {
        // Casts come before null checks, so a value of the wrong type for the branch throws
        // ClassCastException, while null passes the cast.
        switch (branch) {
        case 0: {
            ProductV2 updatedProduct = (ProductV2) obj;
            int flags = BaseHPActivity.DEFAULT_FLAGS;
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
        case 1: {
            Map redirectionMap = (Map) obj;
            int flags = BaseHPActivity.DEFAULT_FLAGS;
            if (redirectionMap != null) {
                // For example, a map whose "tab" entry is a Tab publishes that tab; if the key is
                // absent, null or of another type, tab stays null and nothing is sent.
                Object tabValue = redirectionMap.get("tab");
                com.elsavo.app.v2.tabs.HPTabsInteractor.Tab tab = null;
                if (tabValue instanceof com.elsavo.app.v2.tabs.HPTabsInteractor.Tab) {
                    tab = (com.elsavo.app.v2.tabs.HPTabsInteractor.Tab) tabValue;
                }
                if (tab != null) {
                    BottomTabsRedirectionObserver bottomTabsRedirectionObserver = WApplication.INSTANCE.getBottomTabsRedirectionObserver();
                    if (bottomTabsRedirectionObserver != null) {
                        bottomTabsRedirectionObserver.publishUpdate(tab);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        case 2: {
            ProductV2 updatedProduct2 = (ProductV2) obj;
            int flags = BaseHPBottomSheetFragment.DEFAULT_FLAGS;
            if (updatedProduct2 != null) {
                WApplication.ProductUpdateObserver productUpdateObserver2 = WApplication.INSTANCE.getProductUpdateObserver();
                if (productUpdateObserver2 != null) {
                    productUpdateObserver2.publishUpdate(updatedProduct2);
                    return;
                }
                return;
            }
            return;
        }
        case 3: {
            Integer count = (Integer) obj;
            int flags = BaseHPFragment.DEFAULT_FLAGS;
            // A null count is dropped; otherwise only the fact of an update reaches the cart
            // observer, since its publishUpdate takes no count.
            if (count != null) {
                int cartCount = count.intValue();
                CartCountObserver cartCountObserver = WApplication.INSTANCE.getCartCountObserver();
                if (cartCountObserver != null) {
                    cartCountObserver.publishUpdate();
                    return;
                }
                return;
            }
            return;
        }
        default: {
            String code = (String) obj;
            int flags = BaseHPFragment.DEFAULT_FLAGS;
            // The code is not null-checked here, so a null code reaches the refresh observer
            // unchanged.
            RefreshScreenObserver refreshScreenObserver = WApplication.INSTANCE.getRefreshScreenObserver();
            if (refreshScreenObserver != null) {
                refreshScreenObserver.publishUpdate(code);
                return;
            }
            return;
        }
        }
    }

}
