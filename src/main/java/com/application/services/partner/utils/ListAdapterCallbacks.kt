package com.application.services.partner.utils

import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.LoadMoreRenderer

/**
 * Registers the load-more row of a paged list: [callback] makes the row's holder, and the row is
 * then shown through ListAdapter.setLoadMoreState. Call it once per adapter.
 */
@Suppress("UNCHECKED_CAST")
fun ListAdapter.setCallback(callback: ListAdapter.ListAdapterCallback) {
    register(LoadMoreRenderer(callback) as ItemViewBinder<ListItem, ViewBindingViewHolder<ListItem>>)
}

/** Shows the load-more row in its loading state (setLoadMoreState STARTED). */
fun ListAdapter.showLoadingMore() = setLoadMoreState(ListAdapter.LoadMoreState.STARTED)

/** Drops the load-more row once loading is over (setLoadMoreState FINISHED). */
fun ListAdapter.showLoadMoreCompleted() = setLoadMoreState(ListAdapter.LoadMoreState.FINISHED)
