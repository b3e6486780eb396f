/*
 * Forwards each observed value to one of two static callbacks on the held TopUpWalletActivity, the
 * callback chosen by the variant fixed at construction.
 */
package payments.zomato.paymentkit.topupwallet.view;

import com.zomato.lifecycle.ChangeObserver;

import payments.zomato.paymentkit.models.PaymentInstrument;

public final class TopUpWalletInstrumentObserver implements ChangeObserver {
    // Selects which activity callback receives the change
    public final int variant;
    public final TopUpWalletActivity activity;

    public TopUpWalletInstrumentObserver(TopUpWalletActivity topUpWalletActivity, int i) {
        this.variant = i;
        this.activity = topUpWalletActivity;
    }

    @Override // com.zomato.lifecycle.ChangeObserver

    public final void onChanged(Object obj) {
        int i = this.variant;
        TopUpWalletActivity topUpWalletActivity = this.activity;
        switch (i) {
            case 0:
                // Variant 0 casts to PaymentInstrument; a non-null value of another type throws
                // ClassCastException here.
                TopUpWalletActivity.setPaymentInstrument(topUpWalletActivity, (PaymentInstrument) obj);
                return;
            default:
                // All other variants pass the value, cast to Boolean, to onRechargeCompleted.
                TopUpWalletActivity.onRechargeCompleted(topUpWalletActivity, (Boolean) obj);
                return;
        }
    }
}
