/*
 * Binds an order extra message item to its view binding, and wires the click handlers once when
 * each holder is created. bind fills the header, message, dish name, important tag, first
 * instruction image, end icon and background from the item. createViewHolder inflates the layout
 * and attaches debounced click handlers to the message container and the start image. Each handler
 * gets the holder and this renderer, so it can reach both the listener and whatever item the
 * holder holds at click time.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.application.services.partner.data.model.order.OrderExtraMessage
import com.application.services.partner.order.databinding.OrderExtraMessageBinding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindImageView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class OrderExtraMessageVR(
    val interactionListener: ItemActionListener? = null
) : ItemViewBinder<OrderExtraMessage, ViewBindingViewHolder<OrderExtraMessage>>(OrderExtraMessage::class.java) {
    override fun bind(
        item: OrderExtraMessage,
        holder: ViewBindingViewHolder<OrderExtraMessage>
    ) {
        // Returns without binding anything when the holder's binding is not an
        // OrderExtraMessageBinding.
        val viewBinding = holder.binding as? OrderExtraMessageBinding ?: return
        with(viewBinding) {
            tvHeader.bindTextView(item.headerTextData)
            tvMessage.setTextOrHide(item.message)
            tvDishName.setTextOrHide(item.dishName)
            // The important tag is shown only when isImportant is true, and is hidden again on
            // rebind otherwise.
            tvTag.isVisible = item.isImportant
            // Only the first instruction image is used; a null or empty list passes null to
            // bindImageView.
            ivStart.bindImageView(item.instructionImages?.firstOrNull())
            icTvEnd.bindIconTextView(item.endIconData)
            // The end icon follows the visibility of the start image
            icTvEnd.isVisible = ivStart.isVisible
            // The background config is applied to the whole message container, the same view that
            // receives the container click handler.
            clOrderMsg.applyBackgroundConfig(item.bgConfigData)
        }
    }

    override fun createViewHolder(
        parent: ViewGroup
    ): ViewBindingViewHolder<OrderExtraMessage> {
        // attachToParent is false because the RecyclerView attaches the item view itself.
        val binding = OrderExtraMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The handlers hold the holder rather than an item, so one pair serves every item the
        // holder is later bound to.
        return ViewBindingViewHolder<OrderExtraMessage>(binding).also {
            binding.clOrderMsg.setDebouncedClick(OrderExtraMessageImageClickHandler(it, this))
            binding.ivStart.setDebouncedClick(OrderExtraMessageStartClickHandler(it, this))
        }
    }
}
