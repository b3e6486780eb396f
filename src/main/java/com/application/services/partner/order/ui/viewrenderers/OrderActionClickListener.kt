/*
 * Single click listener shared by two kinds of row, chosen by the integer action given at
 * construction. The holder and renderer are stored with wildcard types and cast back to their
 * concrete types on each click, so the action passed in must match the holder and renderer it was
 * built with.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.order.ui.viewholders.OrderItemViewHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * Forwards a click on the holder's item to the renderer's interaction listener.
 * [action] 0 is used for feedback input questions, any other value for order headers.
 */
class OrderActionClickListener(
    private val action: Int,
    private val holder: ViewBindingViewHolder<*>,
    private val renderer: ItemViewBinder<*, *>
) : View.OnClickListener {


    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Unchecked casts: pairing action 0 with any other renderer or holder type throws
                // ClassCastException at click time, not at construction.
                val renderer = this.renderer as FeedbackInputQuestionDelegate
                val holder = this.holder as ViewBindingViewHolder<ListItem>
                renderer.interactionListener.onItemClicked(holder.item, holder.adapterPosition)
            }
            else -> {
                val holder = this.holder as OrderItemViewHolder
                val renderer = this.renderer as OrderHeaderVR
                // Unlike the feedback branch, this listener is nullable, so a header click with no
                // listener set is silently dropped.
                renderer.interactionListener?.onItemClicked(holder.item, holder.adapterPosition)
            }
        }
    }
}
