package com.application.services.partner.ui.fragments.manageoutlet

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2

/**
 * Tap handler for deleting a schedule; the tap is tracked before the delete runs.
 */
class ScheduleDeleteTapHandler: Function1<Int, Unit> {
    
    constructor(fragment: ScheduleTimeOffFragment) {
        this.`$fragment` = fragment
    }
    val `$fragment`: ScheduleTimeOffFragment
    
    override fun invoke(value: Int) {
        AnalyticsEvent(
            "schedule_delete_tap",
            arrayOf("more_screen", AppPreferences2.getResId(), `$fragment`.sourceScreen)
        ).track()
        // Empty start and end times with the all-day flag and reason 0 are what this tap submits,
        // which clears the schedule.
        `$fragment`.submitSchedule("", "", true, 0)
    }
}
