/*
 * Attaches a debounced click handler for the right image, which reports the row as changed under a
 * fixed action key.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

fun View.createRightImageClickListener(
    holder: ViewBindingViewHolder<LeftImageWithTitleAndIconData>,
    renderer: LeftImageWithTitleAndIconVR
) = setOnDebouncedClickListener {
    // Uses absoluteAdapterPosition, which is the position in the outermost adapter and not the
    // binding adapter.
    renderer.listener?.onItemChanged(holder.item, holder.absoluteAdapterPosition,"right_icon_tap_action" )
}
