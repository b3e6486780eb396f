package com.application.services.partner.support.screens.timings.edittime.action;

import com.application.services.partner.utils.ListUtils2;

import java.util.Calendar;
import java.util.Comparator;

public final class CalendarPairComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Orders by the first Calendar of each pair. ListUtils2.clearDate first runs on each non-null one,
        // so the elements' own Calendar objects are handed to it. A null on either side yields 0.
        kotlin.Pair pair2 = (kotlin.Pair) obj;
        kotlin.Pair pair22 = (kotlin.Pair) obj2;
        Calendar calendar = (Calendar) pair2.getFirst();
        if (calendar != null) {
            ListUtils2.INSTANCE.clearDate(calendar);
        }
        Calendar calendar2 = (Calendar) pair22.getFirst();
        if (calendar2 != null) {
            ListUtils2.INSTANCE.clearDate(calendar2);
        }
        Calendar calendar3 = (Calendar) pair2.getFirst();
        return (calendar3 == null || (calendar2 = (Calendar) pair22.getFirst()) == null) ? 0 : calendar3.compareTo(calendar2);
    }
}
