/*
 * Connects ExpandableSelectableActionData items to PromoItemViewHolder rows. It inflates the
 * expandable selectable action layout, hands the shared listener to each new holder, and does a
 * full bind on ordinary updates. Payload updates only refresh the expand/collapse icon, and only
 * when an ExpandState tag targets the item's header id, leaving texts, colors and controls as they
 * were.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.promos.databinding.LayoutExpandableSelectableActionBinding
import com.application.services.uikit.utils.expandcollapse.ExpandStateTag
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder

class PromoItemAdapterDelegate(private val listener: PromoItemViewHolder.ItemActionListener?):
    ItemViewBinder<ExpandableSelectableActionData, PromoItemViewHolder>(
        ExpandableSelectableActionData::class.java
    ) {
    override fun bind(item: ExpandableSelectableActionData, holder: PromoItemViewHolder) {
        holder.bind(item)
    }

    /**
     * Inflated with attachToParent false, because RecyclerView attaches the row itself.
     */
    override fun createViewHolder(parent: ViewGroup): PromoItemViewHolder = PromoItemViewHolder(
        LayoutExpandableSelectableActionBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        listener
    )

    override fun bindWithPayloads(
        item: ExpandableSelectableActionData,
        holder: PromoItemViewHolder,
        payloads: List<Any>
    ) {
        for (payload in payloads) {
            when {
                // Tags for other headers and any other payload type are ignored; for example, a
                // tag with id 3 does nothing to an item whose headerId is 5.
                payload is ExpandStateTag && payload.id == item.headerId -> {
                    when(payload) {
                        is ExpandStateTag.ExpandState -> {
                            // Other ExpandStateTag kinds leave the icon unchanged.
                            holder.bindExpandCollapseIcon(item)
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
