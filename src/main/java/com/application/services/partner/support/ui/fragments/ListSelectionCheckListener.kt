/*
 * Handles a tap on one of the options in the list selection sheet. It logs a filter event, passes
 * the option's index in the radio group and its label to the sheet's listener, then closes the
 * sheet.
 */
package com.application.services.partner.support.ui.fragments

import android.widget.CompoundButton
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2

class ListSelectionCheckListener(
    private val fragment: ListSelectionBottomSheetFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only user presses count, so checks set from code do not fire the listener or close the
        // sheet.
        if (buttonView.isPressed) {
            val selectedOption = buttonView.text.toString()
            val analyticsPage = if (fragment.parentFragment is SalesforceTicketsListFragment) {
                "support_ticket_list_screen"
            } else {
                "support_order_list_screen"
            }
            AnalyticsEvent("filter_apply_tap", analyticsPage, AppPreferences2.resId, selectedOption).track()
            fragment.binding?.let {
                fragment.listener?.onActionSelected(
                    it.rgListOptions.indexOfChild(buttonView),
                    selectedOption
                )
            }
            fragment.dismissAllowingStateLoss()
        }


    }
}
