/*
 * Attaches a debounced click handler that reports the placeholder row and its position to the
 * delegate's listener.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

fun View.createPlaceholderSnippetType1ClickListener(
    holder: ViewBindingViewHolder<PlaceholderSnippetType1RvData>,
    renderer: PlaceholderSnippetDelegate
) = setOnDebouncedClickListener {
    // Nothing is reported when the delegate has no listener.
    renderer.listener?.onItemClicked(holder.item, holder.bindingAdapterPosition)
}
