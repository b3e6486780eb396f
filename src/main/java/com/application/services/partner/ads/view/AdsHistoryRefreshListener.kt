/*
 * On pull to refresh, it marks the history load as pull-to-refresh, fetches ads history again,
 * stops any scroll in progress and turns off the fragment's scroll flag.
 */
package com.application.services.partner.ads.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.services.partner.promos.databinding.AdsBillingBinding
import com.application.services.partner.ui.viewmodels.LoadState

internal class AdsHistoryRefreshListener(
        private val fragment: AdsHistoryFragment,
        private val binding: AdsBillingBinding
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        with(fragment) {
            viewModel?.loadState = LoadState.PULL_TO_REFRESH
            viewModel?.fetchAdsHistory()
            binding.recyclerView.stopScroll()
            scrollEnabled = false
        }
    }
}
