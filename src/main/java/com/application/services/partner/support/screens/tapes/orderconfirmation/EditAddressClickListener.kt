/*
 * Handles a tap on the edit address button by applying ResetCartStateLambda to the store's state
 * through updateState, then logging the tap. The event is sent even when the sheet has no view
 * model or store.
 */
package com.application.services.partner.support.screens.tapes.orderconfirmation

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.screens.tapes.ResetCartStateLambda
import com.application.services.partner.utils.PartnerSettings

//Click listener for edit address button
class EditAddressClickListener(private val sheet: TapeOrderConfirmationBottomSheet) :
    Function2<View?, View?, Unit> {
    override fun invoke(p0: View?, p1: View?) {
        sheet.viewModel?.store?.updateState(ResetCartStateLambda)
        AnalyticsEvent(
            "tape_confirm_order_address_edit_tap",
            arrayOf("tape_order_confirmation_screen", PartnerSettings.getResId())
        ).send()
    }
}
