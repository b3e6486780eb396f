/*
 * Handles the refund sheet's submit action. It locks the amount field, swaps the buttons for a
 * progress indicator and builds a confirmation question from the chosen option. It then posts a
 * DispatchRunnable carrying that option to the root layout.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import com.application.services.partner.order.databinding.SearchScreenBinding
import com.application.services.partner.order.models.BaseOptionItem
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setTextOrHide
import kotlin.NoWhenBranchMatchedException

class RefundSubmitAction(
    private val binding: SearchScreenBinding,
    private val sheet: OrderRefundBottomSheet
) : Function2<View, View, Unit> {

    override fun invoke(p1: View, p2: View) {
        binding.amountInputField.setEnabled(false)
        val grpProgressbar = binding.grpProgressbar
        grpProgressbar.setVisibility(View.VISIBLE)
        val grpButtons = binding.grpButtons
        grpButtons.setVisibility(View.GONE)

        val viewModel = sheet.viewModel

        // A selected refund item wins, then the selected option, then a selected promo item
        val checked: BaseOptionItem? = viewModel.refundItems.firstOrNull { it.selected }
            ?: viewModel.selectedOption?.takeIf { it.selected }
            ?: viewModel.promoItems.firstOrNull { it.selected }

        var text: String? = null
        if (checked != null) {
            val subtitle = checked.subtitle
            // Only the subtitles SOURCE and PROMO produce text; any other subtitle, or no
            // selection, leaves text null, so setTextOrHide hides the question.
            if (subtitle == "SOURCE") {
                val context = AppContextHolder.mContext
                // A detailed item uses its label, or an empty string; a basic item joins the
                // currency text with the amount typed in the sheet's own input field.
                val label = when (checked) {
                    is BaseOptionItem.DetailedOptionItem -> checked.label ?: ""
                    is BaseOptionItem.BasicOptionItem ->
                        viewModel.refundResponse?.currencyText + sheet.binding?.amountInputField?.editText?.text
                    else -> throw NoWhenBranchMatchedException()
                }
                text = context.getResources().getString(R.string.refunding, label)
            } else if (subtitle == "PROMO") {
                val note = checked.note
                val message = note?.message ?: ""
                val context2 = AppContextHolder.mContext
                text = context2.getResources().getString(R.string.giving_coupon, message)
            }
        }
        binding.tvRefundQuestion.setTextOrHide(text)
        // Posting defers the dispatch until the current frame's work is done, and it runs even
        // with no selection, passing null.
        binding.rootLayout.post(DispatchRunnable(0, checked, sheet))
    }
}
