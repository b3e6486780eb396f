/*
 * Click callback that ignores both views and, if the owner has a listener, reports the holder's
 * card item and its adapterPosition as a click.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class ViewItemClickHandler(
    private val owner: TitleImageCardDelegate,
    private val holder: ViewBindingViewHolder<CardWithTitleImageRvData>
) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        owner.listener?.onItemClicked(
            holder.item,
            holder.adapterPosition
        )
    }
}
