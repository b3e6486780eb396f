/*
 * Applies a picked start and end time to one slot, then sorts the slots and merges neighbours that
 * overlap or touch. The pick arrives in selectedStartEndTime as a triple of slot index, start and
 * end. The merged list replaces timeSlots, and the add and save flags are recomputed against
 * initialTimeSlots. With no pending pick, the state is returned unchanged.
 */
package com.application.services.partner.support.screens.timings.edittime.action

import com.application.services.partner.support.screens.timings.edittime.EditTimeState
import com.application.services.partner.support.screens.timings.edittime.ui.DaySlotData
import com.application.services.partner.ui.redux.Action
import com.application.services.partner.ui.redux.SuspendReducer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Applies the time picked for a slot, then sorts the slots and merges the ones that overlap.
 */
internal class MergeTimeSlotsAction(
    private val utils: EditTimeActionUtils
) : Action, SuspendReducer<EditTimeState> {

    override suspend fun reduceSuspend(state: EditTimeState): EditTimeState? = withContext(Dispatchers.Default) {
        val s = state ?: return@withContext null

        s.selectedStartEndTime?.let { newTimeSlot ->
            val adjustedList = s.timeSlots.toMutableList()
            // An index outside the list leaves the slots as they are, but they are still sorted
            // and merged below.
            adjustedList.getOrNull(newTimeSlot.first)?.copy(
                startTime = newTimeSlot.second,
                endTime = newTimeSlot.third
            )?.apply {
                adjustedList[newTimeSlot.first] = this
            }

            val sortedMergedList = withContext(Dispatchers.Default) {
                @Suppress("UNCHECKED_CAST")
                adjustedList.sortWith(DaySlotComparator() as Comparator<DaySlotData>)
                var i = 0
                while (i < adjustedList.size) {
                    val currentSlot = adjustedList[i]
                    val nextSlot = adjustedList.getOrNull(i + 1)
                    val currentEndTime = currentSlot.endTime
                    val nextStartTime = nextSlot?.startTime

                    // Two sorted neighbours merge when the first ends at or after the second
                    // starts, or when the first ends at midnight; a slot with a missing time is
                    // never merged.
                    if (nextSlot != null &&
                        currentEndTime != null &&
                        nextStartTime != null &&
                        (utils.compareTimes(currentEndTime, nextStartTime) >= 0 || utils.isMidnight(currentEndTime))
                    ) {
                        // The merged end is the later of the two ends, so 09:00–12:00 and
                        // 11:00–14:00 become 09:00–14:00, while 09:00–15:00 and 11:00–14:00 keep
                        // 15:00.
                        val nextEndTime = nextSlot.endTime
                        // A slot that already runs to the end of the day keeps its own end time
                        val mergedEndTime = if (nextEndTime != null &&
                            currentEndTime <= nextEndTime &&
                            !utils.isMidnight(currentEndTime)
                        ) {
                            nextEndTime
                        } else {
                            currentEndTime
                        }
                        // The merged slot takes id i + 1 and the second slot is dropped, so the
                        // list shrinks by one.
                        adjustedList[i] = currentSlot.copy(
                            id = i + 1,
                            endTime = mergedEndTime
                        )
                        adjustedList.removeAt(i + 1)
                        // Check the merged slot again against its new neighbour
                        i--
                    }
                    i++
                }
                adjustedList
            }

            // Clearing selectedStartEndTime means a later dispatch with no new pick falls through
            // to the unchanged state.
            s.copy(
                timeSlots = sortedMergedList,
                isAddTimeEnabled = sortedMergedList.size < 3,
                isSaveEnabled = utils.isSaveEnabled(
                    originalSlots = s.initialTimeSlots,
                    currentSlots = sortedMergedList
                ),
                selectedStartEndTime = null
            )
        } ?: s
    }
}
