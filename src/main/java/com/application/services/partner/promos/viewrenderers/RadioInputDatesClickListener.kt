package com.application.services.partner.promos.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class RadioInputDatesClickListener(private val renderer: RadioInputDatesVR,
                                   private val viewHolder: ViewBindingViewHolder<RadioInputDatesRVData>):
        Function2<View, View, Unit> {
    /**
     * Both views are ignored; the current start and end button data are sent so the listener can
     * open or update the date pickers.
     */
    override fun invoke(p1: View, p2: View) {
        // Nothing is reported while the holder holds no item; the date fields may be null.
        renderer.interactionListener?.onInputDateChanged(
            viewHolder.item ?: return, viewHolder.adapterPosition,
            viewHolder.item?.startDateButtonData,
            viewHolder.item?.endDateButtonData)
    }
}
