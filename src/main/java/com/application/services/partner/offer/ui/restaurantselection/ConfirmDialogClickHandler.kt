/*
 * Handles the confirm tap on the restaurant selection screen. When the view model holds dialog
 * data, it shows that dialog and logs an impression with the screen name, the resId, the source
 * screen and the current selection. The dialog's positive button reaches onConfirmTap through
 * DialogDismissCallback. When there is no dialog data, the tap confirms at once.
 */
package com.application.services.partner.offer.ui.restaurantselection

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.utils.PartnerSettings

internal class ConfirmDialogClickHandler(private val fragment: RestaurantSelectionFragment) : Function2<View, View, Unit> {
    override fun invoke(v1: View, v2: View) {
        val data = fragment.viewModel.dialogData
        if (data != null){
            data.showDialog(
                context = fragment.requireContext(),
                onPositiveButtonClick = DialogDismissCallback(fragment)
            )
            AnalyticsEvent(
                eventName = "restaurant_selection_confirm_dialog_impression",
                arrayOf("restaurant_selection_screen", PartnerSettings.resId, fragment.sourceScreen, fragment.viewModel.state.value.selectedRes.toString())
            ).send()
        } else {
            // With no dialog configured, the tap confirms directly and no analytics event is sent.
            fragment.onConfirmTap()
        }
    }
}
