/*
 * Routes observed values to three RetryFragment handlers by the id fixed at construction: 0
 * expects a String, 1 a ColorData, and any other id a Boolean for onSecondaryFlagUpdated. A value
 * whose type disagrees with the id fails with ClassCastException when the change arrives.
 */
package payments.zomato.paymentkit.retry;

import com.zomato.lifecycle.ChangeObserver;
import com.zomato.ui.atomiclib.data.ColorData;

public final class RetryViewObserver implements ChangeObserver {

    // Selects which handler receives the changed value.
    public final int id;
    public final RetryFragment routeTable;

    public RetryViewObserver(RetryFragment retryFragment, int i) {
        this.id = i;
        this.routeTable = retryFragment;
    }

    @Override // com.zomato.lifecycle.ChangeObserver
    public final void onChanged(Object obj) {
        int i = this.id;
        RetryFragment retryFragment = this.routeTable;
        switch (i) {
            case 0:
                RetryFragment.onViewTextUpdated(retryFragment, (String) obj);
                return;
            case 1:
                RetryFragment.onColorUpdated(retryFragment, (ColorData) obj);
                return;
            default:
                RetryFragment.onSecondaryFlagUpdated(retryFragment, (Boolean) obj);
                return;
        }
    }
}
