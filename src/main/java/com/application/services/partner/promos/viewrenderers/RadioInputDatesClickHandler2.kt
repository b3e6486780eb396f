/*
 * A two-view click callback that ignores both views. It sends the holder's current item and
 * adapter position to the renderer's interactionListener, and does nothing when that listener is
 * null.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class RadioInputDatesClickHandler2(
    private val viewRenderer: RadioInputDatesVR,
    private val viewHolder: ViewBindingViewHolder<RadioInputDatesRVData>,
) : (View, View) -> Unit {
    override fun invoke(
        view: View,
        clickedView: View,
    ) {
        viewRenderer.interactionListener?.onItemClicked(viewHolder.item, viewHolder.adapterPosition)
    }
}
