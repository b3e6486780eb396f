/*
 * Implements the androidx Function interface for two unrelated mappings, casting both the stored
 * target and the input according to the variant fixed at construction.
 */
package payments.zomato.paymentkit.topupwallet.viewmodel;

import android.content.res.Resources;

import androidx.arch.core.util.Function;

import payments.zomato.paymentkit.verification.viewmodel.BankTransferVerificationViewModel;

public final class TopUpWalletStateMapper implements Function<Object, Object> {
    // Selects which mapping is applied to the input
    public final int variant;
    /**
     * Untyped so it can hold either Resources or a BankTransferVerificationViewModel; its real
     * type must match the variant.
     */
    public final Object target;

    public TopUpWalletStateMapper(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        int i = this.variant;
        Object target = this.target;
        switch (i) {
            case 0:
                return TopUpWalletViewModel.mapSubmitButtonText((Resources) target, (SubmitButtonState) obj);
            default:
                // Any nonzero variant casts the target to BankTransferVerificationViewModel and
                // the input to Integer.
                return BankTransferVerificationViewModel.formatAccountExpiryText((BankTransferVerificationViewModel) target, (Integer) obj);
        }
    }
}
