/*
 * Handles a tap on a two-text radio row by passing the row's item and position to the renderer's
 * listener.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * Renderer Handler for handling taps when rendering [TwoTextRadioWithListVR]
 */
internal class TwoTextRadioWithListTapHandler(
    private val renderer: TwoTextRadioWithListVR,
    private val holder: ViewBindingViewHolder<TwoTextRadioWithListRVData>,
) :
    Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        // Nothing is sent when the renderer has no listener.
        renderer.inputSelectedListener?.onItemClicked(
            holder.item,
            holder.adapterPosition
        )
    }
}
