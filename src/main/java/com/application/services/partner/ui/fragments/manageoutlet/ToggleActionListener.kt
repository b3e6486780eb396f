package com.application.services.partner.ui.fragments.manageoutlet

import com.application.services.partner.ui.fragments.SnippetActionListener
import com.application.services.partner.ui.snippet.model.ClickActionData

/**
 * Handles the warning screen for a toggle and resends it with the confirmed action value.
 */
class ToggleActionListener: SnippetActionListener {
    
    constructor(fragment: TurnOffOutletFragment) {
        this.`$fragment` = fragment
    }
    val `$fragment`: TurnOffOutletFragment
    
    override fun onActionClicked(clickActionData: ClickActionData?) {
        val listener = `$fragment`.getToggleListener()
        if (listener != null) {
            val selectedOption = `$fragment`.getSelectedAutoTurnOnOption()
            val selectedValue = selectedOption?.key
            val selectedDate = `$fragment`.getSelectedDate()
            val calculatedDate = `$fragment`.getViewModel().outletAutoTurnOnUseCase.calculate(selectedValue, selectedDate)
            val position = `$fragment`.getItemPosition()
            val isChecked = `$fragment`.getTypeToggleSwitch()
            var reason = `$fragment`.getCustomReasonText()
            // A custom reason wins; otherwise the title of the selected reason is used. That
            // lookup runs even when the index is -1.
            if (reason == null) {
                reason = `$fragment`.getReasons()?.get(`$fragment`.getSelectedReasonIndex())?.title.toString()
            }
            // With no reason selected the id sent is 0.
            val reasonId = if (`$fragment`.getSelectedReasonIndex() >= 0) {
                `$fragment`.getReasons()?.get(`$fragment`.getSelectedReasonIndex())?.id?.toInt() ?: 0
            } else 0
            listener.onStatusToggled(
                position,
                isChecked,
                reasonId,
                if (`$fragment`.getSelectedAutoTurnOnOption()?.key == "20") 1 else 0,
                calculatedDate,
                reason,
                clickActionData?.getActionValue()
            )
        }
    }
    
    /**
     * Dismissing the warning finishes the off flow.
     */
    override fun onDismissed() {
        `$fragment`.getOutletToggleListener()?.onOffCompleted()
    }
}
