/*
 * Extends the app's endless-scroll listener for the similar-products list. Starting a drag hides
 * the keyboard, and each page number the base class reports is forwarded to the view model's
 * loadPage.
 */
package com.elsavo.app.v2.productrequest

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.home.widgets.EndlessScrollListener
import com.elsavo.app.model.AppInfo

class SimilarProductsScrollListener(
    private val fragment: HPSimilarProductsFragment,
    layoutManager: LinearLayoutManager
) : EndlessScrollListener(layoutManager) {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

        // Only the start of a drag hides the keyboard; settling and idle states do nothing.
        if(newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            AppInfo.hideKeyboard(fragment.requireActivity())
        }
    }

    override fun onLoadMore(page: Int) {
        fragment.viewModel.loadPage(page)
    }

}
