/*
 * Callbacks for the pull gesture: setRefreshing receives whether the live pull has reached the
 * threshold, and onRefresh runs when a settled pull qualifies.
 */
package com.zomato.ui.lib.utils.rv.pulltorefresh

import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

interface PullToRefreshInteraction {
    fun onRefresh(
        activity: FragmentActivity,
        snippetItem: SnippetItem,
        itemAdapter: ItemAdapter
    )

    fun setRefreshing(value: Boolean)
}
