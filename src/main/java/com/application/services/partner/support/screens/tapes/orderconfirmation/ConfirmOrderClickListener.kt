/*
 * Handles a tap on the sheet's confirm button. When the sheet has a view model, it dispatches
 * PlaceTapeOrderAction built from that view model's repo, store and scope. It then sends an
 * analytics event carrying the cart summary.
 */
package com.application.services.partner.support.screens.tapes.orderconfirmation

import android.view.View
import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.screens.tapes.actions.PlaceTapeOrderAction
import com.application.services.partner.utils.PartnerSettings

//Click listener for confirm button
class ConfirmOrderClickListener(private val sheet: TapeOrderConfirmationBottomSheet) :
    Function2<View?, View?, Unit> {
    override fun invoke(p0: View?, p1: View?) {
        // Without a view model nothing is dispatched, but the event below is still sent, with a
        // null cart summary.
        sheet.viewModel?.let { viewModel ->
            viewModel.store.dispatch(
                PlaceTapeOrderAction(
                    viewModel.repo,
                    viewModel.store,
                    viewModel.viewModelScope
                )
            )
        }
        AnalyticsEvent(
            "tape_confirm_order_tap",
            arrayOf("tape_order_confirmation_screen", PartnerSettings.getResId(), sheet.viewModel?.buildCartSummary())
        ).send()
    }
}
