/*
 * Builds and fills order-instruction tiles in a RecyclerView. createViewHolder inflates the
 * instructions layout into a ProgressOverlayBinding and an OrderItemViewHolder2 that carries the
 * listener and this renderer's variant. bindViewHolder writes the order title and ties the item's
 * loading LiveData to the holder's observer. It applies disabled styling when the holder is the
 * disabled variant and submits the instruction list to the holder's nested adapter.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.data.model.order.OrderInstructionRVData
import com.application.services.partner.order.databinding.ProgressOverlayBinding
import com.application.services.partner.order.ui.viewholders.OrderItemViewHolder2
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * variant sets the tile look for every holder this renderer creates, and the secondary constructor
 * uses the default view type.
 */
class OrderInstructionRenderer(val listener: ItemActionListener, val variant: Int) :
    ItemViewBinder<OrderInstructionRVData, RecyclerView.ViewHolder>(OrderInstructionRVData::class.java) {

    /** The default (enabled) tile. */
    constructor(listener: ItemActionListener) : this(listener, OrderItemViewHolder2.DEFAULT_VIEW_TYPE)

    override fun bindViewHolder(
        item: OrderInstructionRVData,
        holder: RecyclerView.ViewHolder
    ) {
        (holder as OrderItemViewHolder2).run {
            (binding as? ProgressOverlayBinding)?.apply {
                // The title is the capitalized order word and the formatted order-id placeholder,
                // joined by one space.
                tvOrderId.text =
                    String.format("%s %s",
                        AppContextHolder.getString(R.string.order)
                            .capitalize(), AppContextHolder.getStringFormatted(
                            R.string.order_id_placeholder,
                            item.id.toString()))
                // findViewTreeLifecycleOwner returns null when no owner is set on the view tree,
                // and in that case loading changes are not observed for this bind.
                binding?.root?.findViewTreeLifecycleOwner()?.let {
                    item.loadingLD.observe(it, loadingObserver)
                }

                // Only the disabled variant shows the order count and status tag, disables the
                // confirm button and gives it a tertiary background. A missing tag colour falls
                // back to 0.
                if (holderVariant == disabledVariant) {
                    tvOrderCount.text = item.orderCount
                    statusTag.setTagColor(item.tagColorData ?: 0)
                    statusTag.setBorderColor(statusTag.tagColor)
                    statusTag.text = item.tagText
                    statusTag.visibility = View.VISIBLE
                    tvOrderCount.visibility = View.VISIBLE
                    confirmInstructionBtn.isEnabled = false
                    root.context?.apply {
                        confirmInstructionBtn.setBackgroundColor(
                            AppContextHolder.getColor(R.color.colorTertiaryVariant))
                    }
                }
                adapter.submitList(item.instructions)
                bindItemData(item)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        LayoutInflater.from(parent.context)
            .inflate(com.application.services.partner.zmfeatureorder.R.layout.order_item_instructions, parent, false)
            .let {
                ProgressOverlayBinding.bind(it)
            }.let {
                return OrderItemViewHolder2(it, listener, variant)
            }
    }
}
