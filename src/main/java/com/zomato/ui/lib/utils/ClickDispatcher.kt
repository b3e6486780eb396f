/*
 * Routes a click to one handler picked by the integer type given at construction, so a single
 * listener class serves many screens. Types 0 to 3 read data and a callback off a snackbar view or
 * a list view holder and call that callback directly. Types 4 to 13 pass the target and the
 * clicked view to a static click function on the matching payment screen, view or view model. Any
 * other type value, negative ones included, goes to the opt-in bottom sheet handler.
 */
package com.zomato.ui.lib.utils

import android.view.View
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType30
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SectionHeaderViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleViewHolder
import payments.zomato.paymentkit.banksv2.BankOptionsActivity
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletSingUpViewModel
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.promoforward.views.AlertBoxFragment
import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.paymentkit.tokenisation.CardTokenisationFragment
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetFragment

/**
 * Click listener that dispatches to one of several handlers chosen by [type].
 */
class ClickDispatcher(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {
    
    /**
     * The target must be an instance of the class paired with type below; a mismatch throws
     * ClassCastException when the click arrives, not when the dispatcher is built.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // SnackBarView: action button click
                val target = this.target as SnackBarView
                // A null interaction, or a missing snackBarData, rightButton or click action, skips
                // the call.
                target.snackBarData?.rightButton?.clickAction?.let { target.interaction?.onActionItemClick(it) }
            }
            1 -> {
                // ImageTextType30: item click
                val holder = target as ImageTextViewRendererType30.ImageTextClickHolder
                // A null interaction skips the call; holder.data is passed on without a null
                // check.
                holder.interaction?.onImageTextType30Click(holder.data)
            }
            2 -> {
                // SectionHeader: right action click
                val holder = target as SectionHeaderViewHolder
                // Only the listener is null-checked; sectionData is forwarded as it stands.
                holder.listener?.onRightActionClicked(holder.sectionData)
            }
            3 -> {
                // Title: button click
                val holder = target as TitleViewHolder
                // Nothing is called when either currentData or interaction is null.
                holder.currentData?.let { holder.interaction?.titleButtonClicked(it) }
            }
            4 -> BankOptionsActivity.onBankOptionsClick(target as BankOptionsActivity, view)
            5 -> CardCVVFragment.onCardCvvClick(target as CardCVVFragment, view)
            // Unlike the other payment branches, the target here is the sign-up view model, while
            // the handler sits on the activity class.
            6 -> CreditLineWalletSignUpActivity.onSignUpClick(target as CreditLineWalletSingUpViewModel, view)
            7 -> NativeOTPActivity.onNativeOtpClick(target as NativeOTPActivity, view)
            8 -> PaymentOptionsActivity.onPaymentOptionsClick(target as PaymentOptionsActivity, view)
            9 -> PaymentSnippetType1View.onSnippetClick(target as PaymentSnippetType1View, view)
            10 -> PaymentOptionsFragment.onPaymentOptionsFragmentClick(target as PaymentOptionsFragment, view)
            11 -> AlertBoxFragment.onAlertBoxClick(target as AlertBoxFragment, view)
            12 -> RetryFragment.onRetryFragmentClick(target as RetryFragment, view)
            13 -> CardTokenisationFragment.onCardTokenisationClick(target as CardTokenisationFragment, view)
            else -> TokenisationOptInBottomSheetFragment.onOptInSheetClick(target as TokenisationOptInBottomSheetFragment, view)
        }
    }
}
