/*
 * Handles a radio option in the value selector bottom sheet. Every change is mirrored into the
 * option's selected flag. A check also sends an analytics event, copies the option into the row's
 * selected dropdown button and insight key, reports the value through the sheet's listener, and
 * closes the sheet.
 */
package com.application.services.partner.promos.view

import android.widget.CompoundButton
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.promos.viewrenderers.DropdownOption
import com.application.services.partner.promos.viewrenderers.PromoDropdownInputRvData
import com.application.services.partner.utils.AppPreferences2

class RadioCheckedListener(
    private val radioData: DropdownOption,
    private val rowData: PromoDropdownInputRvData,
    private val sheet: ValueSelectorBottomSheet,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean,
    ) {
        // Runs before the early return, so unchecking clears the flag too. Only a check goes on to
        // the event and the row update.
        radioData.selected = isChecked
        if (!isChecked) return

        // The dropdown button's id is logged before its text and value are overwritten below.
        AnalyticsEvent(
            "bottomsheet_select",
            arrayOf(
                "campaign_screen",
                AppPreferences2.resId,
                AppPreferences2.userId,
                rowData.selectedDropdownButton?.id,
                rowData.promoType,
                radioData.value,
            ),
        ).send()

        // If the row has no selected button, this step is skipped, but the insight key and the
        // message are still set.
        rowData.selectedDropdownButton?.apply {
            this.buttonText = radioData.title
            this.value = radioData.value
        }

        rowData.insightKey = radioData.insightKey

        // The value passed as userName is the option's insight key, just copied into the row.
        val userName = rowData.insightKey

        sheet.listener?.showMessage(radioData.value, userName)

        // The sheet closes right after the listener is called. The state-loss variant lets this
        // run even after the host's state has been saved.
        sheet.dismissAllowingStateLoss()
    }
}
