/*
 * Forwards a card click to the delegate's listener. Here holder is the delegate and itemListener
 * is the view holder, whose current item and binding adapter position are passed on.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class TitleSubtitleCardClickHandler(
    private val holder: TitleSubtitleButtonRightImageDelegate,
    private val itemListener: ViewBindingViewHolder<TitleSubtitleButtonRightImageData>,
) : Function2<View, View, Unit> {
    override fun invoke(
        p1: View,
        p2: View,
    ) {
        holder.listener?.onItemClicked(itemListener.item, itemListener.bindingAdapterPosition)
    }
}
