/*
 * Ties the endless-scroll base listener to the fragment. Each page number the base class requests
 * goes to the view model to load more products. The keyboard is hidden as soon as the user starts
 * dragging.
 */
package com.elsavo.app.v2.listing

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.home.widgets.EndlessScrollListener
import com.elsavo.app.model.AppInfo

class PaginationScrollListener(
    private val fragment: HPListingFragment,
    manager: LinearLayoutManager) : EndlessScrollListener(manager) {
    override fun onLoadMore(page: Int) {
        fragment.viewModel.updateUIAndLoadMoreProducts(page) }

    // Adding hide keyboard if the list is starting scrolling
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            val context = fragment.activity
            if (context != null) {
                AppInfo.hideKeyboard(context) }} }
    }
