/*
 * Decides whether two slot lists hold the same times, comparing entries position by position
 * through compareTimes.
 */
package com.application.services.partner.support.screens.timings.edittime.action

import com.application.services.partner.support.screens.timings.edittime.ui.DaySlotData

class IsTimeSlotsSameLambda(
    private val slots: List<DaySlotData>,
    private val currentTimings: List<DaySlotData>,
    private val utils: EditTimeActionUtils
) {
    operator fun invoke(): Boolean {
        // Lists of different length differ; two empty lists are equal.
        if (slots.size != currentTimings.size) return false

        slots.indices.forEach { index ->
            val state1Timing = slots.getOrNull(index)
            val state2Timing = currentTimings.getOrNull(index)

            // A time is compared only when both sides have it, so a null start against 9:00 does
            // not count as a difference.
            if (state1Timing?.startTime != null && state2Timing?.startTime != null)
                if (utils.compareTimes(state1Timing.startTime, state2Timing.startTime) != 0) return false
            if (state1Timing?.endTime != null && state2Timing?.endTime != null)
                if (utils.compareTimes(state1Timing.endTime, state2Timing.endTime) != 0) return false
        }
        return true
    }
}
