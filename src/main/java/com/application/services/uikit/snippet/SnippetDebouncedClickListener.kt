/*
 * Attaches a debounced click handler that reports a snapshot item's subtitle, not the whole item,
 * to the holder's listener.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener

fun View.debouncedClickListener(
    viewHolder: ClickableViewHolder,
    holder : ViewBindingViewHolder<SnapshotItem>,
) = setOnDebouncedClickListener {
    // A null item reports null, together with the position.
    viewHolder.listener?.onItemClicked(holder.item?.subtitle, holder.bindingAdapterPosition)
}
