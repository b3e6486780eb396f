/*
 * Forwards an order info row click to the renderer's listener with the bound item and its
 * position.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.data.model.order.OrderInfoContainerRvData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class OrderInfoClickHandler(
    private val renderer: OrderInfoContainerViewRenderer,
    private val holder: ViewBindingViewHolder<OrderInfoContainerRvData>
) : Function2<View, View, Unit> {
    override fun invoke(view: View, data: View) {
      // The label passed is null when the item, image data or click action is missing.
      renderer.interactionListener.onItemChanged(
          holder.item, holder.bindingAdapterPosition, holder.item?.rightImageData?.clickAction?.getLabel()
      )
    }

}
