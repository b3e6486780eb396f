/*
 * Forwards a click on a checkbox row to the renderer's listener as an item click, using the
 * holder's item and adapter position at the moment of the click.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class CheckboxTextClickListener(
    private val adapter: CheckboxTextExpandableViewRenderer,
    private val holder: ViewBindingViewHolder<CheckboxTextExpandableData>,) : Function2<View, View, Unit>{
    override fun invoke(p1: View, p2: View) {
        // Clicks are dropped unless the bound item is enabled or expandable. A null item fails
        // both checks.
        if (holder.item?.isEnabled == true || holder.item?.isExpandable == true) {
            adapter.listener?.onItemClicked(
                item = holder.item,
                position = holder.bindingAdapterPosition
            )
        }
    }
}
