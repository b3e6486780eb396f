/*
 * Packages a fragment, an int and a View so that a later run() can pass them to a static
 * onDeferredViewUpdate. That goes to RetryFragment when id is 0, and to RetryV2BottomSheetFragment
 * otherwise. The constructor's second argument becomes template and its last argument becomes the
 * id. Swapping those two ints changes both the routing and the value handed on, without any
 * compile error.
 */
package payments.zomato.paymentkit.retry;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment;

public final class RetryDeferredRunnable implements Runnable {
    // Selects which fragment handler is run.
    public final int id;
    public final View routeTable;
    public final int template;
    /**
     * Declared as the shared BottomSheetDialogFragment supertype; run() narrows it to the subtype
     * that the id selects.
     */
    public final BottomSheetDialogFragment variantValue0;

    public RetryDeferredRunnable(BottomSheetDialogFragment bottomSheetDialogFragment, int i, View view, int i2) {
        this.id = i2;
        this.variantValue0 = bottomSheetDialogFragment;
        this.template = i;
        this.routeTable = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.id;
        View view = this.routeTable;
        int i2 = this.template;
        BottomSheetDialogFragment bottomSheetDialogFragment = this.variantValue0;
        switch (i) {
            case 0:
                RetryFragment.onDeferredViewUpdate((RetryFragment) bottomSheetDialogFragment, i2, view);
                return;
            default:
                RetryV2BottomSheetFragment.onDeferredViewUpdate((RetryV2BottomSheetFragment) bottomSheetDialogFragment, i2, view);
                return;
        }
    }
}
