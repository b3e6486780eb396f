/*
 * Renders an order item's instruction block: an optional extra message panel, an optional cake
 * image instruction and an importance tag. bind shows each panel only when its data is present,
 * hides the whole instruction container when both are absent, applies the size config and may
 * record an impression. createViewHolder inflates the layout once, styles the tag and attaches
 * debounced click handlers. These handlers read the holder's item when the click happens, not when
 * they are created.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.data.model.order.OrderItemInstructionsRvData
import com.application.services.partner.order.databinding.OrderItemInstructionsBinding
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindImageView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide

class OrderItemInstructionsDelegate(val interactionListener: ItemActionListener?) :
    ItemViewBinder<ListItem, RecyclerView.ViewHolder>(OrderItemInstructionsRvData::class.java) {
    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        val itemData = item as OrderItemInstructionsRvData
        (holder as ViewBindingViewHolder<*>).binding.also {
            (it as? OrderItemInstructionsBinding)?.apply {
                val extraMsgData = itemData.extraMessage
                llOrderMsg.apply {
                    val hasMessage = extraMsgData != null
                    // Texts are set only when a message exists; when it is absent the old texts
                    // remain, but the panel is hidden just below.
                    if (extraMsgData != null) {
                        tvMessage.setTextOrHide(extraMsgData.message)
                        tvHeader.bindTextView(extraMsgData.headerTextData)
                        applyBackgroundConfig(extraMsgData.bgConfigData)
                    }
                    // VISIBLE.takeIf gives VISIBLE or null, and null falls through to GONE.
                    visibility = VISIBLE.takeIf { hasMessage } ?: GONE
                }

                val cakeInstData = itemData.cakeItemImageInstruction
                imageInstruction.root.apply {
                    val hasInstruction = cakeInstData != null
                    if (cakeInstData != null) {
                        with(imageInstruction) {
                            tvImageInstTitle.bindTextView(cakeInstData.headerTextData)
                            tvImageInstSubTitle.bindTextView(cakeInstData.actionTextData)
                            // Only the first instruction image is shown; a null or empty image
                            // list passes null to bindImageView.
                            imageInstIvEnd.bindImageView(cakeInstData.instructionImages?.firstOrNull())
                        }
                    }
                    visibility = VISIBLE.takeIf { hasInstruction } ?: GONE
                }
                // Only a null value falls through this chain. For example, an extraMessage with
                // isImportant false hides the tag even if the cake instruction is important. A
                // null extraMessage with a cake isImportant of true shows the tag, and null
                // everywhere hides it.
                tvTag.visibility = VISIBLE.takeIf {
                    itemData.extraMessage?.isImportant
                        ?: itemData.cakeItemImageInstruction?.isImportant
                        ?: false
                } ?: GONE

                // The container is hidden only when both parts are missing; a single present part
                // keeps it visible.
                instructionCl.visibility = GONE.takeIf {
                    itemData.cakeItemImageInstruction == null && itemData.extraMessage == null
                } ?: VISIBLE

                root.applySizeConfig(itemData.layoutConfigData)

                // The impression is recorded with bindingAdapterPosition, and only when the item's
                // shouldTrack() returns true.
                if(itemData.shouldTrack())
                    itemData.trackImpression(holder.bindingAdapterPosition)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = OrderItemInstructionsBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_order_item_instructions, parent, false)
        )
        val viewHolder = ViewBindingViewHolder<OrderItemInstructionsRvData>(binding).apply {
            // The root and the image instruction panel get separate handlers, both built from this
            // delegate and the same holder.
            binding.root.setDebouncedClick(OrderItemInstructionsClickListener(this@OrderItemInstructionsDelegate, holder = this))
            binding.imageInstruction.root.setDebouncedClick(InstructionsImageClickHandler(this@OrderItemInstructionsDelegate, holder = this))
            // Tapping the image passes the current item with the code "52" to onItemChanged, but
            // only when the first image's url is not blank. Otherwise the tap does nothing, and a
            // null listener also means nothing happens.
            binding.imageInstruction.imageInstIvEnd.setDebouncedClick { _, _ ->
                    item?.cakeItemImageInstruction
                        ?.instructionImages
                        ?.firstOrNull()
                        ?.url
                        ?.takeIf { it.isNotBlank() }
                        ?.let { interactionListener?.onItemChanged(item,bindingAdapterPosition,"52") }
            }
            // The tag styling uses fixed colors and dimens from resources, so it is applied once
            // here and not on every bind.
            binding.tvTag.applyBackgroundConfig(
                backgroundColor = AppContextHolder.mContext.resources.getColor(
                    com.application.services.partner.R.color.order_msg_tag_bg_color,
                    AppContextHolder.mContext.theme
                ),
                cornerRadiusResId = com.application.services.partner.R.dimen.sushi_spacing_micro,
                strokeColor = AppContextHolder.mContext.resources.getColor(
                    com.application.services.partner.R.color.order_msg_tag_stroke_color,
                    AppContextHolder.mContext.theme
                ),
                strokeWidthResId = com.application.services.partner.R.dimen.sushi_spacing_pico
            )
        }
        return viewHolder
    }
}
