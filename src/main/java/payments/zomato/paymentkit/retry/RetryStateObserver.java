/*
 * Routes observed values to three RetryFragment handlers by the id fixed at construction: 0 takes
 * a String, 1 an ImageData2, and any other id a Boolean.
 */
package payments.zomato.paymentkit.retry;

import com.zomato.lifecycle.ChangeObserver;
import com.zomato.ui.atomiclib.data.image.ImageData2;

public final class RetryStateObserver implements ChangeObserver {

    // Selects which handler receives the changed value.
    public final int id;
    public final RetryFragment routeTable;

    public RetryStateObserver(RetryFragment retryFragment, int i) {
        this.id = i;
        this.routeTable = retryFragment;
    }

    @Override // com.zomato.lifecycle.ChangeObserver
    public final void onChanged(Object obj) {
        int i = this.id;
        RetryFragment retryFragment = this.routeTable;
        switch (i) {
            case 0:
                RetryFragment.onTextUpdated(retryFragment, (String) obj);
                return;
            case 1:
                RetryFragment.onImageUpdated(retryFragment, (ImageData2) obj);
                return;
            // Ids of 2 and above, and negative ids, all reach onFlagUpdated; a null value passes
            // the Boolean cast unchanged.
            default:
                RetryFragment.onFlagUpdated(retryFragment, (Boolean) obj);
                return;
        }
    }
}
