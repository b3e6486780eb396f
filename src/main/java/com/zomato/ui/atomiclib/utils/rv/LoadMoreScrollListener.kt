package com.zomato.ui.atomiclib.utils.rv

import androidx.recyclerview.widget.RecyclerView

/**
 * A list's scroll listener for pages that load more as they scroll: [isLoading] and [hasMore] give
 * the paging state the page started with, and every scroll event goes on to [listener].
 */
class LoadMoreScrollListener(
    var isLoading: Boolean,
    var hasMore: Boolean,
    private val listener: RecyclerView.OnScrollListener,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        listener.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        listener.onScrolled(recyclerView, dx, dy)
    }
}
