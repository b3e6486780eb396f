package com.elsavo.app.home.widgets

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Fires onLoadMore(page) when the user scrolls near the end.
 * Page 1 is counted as already loaded, so the first additional page requested is 2.
 *
 * Call reset() to start counting pages from 1 again.
 */
abstract class EndlessScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val pageSize: Int = 20,
    private val visibleThreshold: Int = 10
) : RecyclerView.OnScrollListener() {

    private var previousTotal = 0
    private var currentPage = 1          // page 1 is counted as loaded
    /**
     * Starts true so the first scroll that sees any items only records the count and requests
     * nothing.
     */
    private var loading = true

    fun reset() {
        previousTotal = 0
        currentPage = 1
    }

    /**
     * Clears the loading flag after a page request ended without adding items, so the next scroll
     * may ask for the page again.
     */
    fun resetLoading() {
        if (loading && currentPage > 1) currentPage--
        loading = false
    }

    abstract fun onLoadMore(page: Int)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

        // A load counts as finished once the item count grows past the count seen before it.
        if (loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }

        // Only trigger if the loaded pages are full and we're near the bottom
        if (!loading && totalItemCount >= currentPage * pageSize &&
            (totalItemCount - firstVisibleItem) <= visibleThreshold
        ) {
            // With pageSize 20, page 2 needs 20 items and page 3 needs 40, so a short page stops
            // further requests.
            currentPage++
            onLoadMore(currentPage)
            loading = true
        }
    }
}
