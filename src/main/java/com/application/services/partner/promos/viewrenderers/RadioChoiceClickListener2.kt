/*
 * Forwards a tap on a radio choice to the renderer's input-selected listener with the bound item,
 * which may be null, and its adapter position; nothing happens if no listener is set.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class RadioChoiceClickListener2(private val renderer: RadioChoiceVR,
                               private val viewHolder: ViewBindingViewHolder<RadioChoiceRVData>) :
        Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        renderer.inputSelectedListener?.onItemClicked(viewHolder.item, viewHolder.adapterPosition)
    }
}
