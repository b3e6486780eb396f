/*
 * Row click handler: it forwards the bound item and adapter position to the delegate's listener
 * only when the item is present and isDisabled is false.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

internal class TitleSubtitleRightImageClickListener(
    private val viewHolder: ViewBindingViewHolder<TitleSubtitleRightImageData>,
    private val clickHandler: TitleSubtitleRightImageDelegate
) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        viewHolder.item?.isDisabled?.takeIf { !it }?.let {
            clickHandler.listener?.onItemClicked(viewHolder.item, viewHolder.adapterPosition)
        }
    }
}
