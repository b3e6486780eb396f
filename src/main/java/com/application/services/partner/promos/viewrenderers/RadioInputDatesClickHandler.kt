/*
 * Forwards a date input tap from a radio input dates row to the renderer's interaction listener,
 * passing the bound item, its adapter position and its start and end date button data. Nothing is
 * sent when no item is bound or no listener is set.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class RadioInputDatesClickHandler(
    private val radioInputDatesVR: RadioInputDatesVR,
    private val holder: ViewBindingViewHolder<RadioInputDatesRVData>
) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        radioInputDatesVR.interactionListener?.onInputDateTapped(
            holder.item ?: return,
            holder.adapterPosition,
            holder.item?.startDateButtonData,
            holder.item?.endDateButtonData
        )
    }
}
