/*
 * Drives an expandable order details section. The holder owns its own ListAdapter over five row
 * renderers and wires it to the nested RecyclerView once, at construction. render then applies an
 * OrderDetailsState: it turns the arrow, shows or hides the separator and the list according to
 * the expanded flag, and hands the state's items to the adapter.
 */
package com.application.services.partner.order.ui.viewrenderers

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.order.databinding.OrderDetailsListBinding
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.ui.viewrenderers.TwoTextIconVR
import com.application.services.partner.ui.viewrenderers.TwoTextViewsHorizontalRenderer
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.valueIfTrue

class OrderDetailsViewHolder(
    binding: OrderDetailsListBinding,
    interaction: ItemActionListener
) : ViewBindingViewHolder<ListItem>(binding) {

    /**
     * Each holder gets its own adapter, so each order details section keeps its own item list.
     */
    val adapter = ListAdapter(
        listOf(
            SimpleTextViewVR(interaction),
            SpaceVR(),
            TwoTextViewsHorizontalRenderer(interaction),
            TwoTextIconVR(interaction),
            OrderActionVR(interaction)
        )
    )

    init {
        with(binding) {
            rvOrderDetailsList?.apply {
                layoutManager =
                    LinearLayoutManager(
                        context,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                // The qualified reference is needed because, inside apply, a bare adapter would
                // mean the RecyclerView's own property.
                adapter = this@OrderDetailsViewHolder.adapter
            }
        }
    }

    fun render(state: OrderDetailsState) {
        with(binding as? OrderDetailsListBinding) {
            this?.apply {
                // An expanded section gives a 180 degree arrow; when valueIfTrue yields null, the
                // rotation falls back to 0.
                arrowIcon.rotation = state.isExpanded.valueIfTrue(180.0f) ?: 0.0f
                topSeparator.isVisible = state.isExpanded
                rvOrderDetailsList.isVisible = state.isExpanded
                // Items are submitted even while the section is collapsed, so the list is already
                // filled when it expands.
                adapter.submitList(state.items)
            }
        }
    }
}
