/*
 * Closed set of events that timings rows send upward, so handlers can match them exhaustively with
 * when.
 */
package com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

sealed class TimingsEvent {
    class ItemClick(val item: ListItem?, val position: Int) : TimingsEvent()

    class ItemLongClick(val item: ListItem?, val position: Int) : TimingsEvent()

    /**
     * adapterPosition and param lack val, so they are not stored; handlers get only timeSlot,
     * daySlot and position.
     */
    class TimeSlotClick(val timeSlot: ListItem?, val daySlot: ListItem?, adapterPosition: Int, val position: Int, param: Boolean) : TimingsEvent()

    class TimeSlotLongClick(val timeSlot: ListItem?, val daySlot: ListItem?, adapterPosition: Int, val position: Int) : TimingsEvent()

    class DaySlotAction(val daySlot: DIYDaySlotRVData?, val position: Int, val isChecked: Boolean) : TimingsEvent()
}
