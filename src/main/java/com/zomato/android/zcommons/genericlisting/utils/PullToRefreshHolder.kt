package com.zomato.android.zcommons.genericlisting.utils

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshController
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshInteraction

class PullToRefreshHolder(
    interaction: PullToRefreshInteraction
) {
    /**
     * Each holder has one controller, built from the interaction passed in.
     */
    val pullToRefresh = PullToRefreshController(interaction)

    /**
     * The feed's scroll listener for pull to refresh; detached and cleared once a one-shot refresh
     * has run.
     */
    var feedScrollListener: RecyclerView.OnScrollListener? = null
}
