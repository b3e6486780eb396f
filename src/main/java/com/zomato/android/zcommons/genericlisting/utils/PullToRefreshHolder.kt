package com.zomato.android.zcommons.genericlisting.utils

import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshController
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshInteraction

class PullToRefreshHolder(
    interaction: PullToRefreshInteraction
) {
    /**
     * Each holder has one controller, built from the interaction passed in.
     */
    val pullToRefresh = PullToRefreshController(interaction)
}
