/*
 * Links the turn-off warning screen back to the outlet toggle. A click on a warning action gathers
 * the fragment's current selections and resends the status change through toggleListener, along
 * with the action's value. Dismissal ends the flow through outletToggleListener. Nothing is sent
 * when toggleListener is null.
 */
package com.application.services.partner.ui.fragments.manageoutlet

import com.application.services.partner.ui.fragments.SnippetActionListener
import com.application.services.partner.ui.snippet.model.ClickActionData

class ToggleActionListener: SnippetActionListener {
    
    constructor(fragment: TurnOffOutletFragment) {
        this.`$fragment` = fragment
    }
    val `$fragment`: TurnOffOutletFragment
    
    override fun onActionClicked(clickActionData: ClickActionData?) {
        val listener = `$fragment`.toggleListener
        if (listener != null) {
            val selectedOption = `$fragment`.selectedAutoTurnOnOption
            val selectedValue = selectedOption?.id
            val selectedDate = `$fragment`.selectedDate
            // The auto turn-on date is derived by the view model's use case from the chosen
            // option's id and the picked date.
            val calculatedDate = `$fragment`.viewModel.outletAutoTurnOnUseCase.calculate(selectedValue, selectedDate)
            val position = `$fragment`.itemPosition
            val isChecked = `$fragment`.typeToggleSwitch
            var reason = `$fragment`.customReasonText
            // A custom reason wins; otherwise the title of the selected reason is used. That
            // lookup yields no title when the index is -1.
            if (reason == null) {
                reason = `$fragment`.reasons?.getOrNull(`$fragment`.selectedReasonIndex)?.title.toString()
            }
            // A negative index gives reason id 0, as do a missing reasons list and a null id.
            val reasonId = if (`$fragment`.selectedReasonIndex >= 0) {
                `$fragment`.reasons?.get(`$fragment`.selectedReasonIndex)?.id?.toInt() ?: 0
            } else 0
            listener.onStatusToggled(
                position,
                isChecked,
                reasonId,
                if (`$fragment`.selectedAutoTurnOnOption?.id == "20") 1 else 0,
                calculatedDate,
                reason,
                clickActionData?.value
            )
        }
    }
    
    override fun onDismissed() {
        `$fragment`.outletToggleListener?.onOffCompleted()
    }
}
