/*
 * Handles a tap on a selectable button: it flips the bound item's selected flag, redraws the
 * button through the renderer, then notifies universalInteractionListener. Both View arguments are
 * ignored, and nothing happens when the holder has no item.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

internal class SelectableButtonClickHandler(
    internal val holder: ViewBindingViewHolder<SelectableButtonRVData>,
    internal val renderer: SelectableButtonVR
) : Function2<View, View, Unit> {
    override fun invoke(t: View,v: View) {
            val item = holder.item
            if (item != null) {
                item.selected = !item.selected
                with(renderer) { bindButtonType(holder.itemView, item) }
                renderer.universalInteractionListener?.onItemClicked(holder.item, holder.adapterPosition)
            }
        }

}
