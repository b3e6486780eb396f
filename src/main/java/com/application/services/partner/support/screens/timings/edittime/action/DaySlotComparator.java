/*
 * Sorts day slots by start time, so a list sorted with it runs from the earliest start to the
 * latest.
 */
package com.application.services.partner.support.screens.timings.edittime.action;

import com.application.services.partner.support.screens.timings.edittime.ui.DaySlotData;
import com.application.services.partner.utils.ListUtils2;

import java.util.Calendar;
import java.util.Comparator;

public final class DaySlotComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        DaySlotData daySlotData = (DaySlotData) obj;
        DaySlotData daySlotData2 = (DaySlotData) obj2;
        // clearDate receives exactly the object that getStartTime returns, and it runs on both
        // sides before any start time is compared.
        Calendar calendar = daySlotData.getStartTime();
        if (calendar != null) {
            ListUtils2.INSTANCE.clearDate(calendar);
        }
        Calendar calendar2 = daySlotData2.getStartTime();
        if (calendar2 != null) {
            ListUtils2.INSTANCE.clearDate(calendar2);
        }
        Calendar calendar3 = daySlotData.getStartTime();
        // If either start time is null the result is 0, so that slot ties with any other.
        // Otherwise Calendar.compareTo orders by instant, and a slot that starts earlier gives a
        // negative result.
        return (calendar3 == null || (calendar2 = daySlotData2.getStartTime()) == null) ? 0 : calendar3.compareTo(calendar2);
    }
}
