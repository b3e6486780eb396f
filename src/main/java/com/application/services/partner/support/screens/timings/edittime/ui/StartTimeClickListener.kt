/*
 * Reports a tap on a slot's start-time box to the delegate's Listener with time type 1, passing
 * the holder's item and position as they are at tap time; both View arguments are ignored.
 */
package com.application.services.partner.support.screens.timings.edittime.ui

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class StartTimeClickListener(
    private val delegate: DaySlotDelegate,
    private val holder: ViewBindingViewHolder<DaySlotData>,
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        delegate.listener?.onSlotAction(
            item = holder.item,
            adapterPosition = holder.adapterPosition,
            timeType = 1
        )
    }
}
