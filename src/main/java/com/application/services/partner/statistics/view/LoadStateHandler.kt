/*
 * Reacts to each load state of the statistics home data. The refresh spinner follows LOADING, a
 * success inserts the loaded items into the adapter just after the top dish header, and an error
 * shows the resource message as a toast.
 */
package com.application.services.partner.statistics.view

import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.statistics.viewrenderer.TopDishRvData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem as UniversalListRVData
import com.application.services.uikit.utils.showToast

class LoadStateHandler(
    private val fragment: StatisticsHomeFragment
) :
    (Resource<*>) -> Unit {
    override fun invoke(data: Resource<*>) {
        fragment.binding?.refreshLayout?.isRefreshing = data.status == Resource.Status2.LOADING
        if (data.status == Resource.Status2.SUCCESS) {
            fragment.onLoadSuccess()
            // new items go right after the top dish header (type 10)
            val headerItem = fragment.mAdapter.currentList.firstOrNull {
                (it as? TopDishRvData)?.type == 10
            }
            // When no header is found, indexOf returns -1, so the items go in at position 0. With
            // the header at index 3, they start at 4.
            val insertPosition = fragment.mAdapter.currentList.indexOf(headerItem) + 1
            val pair = data.data as Pair<*, *>?
            if (pair != null) {
                @Suppress("UNCHECKED_CAST")
                val items = pair.first as List<UniversalListRVData>
                fragment.mAdapter.insertItems(insertPosition, items)
            }
            fragment.view?.post(FragmentViewRunnable(fragment, 1))
        }
        if (data.status == Resource.Status2.ERROR) {
            fragment.context?.let { context ->
                showToast(R.color.sushi_merchant_grey_800, context, data.message)
            }
        }
    }
}
