package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * Click callback that passes the bound item's subtitle text data and adapter position to the host listener,
 * if set.
 */
class ClickableItemHandler(
    val host: ClickableViewHolder,
    val holder: ViewBindingViewHolder<SnapshotItem>
) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        host.listener?.onItemClicked(holder.item?.subtitle, holder.bindingAdapterPosition)
    }
}
