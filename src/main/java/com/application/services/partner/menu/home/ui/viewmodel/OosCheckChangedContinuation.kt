/*
 * Handles a toggle on an add-on out-of-stock switch. MenuOOSDataCoroutine builds either dialog
 * data or out-of-stock data from the menu's catalogues and modifier groups, and it runs on the
 * Default dispatcher. The code then returns to the view model scope and either shows the dialog,
 * starts a mark or opens the timings screen, or scrolls back to the group header.
 */
package com.application.services.partner.menu.home.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.addons.MenuOOSDataCoroutine
import com.application.services.partner.menu.home.ui.fragment.OOSTimingsFragment
import com.application.services.partner.ui.viewrenderers.SwitchIconWithTagModel
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun oOSCheckChanged(
    viewModel: RestaurantMenuViewModel,
    data: ListItem, groupPosition: Int, checked: Boolean
) {
    // Any list item that is not a switch model is passed on as null.
    val menuOosData = data as? SwitchIconWithTagModel
    // A missing menu response yields empty catalogue and modifier lists.
    val catalogues = viewModel.menuResponse?.menu?.catalogues ?: listOf()
    val addOnsList = viewModel.menuResponse?.menu?.modifierGroup ?: listOf()

    viewModel.viewModelScope.launch {
        // Only this computation leaves the view model's dispatcher, so the LiveData writes below
        // happen after it resumes.
        val pair = withContext(Dispatchers.Default) {
            com.application.services.partner.menu.addons.MenuOOSDataCoroutine(
                menuOosData, checked, addOnsList, viewModel.menuAddOnsCurator,
                catalogues, groupPosition
            )
        }
        val dialogData = pair?.first
        val oosData = pair?.second
        // Dialog data takes precedence, so out-of-stock data is ignored whenever a dialog is
        // returned.
        when {
            dialogData != null -> {
                viewModel.dialogLiveData.value = dialogData
                viewModel.scrollToHeader(groupPosition, menuOosData?.identifier)
            }
            oosData != null -> {
                // When checked is true, the mark runs at once in its own coroutine, and the
                // analytics event below is sent without waiting for it; when false, the timings
                // fragment is opened with the same data.
                if (checked) {
                    viewModel.viewModelScope.launch {
                        viewModel.markAddOnOOSCoroutine(oosData)
                    }
                } else {
                    viewModel.fragmentNavigation.value =
                        OOSTimingsFragment.newInstance(oosData)
                }
                AnalyticsEvent(
                    "event_menu_add_on_oos_tap",
                    arrayOf(
                        "menu_screen",
                        PartnerSettings.getResId(),
                        oosData.entityIds?.joinToString(),
                        oosData.inStock.toString(),
                        oosData.summary,
                        oosData.updateType?.toString()
                    )
                ).send()
            }
            else -> {
                // If neither result is present, the list only scrolls back to the group's header.
                viewModel.scrollToHeader(groupPosition, menuOosData?.identifier)
            }
        }
    }
}
