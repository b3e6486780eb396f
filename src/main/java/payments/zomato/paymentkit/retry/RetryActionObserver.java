/*
 * Delivers observed values to RetryFragment, choosing the handler by the id fixed at construction.
 * Id 0 expects ButtonData for onButtonDataUpdated, and any other id expects an ActionDataWrapper
 * for onActionDataUpdated. Attaching an instance to a source whose value type disagrees with its
 * id fails with ClassCastException on the first change.
 */
package payments.zomato.paymentkit.retry;

import com.zomato.lifecycle.ChangeObserver;
import com.zomato.ui.atomiclib.data.button.ButtonData;

import payments.zomato.paymentkit.paymentmethodsv2.Utils.ActionDataWrapper;

public final class RetryActionObserver implements ChangeObserver {

    // Selects which handler receives the changed value.
    public final int id;
    public final RetryFragment routeTable;

    public RetryActionObserver(RetryFragment retryFragment, int i) {
        this.id = i;
        this.routeTable = retryFragment;
    }

    @Override // com.zomato.lifecycle.ChangeObserver
    public final void onChanged(Object obj) {
        int i = this.id;
        RetryFragment retryFragment = this.routeTable;
        switch (i) {
            case 0:
                RetryFragment.onButtonDataUpdated(retryFragment, (ButtonData) obj);
                return;
            default:
                RetryFragment.onActionDataUpdated(retryFragment, (ActionDataWrapper) obj);
                return;
        }
    }
}
