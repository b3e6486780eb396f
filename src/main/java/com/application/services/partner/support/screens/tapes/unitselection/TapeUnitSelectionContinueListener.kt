/*
 * Handles the continue tap on the tape unit selection sheet. It opens
 * TapeOrderConfirmationBottomSheet through that sheet's parent fragment manager, then tracks an
 * analytics event tagged with the screen name, PartnerSettings.getResId(), the displayed unit
 * title and the view model's cart summary.
 */
package com.application.services.partner.support.screens.tapes.unitselection

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.screens.tapes.orderconfirmation.TapeOrderConfirmationBottomSheet
import com.application.services.partner.utils.PartnerSettings

class TapeUnitSelectionContinueListener(private val tapeUnitSelectionBottomSheet: TapeUnitSelectionBottomSheet) :
    Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        val tapeOrderConfirmationBottomSheet = TapeOrderConfirmationBottomSheet()
        tapeOrderConfirmationBottomSheet.show(
            tapeUnitSelectionBottomSheet.parentFragmentManager,
            "TapeOrderConfirmationBottomSheet"
        )
        // The binding and the view model are both nullable here, so the title and cart summary
        // tags may be null.
        val unitTitle = tapeUnitSelectionBottomSheet.binding?.unitTitle?.text?.toString()


        AnalyticsEvent(
            eventName = "tape_unit_selection_continue_tap",
            tags = arrayOf(
                "tape_unit_input_screen",
                PartnerSettings.getResId(),
                unitTitle,
                tapeUnitSelectionBottomSheet.viewModel?.buildCartSummary()
            )
        ).track()
    }
}
