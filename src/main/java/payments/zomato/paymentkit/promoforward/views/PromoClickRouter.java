/*
 * Serves as one click listener class for seven different screens and views. The constructor stores
 * a target object and an id, and each click casts the target to the type that id implies. It then
 * passes the target and the clicked view to that type's static handler. The id and the target's
 * runtime type must agree, because a mismatch only fails at click time, with ClassCastException.
 */
package payments.zomato.paymentkit.promoforward.views;

import android.view.View;

import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment;
import payments.zomato.paymentkit.tokenisation.CardTokenisationBottomSheetFragment;
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity;
import payments.zomato.paymentkit.ui.atoms.PaymentsOtpEditTextBox;
import payments.zomato.paymentkit.verification.view.BankTransferVerificationFrag;

public final class PromoClickRouter implements View.OnClickListener {

    // Selects which click handler receives the view.
    public final int id;
    /**
     * Typed as Object because it may hold any of the seven types that onClick casts to.
     */
    public final Object routeTable;

    public PromoClickRouter(Object obj, int i) {
        this.id = i;
        this.routeTable = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        Object obj = this.routeTable;
        switch (i) {
            case 0:
                MultipleEligibleFragment.onViewClicked((MultipleEligibleFragment) obj, view);
                return;
            case 1:
                NoneEligibleFragment.onViewClicked((NoneEligibleFragment) obj, view);
                return;
            case 2:
                RetryV2BottomSheetFragment.onViewClicked((RetryV2BottomSheetFragment) obj, view);
                return;
            case 3:
                CardTokenisationBottomSheetFragment.onViewClicked((CardTokenisationBottomSheetFragment) obj, view);
                return;
            case 4:
                TopUpWalletActivity.onViewClicked((TopUpWalletActivity) obj, view);
                return;
            case 5:
                PaymentsOtpEditTextBox.onViewClicked((PaymentsOtpEditTextBox) obj, view);
                return;
            // Any id outside 0 to 5, negative ones included, lands here and needs a
            // BankTransferVerificationFrag target.
            default:
                BankTransferVerificationFrag.onViewClicked((BankTransferVerificationFrag) obj, view);
                return;
        }
    }
}
