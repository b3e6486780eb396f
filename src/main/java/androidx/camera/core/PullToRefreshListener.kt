package androidx.camera.core

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elsavo.app.v2.listing.HPListingFragment
import com.elsavo.app.v2.orderlising.HPOrderListingFragment
import com.elsavo.app.v2.utilities.AppModeFlags

/**
 * The app's pull-to-refresh listeners (one class for several screens):
 * kind 17 reloads the listing, 19 the order list, each as a pull ("PULLED"). The spinner is hidden
 * right away; the reload shows its progress through the screen's own loader.
 */
class PullToRefreshListener(
    private val kind: Int,
    private val owner: Any,
    private val refreshView: SwipeRefreshLayout
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        when (kind) {
            17 -> (owner as HPListingFragment).loadData(AppModeFlags.REQUEST_TAG_PULL)
            else -> (owner as HPOrderListingFragment).onRefreshRequested(AppModeFlags.REQUEST_TAG_PULL)
        }
        refreshView.isRefreshing = false
    }
}
