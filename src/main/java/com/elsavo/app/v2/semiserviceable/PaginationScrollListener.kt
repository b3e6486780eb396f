/*
 * Links endless scrolling to the fragment: when the base listener asks for more, the view model
 * loads that page, and dragging the list hides the soft keyboard.
 */
package com.elsavo.app.v2.semiserviceable

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.home.widgets.EndlessScrollListener
import com.elsavo.app.model.AppInfo

class PaginationScrollListener(
    val fragment: HPSemiServiceableFragment,
    layoutManager: LinearLayoutManager
) : EndlessScrollListener(layoutManager) {
    override fun onLoadMore(page: Int) {
        with(fragment) {
            viewModel.updateUIAndLoadMoreProducts(page)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            with(fragment) {
                // This is skipped when the fragment has no activity.
                activity?.let { AppInfo.hideKeyboard(it) }
            }
        }
    }
}
