/*
 * Forwards observed values to RetryV2BottomSheetFragment by the id fixed at construction. Ids 0
 * and 1 each carry a Boolean to their own visibility handler, and any other id carries a Bundle to
 * onBundleReceived. The two Boolean ids must be kept apart, because both casts succeed and a
 * swapped id would update the wrong handler without any error.
 */
package payments.zomato.paymentkit.retryv2.ui;

import android.os.Bundle;

import com.zomato.lifecycle.ChangeObserver;

public final class RetryV2VisibilityObserver implements ChangeObserver {

    // Selects which handler receives the changed value.
    public final int id;
    public final RetryV2BottomSheetFragment routeTable;

    public RetryV2VisibilityObserver(RetryV2BottomSheetFragment retryV2BottomSheetFragment, int i) {
        this.id = i;
        this.routeTable = retryV2BottomSheetFragment;
    }

    @Override // com.zomato.lifecycle.ChangeObserver
    public final void onChanged(Object obj) {
        int i = this.id;
        RetryV2BottomSheetFragment retryV2BottomSheetFragment = this.routeTable;
        switch (i) {
            case 0:
                RetryV2BottomSheetFragment.onVisibilityChanged(retryV2BottomSheetFragment, (Boolean) obj);
                return;
            case 1:
                RetryV2BottomSheetFragment.onSecondaryVisibilityChanged(retryV2BottomSheetFragment, (Boolean) obj);
                return;
            default:
                RetryV2BottomSheetFragment.onBundleReceived(retryV2BottomSheetFragment, (Bundle) obj);
                return;
        }
    }
}
