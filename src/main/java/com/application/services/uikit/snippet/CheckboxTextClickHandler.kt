/*
 * Two-view click callback that ignores both views and reports the holder's item and
 * bindingAdapterPosition to the owner's listener.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class CheckboxTextClickHandler(
    private val owner: CheckboxTextExpandableViewRenderer,
    private val holder: ViewBindingViewHolder<CheckboxTextExpandableData>,
) : (View, View) -> Unit {

    override fun invoke(p1: View, p2: View) {
        // No-op when listener is null.
        owner.listener?.onItemClicked(holder.item, holder.bindingAdapterPosition)
    }
}
