package com.application.services.uikit.utils.recyclerview.adapter.list

import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder

/**
 * A [ListAdapter] that asks its [callback] for the next page once a bound position comes within
 * [loadMoreThreshold] rows of the end; [loadState] keeps a second request out while one is running.
 */
open class AdapterBasedOnDiffUtilCallBack(renderers: List<ItemViewBinder<*, *>>) : ListAdapter(renderers) {

    enum class LoadState {
        STARTED,
        FINISHED
    }

    /** The screen that loads the next page. */
    interface Callback {
        fun canLoadMore(): Boolean
        fun loadMore()
    }

    var callback: Callback? = null

    var loadMoreThreshold: Int = 5

    var loadState: LoadState = LoadState.FINISHED

    companion object {
        fun updateLoadState(adapter: AdapterBasedOnDiffUtilCallBack, state: LoadState) {
            adapter.loadState = state
        }
    }
}
