package com.application.services.partner.ui.fragments.manageoutlet

import com.application.services.partner.ui.fragments.SnippetActionListener
import com.application.services.partner.ui.snippet.model.ClickActionData

/**
 * Handles the warning screen for a schedule; it keeps the original request values so a
 * confirmation can resubmit them unchanged.
 */
class ScheduleWarningActions: SnippetActionListener {
    
    constructor(fragment: ScheduleTimeOffFragment, startTime: String, endTime: String, allDay: Boolean, reasonId: Int, note: String) {
        this.`$fragment` = fragment
        this.`$startTime` = startTime
        this.`$endTime` = endTime
        this.`$allDay` = allDay
        this.`$reasonId` = reasonId
        this.`$note` = note
    }
    val `$fragment`: ScheduleTimeOffFragment
    val `$startTime`: String
    val `$endTime`: String
    val `$allDay`: Boolean
    val `$reasonId`: Int
    val `$note`: String
    
    override fun onActionClicked(clickActionData: ClickActionData?) {
        // The clicked action's value is passed with the resubmission; with no click data it is
        // null. The schedule screen handles the reply as it does the first one.
        `$fragment`.submitSchedule(`$startTime`, `$endTime`, `$allDay`, `$reasonId`, clickActionData?.value)
    }
    
    /**
     * Dismissing the warning still finishes the off flow, as a success does.
     */
    override fun onDismissed() {
        `$fragment`.offCompletionListener?.onOffCompleted()
    }
}
