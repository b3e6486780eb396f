/*
 * Pushes observed values straight into the top-up wallet view binding, not an activity, through
 * two static helpers on TopUpWalletActivity. The variant fixed at construction selects the helper
 * on each change, so two instances with different variants can share one binding.
 */
package payments.zomato.paymentkit.topupwallet.view;

import com.zomato.lifecycle.ChangeObserver;

import payments.zomato.paymentkit.databinding.PaymentsActivityTopUpWalletBinding;

public final class TopUpWalletBindingObserver implements ChangeObserver {
    // Selects which binding update receives the change
    public final int variant;
    public final PaymentsActivityTopUpWalletBinding binding;

    public TopUpWalletBindingObserver(PaymentsActivityTopUpWalletBinding paymentsActivityTopUpWalletBinding, int i) {
        this.variant = i;
        this.binding = paymentsActivityTopUpWalletBinding;
    }

    @Override // com.zomato.lifecycle.ChangeObserver

    public final void onChanged(Object obj) {
        int i = this.variant;
        PaymentsActivityTopUpWalletBinding paymentsActivityTopUpWalletBinding = this.binding;
        switch (i) {
            case 0:
                // Variant 0 casts the value to String and hands it to setSubmitText; every other
                // variant expects a Boolean.
                TopUpWalletActivity.setSubmitText(paymentsActivityTopUpWalletBinding, (String) obj);
                return;
            default:
                TopUpWalletActivity.setSubmitLoading(paymentsActivityTopUpWalletBinding, (Boolean) obj);
                return;
        }
    }
}
