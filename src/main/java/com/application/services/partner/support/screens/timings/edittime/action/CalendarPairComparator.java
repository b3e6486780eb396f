package com.application.services.partner.support.screens.timings.edittime.action;

import com.application.services.partner.utils.ListUtils2;

import java.util.Calendar;
import java.util.Comparator;

public final class CalendarPairComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Orders by the Calendar in field a. ListUtils2.clearDate first runs on each non-null one,
        // so the elements' own Calendar objects are handed to it. A null on either side yields 0.
        kotlin.h_2 pair2 = (kotlin.h_2) obj;
        kotlin.h_2 pair22 = (kotlin.h_2) obj2;
        Calendar calendar = (Calendar) pair2.a;
        if (calendar != null) {
            ListUtils2.clearDate(calendar);
        }
        Calendar calendar2 = (Calendar) pair22.a;
        if (calendar2 != null) {
            ListUtils2.clearDate(calendar2);
        }
        Calendar calendar3 = (Calendar) pair2.a;
        return (calendar3 == null || (calendar2 = (Calendar) pair22.a) == null) ? 0 : calendar3.compareTo(calendar2);
    }
}
