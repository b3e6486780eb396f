/*
 * Click callback for an order message row that acts only when the renderer has an interaction
 * listener. If the item's click action data is a range change listener, it first receives the
 * tapped view's screen position. The click is then reported with the item and its adapter
 * position.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.data.model.order.OrderMessageRVData
import com.application.services.partner.ui.snippet.model.RangeChangeListener
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class OrderMessageClickListener(
    private val renderer: OrderMessageAdapterDelegate,
    private val holder: ViewBindingViewHolder<OrderMessageRVData>) : Function2<View, View, Unit>{
    override fun invoke(p1: View, p2: View) {
            renderer.interactionListener?.let {
                val item = holder.item
                val pos = holder.bindingAdapterPosition
                val clickAction = (holder.item as? ClickActionProvider)?.clickAction?.getData() as? RangeChangeListener
                if(clickAction != null){
                    val location = IntArray(2)
                    p1.getLocationOnScreen(location)
                    // The point is the view's bottom-left corner: a view at (40, 300) with height
                    // 60 gives (40, 360).
                    val coordinates = Pair(location[0],location[1] + p1.height)
                    clickAction.onValuesChanged(coordinates)
                }
                it.onItemClicked(item, pos)
            }

    }

}
