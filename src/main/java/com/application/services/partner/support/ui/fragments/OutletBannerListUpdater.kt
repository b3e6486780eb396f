/*
 * Fills an outlet fragment's adapter with banner rows built from the given configs. The rows are
 * built on the default dispatcher and then submitted on whatever context the caller resumes in.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.data.model.CustomBannerConfig
import com.application.services.partner.support.ui.viewmodels.getBannersRVData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OutletBannerListUpdater(
    private val fragment: UpdateOutletNameLocationFragment,
    private val bannerConfigs: List<CustomBannerConfig>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reading adapterLazy.value creates the adapter if it does not exist yet.
        val adapter = fragment.adapterLazy.value
        val viewModel1 = fragment.viewModel
        // Banner items are built off the main thread
        val items = withContext(Dispatchers.Default) { getBannersRVData(bannerConfigs) }
        adapter.submitList(items)
    }
}
