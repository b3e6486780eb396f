/*
 * Handles a tap on an outlet's warning. It recovers the outlet from the checkbox item's extraData
 * and, when the tap carries dialog data, shows that warning dialog. The dialog's actions go to
 * WarningDialogActionHandler along with the outlet and the item. It then logs an impression that
 * includes the outlet id.
 */
package com.application.services.partner.offer.ui.restaurantselection

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.snippet.CheckboxTextExpandableData

internal class WarningDialogClickHandler(private val fragment: RestaurantSelectionFragment) : Function1<Pair<CheckboxTextExpandableData, DialogData?>, Unit> {
    override fun invoke(data: Pair<CheckboxTextExpandableData, DialogData?>) {
        val (itemData, warningDialogData) = data
        // An item whose extraData is not an outlet model ends the handler with no dialog and no
        // event.
        val outletData = itemData.extraData as? RestaurantSelectionResModel ?: return

        if (warningDialogData != null) {
            warningDialogData.showDialog(
                context = fragment.requireContext(),
                onAction = WarningDialogActionHandler(outletData, fragment, itemData)
            )
        }
        // The impression is sent whenever an outlet is found, even when there was no dialog to
        // show.
        AnalyticsEvent(
            eventName = "restaurant_selection_warning_dialog_impression",
            arrayOf("restaurant_selection_screen", PartnerSettings.resId, fragment.sourceScreen, outletData.id.toString())
        ).send()
    }
}
