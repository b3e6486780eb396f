/*
 * Feeds four kinds of observed values into RetryV2BottomSheetFragment, with the id fixed at
 * construction selecting both the handler and the cast. Id 0 takes an Event, 1 a Double amount, 2
 * a PaymentOptionsUtils.ResultData, and any other id a String. Each instance must be registered on
 * a source of the matching type, since the cast is only checked when a change arrives.
 */
package payments.zomato.paymentkit.retryv2.ui;

import com.zomato.commons.events.Event;
import com.zomato.lifecycle.ChangeObserver;

import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils;

public final class RetryV2EventObserver implements ChangeObserver {

    // Selects which handler receives the changed value.
    public final int id;
    public final RetryV2BottomSheetFragment routeTable;

    public RetryV2EventObserver(RetryV2BottomSheetFragment retryV2BottomSheetFragment, int i) {
        this.id = i;
        this.routeTable = retryV2BottomSheetFragment;
    }

    @Override // com.zomato.lifecycle.ChangeObserver
    public final void onChanged(Object obj) {
        int i = this.id;
        RetryV2BottomSheetFragment retryV2BottomSheetFragment = this.routeTable;
        switch (i) {
            case 0:
                RetryV2BottomSheetFragment.onEventReceived(retryV2BottomSheetFragment, (Event) obj);
                return;
            case 1:
                RetryV2BottomSheetFragment.onAmountUpdated(retryV2BottomSheetFragment, (Double) obj);
                return;
            case 2:
                RetryV2BottomSheetFragment.onResultDataUpdated(retryV2BottomSheetFragment, (PaymentOptionsUtils.ResultData) obj);
                return;
            // String is the catch-all, so any id outside 0 to 2 is treated as text.
            default:
                RetryV2BottomSheetFragment.onTextUpdated(retryV2BottomSheetFragment, (String) obj);
                return;
        }
    }
}
