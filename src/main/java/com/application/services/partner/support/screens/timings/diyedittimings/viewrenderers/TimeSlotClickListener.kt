package com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * Click lambda for a time-slot card.
 * Posts a [TimingsEvent.TimeSlotClick] event with the time slot, its day slot, the holder's
 * adapter position and the position of the tapped time slot.
 */
internal class TimeSlotClickListener(
    private val presenter: DaySlotAdapterDelegate,
    private val timeSlot: DIYTimeSlotRVData,
    private val daySlot: DIYDaySlotRVData,
    private val holder: ViewBindingViewHolder<DIYDaySlotRVData>,
    val position: Int
) : Function2<View, View, Unit> {

    /**
     * Reads adapterPosition at tap time, so it reflects the row's current place in the list;
     * position is the fixed index given at construction.
     */
    override fun invoke(view: View, view1: View) {
        presenter.communicator.onTimingSelected(
            TimingsEvent.TimeSlotClick(
                timeSlot,
                daySlot,
                holder.adapterPosition,
                position,
                true
            )
        )
    }
}
