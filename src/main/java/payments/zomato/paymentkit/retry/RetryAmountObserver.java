/*
 * Splits amount updates for RetryFragment by the id fixed at construction: id 0 passes the value
 * as a String to onAmountTextUpdated, and any other id passes it as a Double to onAmountUpdated.
 */
package payments.zomato.paymentkit.retry;

import com.zomato.lifecycle.ChangeObserver;

public final class RetryAmountObserver implements ChangeObserver {

    // Selects which handler receives the changed value.
    public final int id;
    public final RetryFragment routeTable;

    public RetryAmountObserver(RetryFragment retryFragment, int i) {
        this.id = i;
        this.routeTable = retryFragment;
    }

    @Override // com.zomato.lifecycle.ChangeObserver
    public final void onChanged(Object obj) {
        int i = this.id;
        RetryFragment retryFragment = this.routeTable;
        switch (i) {
            case 0:
                RetryFragment.onAmountTextUpdated(retryFragment, (String) obj);
                return;
            default:
                // A Double is required here, so a boxed Integer or Float fails the cast instead of
                // being widened.
                RetryFragment.onAmountUpdated(retryFragment, (Double) obj);
                return;
        }
    }
}
