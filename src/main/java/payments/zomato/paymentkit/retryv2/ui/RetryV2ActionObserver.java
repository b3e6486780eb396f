package payments.zomato.paymentkit.retryv2.ui;

import com.zomato.lifecycle.ChangeObserver;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;

import kotlin.Unit;

/**
 * Forwards changes to RetryV2BottomSheetFragment; id 0 expects ActionItemData, 1 ColorData, 2 a
 * Boolean, and any other id a Unit.
 */
public final class RetryV2ActionObserver implements ChangeObserver {

    // Selects which handler receives the changed value.
    public final int id;
    public final RetryV2BottomSheetFragment routeTable;

    public RetryV2ActionObserver(RetryV2BottomSheetFragment retryV2BottomSheetFragment, int i) {
        this.id = i;
        this.routeTable = retryV2BottomSheetFragment;
    }

    @Override // com.zomato.lifecycle.ChangeObserver
    public final void onChanged(Object obj) {
        int i = this.id;
        RetryV2BottomSheetFragment retryV2BottomSheetFragment = this.routeTable;
        switch (i) {
            case 0:
                RetryV2BottomSheetFragment.onActionItemReceived(retryV2BottomSheetFragment, (ActionItemData) obj);
                return;
            case 1:
                RetryV2BottomSheetFragment.onColorUpdated(retryV2BottomSheetFragment, (ColorData) obj);
                return;
            case 2:
                RetryV2BottomSheetFragment.onActionStateChanged(retryV2BottomSheetFragment, (Boolean) obj);
                return;
            // Catch-all for ids other than 0 to 2; the value is cast to Unit.
            default:
                RetryV2BottomSheetFragment.onSignalReceived(retryV2BottomSheetFragment, (Unit) obj);
                return;
        }
    }
}
