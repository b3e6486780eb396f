/*
 * Routes a click to one of three static handlers, each taking a callback object, a Serializable
 * data item and the clicked view. The constructor stores obj as template and the Serializable as
 * routeTable. The id then decides which concrete types both are cast to, and the pair passed in
 * must match the id.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption;

import android.view.View;

import java.io.Serializable;

import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderV2;
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderV2VH;
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer;
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment;

public final class PaymentMethodOptionClickListener implements View.OnClickListener {

    // Selects which click handler receives the view.
    public final int id;
    public final Serializable routeTable;
    /**
     * Holds the callback side, which onClick casts to a ClickListener, a TextHeaderV2Interaction
     * or a RetryV2BottomSheetFragment, depending on id.
     */
    public final Object template;

    public PaymentMethodOptionClickListener(Object obj, Serializable serializable, int i) {
        this.id = i;
        this.template = obj;
        this.routeTable = serializable;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        Serializable serializable = this.routeTable;
        Object obj = this.template;
        switch (i) {
            case 0:
                PaymentOptionViewHolder.onOptionClicked((PaymentOptionViewHolder.ClickListener) obj, (PaymentOption) serializable, view);
                return;
            case 1:
                TextHeaderV2VH.onHeaderClicked((TextHeaderV2VH.TextHeaderV2Interaction) obj, (TextHeaderV2) serializable, view);
                return;
            // Every id other than 0 and 1 expects a RetryV2BottomSheetFragment paired with a
            // RetrySheetBottomContainer.
            default:
                RetryV2BottomSheetFragment.onBottomContainerClicked((RetryV2BottomSheetFragment) obj, (RetrySheetBottomContainer) serializable, view);
                return;
        }
    }
}
