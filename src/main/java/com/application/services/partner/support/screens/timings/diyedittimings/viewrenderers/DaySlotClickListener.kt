/*
 * Day-row click callback: ignores both views and sends TimingsEvent.ItemClick to the delegate's
 * communicator.
 */
package com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

internal class DaySlotClickListener(
    private val presenter: DaySlotAdapterDelegate,
    private val holder: ViewBindingViewHolder<DIYDaySlotRVData>
) : Function2<View, View, Unit> {

    override fun invoke(view: View, view1: View) {
        // The item and position are read from the holder at click time, so the event reflects the
        // current binding.
        presenter.communicator.onTimingSelected(
            TimingsEvent.ItemClick(holder.item, holder.adapterPosition)
        )
    }
}
