/*
 * Forwards a click on the checkbox row's action view to the renderer's listener as an item change
 * with payload "action_click", using the holder's current item and position. Nothing happens while
 * the listener is null.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class CheckboxTextActionClickListener(
    private val adapter: CheckboxTextExpandableViewRenderer,
    private val holder: ViewBindingViewHolder<CheckboxTextExpandableData>,) : Function2<View, View, Unit>{
    override fun invoke(p1: View, p2: View) {
        adapter.listener?.onItemChanged(
            item = holder.item,
            position = holder.bindingAdapterPosition,
            payload = "action_click"
        )
    }
}
