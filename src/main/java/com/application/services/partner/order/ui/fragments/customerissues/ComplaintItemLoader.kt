/*
 * Builds a complaint-detail snippet for one order item on the default dispatcher and puts it into
 * the fragment's adapter list at the given position. Nothing happens when the item or the
 * fragment's viewModel is null, or when the builder returns null. The bottom margin is chosen from
 * the item's position. The list update then switches back to the main dispatcher.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.ui.viewrenderers.ComplaintDetailRVData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ComplaintItemLoader(
    private val item: OrderItem?,
    private val fragment: CustomerIssuesFragment,
    private val position: Int,
    private val items: List<ListItem>,
) {

    suspend fun load() {
        withContext(Dispatchers.Default) {
            val orderItem = item
            if (orderItem == null) return@withContext
            val vm = fragment.viewModel ?: return@withContext
            // The builder's result is cast to the nullable ComplaintDetailRVData, so a null result
            // skips the update.
            val complaintData = vm.helper.itemSnippetBuilder.buildItemSnippet(
                orderItem,
                true,
                vm.viewModelScope,
                null,
                null,
                false,
                "complaint_screen",
            ) as ComplaintDetailRVData?
            if (complaintData != null) {
                val layoutData = LayoutConfigData.Presets.createBaseMargins()
                // The last item in the list gets the larger bottom spacing
                layoutData.marginBottom = if (position == items.size - 1) {
                    // For example, with four items only position 3 gets sushi_spacing_base, and
                    // positions 0 to 2 get sushi_spacing_femto.
                    R.dimen.sushi_spacing_base
                } else {
                    R.dimen.sushi_spacing_femto
                }
                complaintData.layoutConfigData = layoutData
                withContext(Dispatchers.Main) {
                    // The replacement goes into a copy of items, and position must lie within its
                    // bounds.
                    val mutableList = items.toMutableList()
                    mutableList[position] = complaintData
                    fragment.mAdapter.submitList(mutableList)
                    fragment.mAdapter.notifyItemChanged(position)
                }
            }
        }
    }
}
