package com.application.services.partner.promos.view

import com.application.services.partner.data.Resource
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.LoadMoreRenderer.LoadMoreRendererData

/**
 * Shows one state of the history list (PromoHistoryVM.promosResult): while loading the list stays
 * as it is; a success shows the promos, followed by the load-more row while more pages remain; an
 * error ends the pull-to-refresh and the load-more row, and the empty state tells the rest.
 */
fun PromoHistoryFragment.showPromosResult(resource: Resource<List<ListItem>>?) {
    if (resource == null || resource.status == Resource.Status.LOADING) return
    binding?.swipeRefresh?.isRefreshing = false
    if (resource.status == Resource.Status.SUCCESS) {
        val items = ArrayList<ListItem>(resource.data.orEmpty())
        if (viewModel?.hasMore == true) {
            items.add(LoadMoreRendererData(ListAdapter.LoadMoreState.STARTED))
        }
        mAdapter.submitList(items)
    } else {
        mAdapter.setLoadMoreState(ListAdapter.LoadMoreState.FINISHED)
    }
}

/**
 * Loads the history again: from the first page when [refresh] is set (the empty state's retry),
 * else the next page.
 */
fun PromoHistoryFragment.fetchPagedListOfPromos(refresh: Boolean) {
    viewModel?.loadState = if (refresh) LoadState.NORMAL else LoadState.LOAD_MORE
    viewModel?.refreshPromos()
}
