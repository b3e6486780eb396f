/*
 * Handles the warning dialog's action and ignores the deeplink and action type it receives. If the
 * dialog's restaurant id matches PartnerSettings.resId, the host activity goes back. Otherwise the
 * tapped checkbox row, if any, goes to the view model's onWarningDialogAction in viewModelScope.
 * In both cases an analytics event is sent with the screen name, current resId, source screen and
 * restaurant id.
 */
package com.application.services.partner.offer.ui.restaurantselection

import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.snippet.CheckboxTextExpandableData
import kotlinx.coroutines.launch

class WarningDialogActionHandler(
    private val model: RestaurantSelectionResModel,
    private val fragment: RestaurantSelectionFragment,
    private val checkboxData: CheckboxTextExpandableData?
) : (String?, String?) -> Unit {
    override fun invoke(deeplink: String?, actionType: String?) {
        if (model.id.toString() == PartnerSettings.resId) {
            fragment.activity?.onBackPressed()
        } else {
            val viewModel = fragment.viewModel
            checkboxData?.let {
                viewModel.viewModelScope.launch {
                    viewModel.onWarningDialogAction(it)
                }
            }
        }

        AnalyticsEvent(
            "restaurant_selection_warning_dialog_action",
            arrayOf(
                "restaurant_selection_screen",
                PartnerSettings.resId,
                fragment.sourceScreen,
                model.id.toString()
            )
        ).send()
    }
}
