/*
 * On a click, reports the holder's current item and adapter position to the horizontal selector's
 * listener, and does nothing when no listener is set.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class ItemClickHandler2(val renderer: HorizontalSelectorVR, val holder: ViewBindingViewHolder<HorizontalSelectorItemData>) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        renderer.listener?.onItemClicked(holder.item, holder.adapterPosition)
    }
}
