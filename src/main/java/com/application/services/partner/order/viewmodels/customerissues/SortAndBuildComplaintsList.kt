/*
 * Rebuilds the view model's complaints list from its cached order items. On the Default dispatcher
 * it builds an optional banner item followed by one complaint detail per cached item, ordered by
 * the view model's issueOffsets. The result is published to mutableItems as a success.
 * handleLoadError(null) is called afterwards on every path.
 */
package com.application.services.partner.order.viewmodels.customerissues

import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SortAndBuildComplaintsList(private val viewModel: CustomerIssuesVM) {
    suspend operator fun invoke() {
        // An empty cache skips the rebuild and leaves the current items untouched, but
        // handleLoadError(null) below still runs.
        viewModel.orderItemCache.toMap().values.takeIf { it.isNotEmpty() }?.let { items ->
            val newData = mutableListOf<ListItem>()

            withContext(Dispatchers.Default) {
                viewModel.comms.value?.banners?.toMutableList()?.let {
                    // The banner, when present, is always the first row.
                    newData.add(viewModel.getHelper().buildBannerItem(it))
                }

                newData.addAll(buildList {
                    // Items whose id has no entry in issueOffsets get a null key, and sortedBy
                    // places nulls first.
                    items.sortedBy { viewModel.issueOffsets[it.id] }.forEachIndexed { idx, item ->
                        add(viewModel.getHelper().mapper.createComplaintDetail(item,
                            isForPartner = true,
                            scope = viewModel.viewModelScope,
                            listener = null,
                            historyListener = null,
                            isRefundActionEnabled = false,
                            pageSource = "complaint_screen"
                        ).also { data ->
                            data.layoutConfigData = LayoutConfigData.Presets.createBaseMargins().apply {
                                // Only the last card gets the larger bottom margin; with 3 items,
                                // idx 2 gets sushi_spacing_base and idx 0 and 1 get
                                // sushi_spacing_femto.
                                marginBottom = if (idx == items.size - 1) {
                                    R.dimen.sushi_spacing_base
                                } else {
                                    R.dimen.sushi_spacing_femto
                                }
                            }
                        })
                    }
                })
            }

            // This assignment runs after withContext returns, so it happens back on the caller's
            // dispatcher.
            viewModel.mutableItems.value = Resource.success(newData)
        }
        viewModel.handleLoadError(null)
    }
}
