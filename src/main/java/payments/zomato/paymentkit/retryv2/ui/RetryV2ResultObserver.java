/*
 * Hands observed values to RetryV2BottomSheetFragment through four static handlers chosen by the
 * id fixed at construction. Id 0 takes a List of items, 1 a PaymentPageResultData, 2 a
 * RetrySheetBottomContainer, and any other id an Intent.
 */
package payments.zomato.paymentkit.retryv2.ui;

import android.content.Intent;

import com.zomato.lifecycle.ChangeObserver;

import java.util.List;

import payments.zomato.paymentkit.actions.PaymentPageResultData;
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer;

public final class RetryV2ResultObserver implements ChangeObserver {

    // Selects which handler receives the changed value.
    public final int id;
    public final RetryV2BottomSheetFragment routeTable;

    public RetryV2ResultObserver(RetryV2BottomSheetFragment retryV2BottomSheetFragment, int i) {
        this.id = i;
        this.routeTable = retryV2BottomSheetFragment;
    }

    @Override // com.zomato.lifecycle.ChangeObserver
    public final void onChanged(Object obj) {
        int i = this.id;
        RetryV2BottomSheetFragment retryV2BottomSheetFragment = this.routeTable;
        switch (i) {
            case 0:
                // The cast is to the raw List type, so the element types are not checked at this
                // point.
                RetryV2BottomSheetFragment.onItemsUpdated(retryV2BottomSheetFragment, (List) obj);
                return;
            case 1:
                RetryV2BottomSheetFragment.onPaymentPageResult(retryV2BottomSheetFragment, (PaymentPageResultData) obj);
                return;
            case 2:
                RetryV2BottomSheetFragment.onBottomContainerUpdated(retryV2BottomSheetFragment, (RetrySheetBottomContainer) obj);
                return;
            // Any id outside 0 to 2 lands here and expects an Intent.
            default:
                RetryV2BottomSheetFragment.onIntentReceived(retryV2BottomSheetFragment, (Intent) obj);
                return;
        }
    }
}
