/*
 * Reports whether neighbouring time ranges collide, sorting the caller's list in place first with
 * CalendarPairComparator.
 */
package com.application.services.partner.support.screens.timings.edittime.action

import java.util.Calendar

class AreTimingsOverlappingLambda(
    private val ranges: MutableList<Pair<Calendar?, Calendar?>>,
    private val utils: EditTimeActionUtils
) {
    operator fun invoke(): Boolean {
        // Sorts the given list in place
        val sortedRanges = ranges.apply {
            @Suppress("UNCHECKED_CAST")
            sortWith(CalendarPairComparator() as Comparator<Pair<Calendar?, Calendar?>>)
        }

        // An empty or one-element list yields false; pairs missing this end, the next start or the
        // next end are skipped.
        for (i in 0 until sortedRanges.size - 1) {
            val current = sortedRanges[i]
            val next = sortedRanges[i + 1]
            val currentEnd = current.second ?: continue
            val nextStart = next.first ?: continue
            
            if (next.second == null) continue
            
            // A compareTimes result of 0 already returns true, and a midnight current end returns
            // true whatever the next start is.
            if (utils.compareTimes(currentEnd, nextStart) >= 0
                ||
                utils.isMidnight(currentEnd)
            ) {
                return true
            }
        }
        return false
    }
}
