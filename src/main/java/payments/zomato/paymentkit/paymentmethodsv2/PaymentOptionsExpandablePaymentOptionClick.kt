/*
 * Dispatches the submit button of an expanded payment option to the activity's viewModel, choosing
 * the path by the item's action string.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOptionViewHolder
import payments.zomato.paymentkit.tracking.track

class PaymentOptionsExpandablePaymentOptionClick(private val activity: PaymentOptionsActivity) : ExpandablePaymentOptionViewHolder.ClickListener {
    override fun submitButtonClicked(expandedPaymentOptionItem: ExpandablePaymentOption) {
        // Matching is exact and case-sensitive. Any other action value falls through and nothing
        // happens.
        when (expandedPaymentOptionItem.action) {
            "add_vpa" -> {
                track("SDKPaymentOptionsOpenVPAAddition")
                // Only the add_vpa path sends an event from here. The typed input text is passed
                // to addVpa as it stands.
                activity.viewModel.addVpa(expandedPaymentOptionItem.inputText)
            }

            "link_wallet" -> {
                // The whole item is handed over, not just its text.
                activity.viewModel.handleWalletLink(expandedPaymentOptionItem)
            }
        }
    }
}
