/*
 * Checks a typed custom refund amount against the limits in the refund response and sets the input
 * error and confirm button to match. Nothing runs unless an option is selected.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder

class RefundAmountValidator(private val sheet: OrderRefundBottomSheet) : (String) -> Unit {
    override fun invoke(p1: String) {
        sheet.viewModel.selectedOption?.let {
            if (p1.isNotBlank()) {
                // The message pair holds the subtitle first and the option id second; a new pair
                // is posted only when it differs, and never on the reviews screen.
                val isSameMessage =
                    sheet.viewModel.messageLiveData.value?.second == it.id &&
                        sheet.viewModel.messageLiveData.value?.first == it.subtitle
                if (!isSameMessage && sheet.screenType != "screen_type_reviews") {
                    sheet.viewModel.messageLiveData.postValue(Pair(it.subtitle, it.id))
                }
            }
            // Example with limits "10" and "500": input "5" is invalid with the minimum error
            // built from "10", "600" is invalid with the maximum error built from "500", and "250"
            // is valid with no error.
            val (isRefundValid: Boolean, errorText: String?) =
                try {
                    val lowerLimit = sheet.viewModel.refundResponse?.customRefundOption?.lowerLimit
                    val upperLimit = sheet.viewModel.refundResponse?.customRefundOption?.upperLimit
                    // The limits are strings in the response and are parsed only when both they
                    // and the input are non-blank.
                    if (!lowerLimit.isNullOrBlank() && !upperLimit.isNullOrBlank() && p1.isNotBlank()) {
                        val min = lowerLimit.toDouble()
                        val max = upperLimit.toDouble()
                        val refundValue = p1.toDouble()
                        when {
                            refundValue < min -> Pair(
                                false,
                                sheet.viewModel.refundResponse?.customOptionErrorText?.format(
                                    lowerLimit,
                                    AppContextHolder.mContext.resources.getString(R.string.minimum)
                                )
                            )
                            refundValue > max -> Pair(
                                false,
                                sheet.viewModel.refundResponse?.customOptionErrorText?.format(
                                    upperLimit,
                                    AppContextHolder.mContext.resources.getString(R.string.maximum)
                                )
                            )
                            else -> Pair(true, null)
                        }
                    } else {
                        // Blank input or a missing limit counts as invalid, with an empty error
                        // text.
                        Pair(false, "")
                    }
                } catch (e: Exception) {
                    // Text that does not parse as a number, such as "abc", lands here and gets the
                    // generic error message.
                    Pair(false, AppContextHolder.mContext.resources.getString(R.string.something_went_wrong))
                }
            sheet.binding?.inputField?.error = errorText
            sheet.updateConfirmButton(
                isRefundValid,
                sheet.viewModel.pendingNote
            )
        }
    }
}
