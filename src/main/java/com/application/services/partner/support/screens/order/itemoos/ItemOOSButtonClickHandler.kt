/*
 * Handles taps on the action button of a SupportItemOOSBottomSheet and picks one of two steps from
 * the view model's isRejectInProgress flag. While the flag is unset, a tap starts
 * fetchCustomerNumber on the view model's scope. ItemOOSSecondaryObserver sets the flag after it
 * receives a number and dials it. Once the flag is set, a tap shows a confirmation dialog whose
 * dismissal notifies the parent listener and closes the sheet. Each branch sends its own analytics
 * event.
 */
package com.application.services.partner.support.screens.order.itemoos

import android.os.Handler
import android.view.View
import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showTitledDialog
import kotlinx.coroutines.launch

class ItemOOSButtonClickHandler(private val receiver: SupportItemOOSBottomSheet) :
    Function2<View, View, Unit> {
    /**
     * Forwards to the companion function with the sheet given at construction, so each handler
     * instance is bound to one sheet.
     */
    override fun invoke(p1: View, p2: View) {
        invoke(this.receiver, p1, p2)
    }

    private companion object {
        fun invoke(receiver: SupportItemOOSBottomSheet, p1: View, p2: View) {
            if (receiver.supportViewModel.isRejectInProgress) {
                // Shows the message with the recommended icon. When the dialog is dismissed, the
                // parent listener's onPositiveClick runs first, and then dismissAllowingStateLoss
                // closes the sheet even if its state has already been saved.
                receiver.showTitledDialog(
                    AppContextHolder.mContext.resources.getString(R.string.you_have_accepted_to_continue_preparation_of_this_order),
                    false,
                    Handler(),
                    null,
                    icon = AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.iconfont_recommended_enabled),
                    onDismiss = {
                        receiver.parentListener?.onPositiveClick()
                        receiver.dismissAllowingStateLoss()
                    },
                )

                AnalyticsEvent(
                    "accept_order_tap",
                    arrayOfNulls<String>(4).apply {
                        // The four slots are fixed by position: flow name,
                        // PartnerSettings.getResId(), order id and rejection text. The last two
                        // are null when the sheet has no arguments or the key is absent.
                        this[0] = "support_order_rejection_flow"
                        this[1] = PartnerSettings.getResId()
                        this[2] = receiver.arguments?.getString("support_order_id")
                        this[3] = receiver.arguments?.getString("support_rejection_text")
                    },
                ).send()
            } else {
                // The fetch runs on the view model's scope, so it is tied to the view model's
                // lifetime and not to the sheet's.
                receiver.supportViewModel.viewModelScope.launch { fetchCustomerNumber(receiver.supportViewModel) }

                // Uses the same positional payload as the accept event, under a different event
                // name.
                AnalyticsEvent(
                    "call_customer_tap",
                    arrayOfNulls<String>(4).apply {
                        this[0] = "support_order_rejection_flow"
                        this[1] = PartnerSettings.getResId()
                        this[2] = receiver.arguments?.getString("support_order_id")
                        this[3] = receiver.arguments?.getString("support_rejection_text")
                    },
                ).send()
            }
        }
    }
}
