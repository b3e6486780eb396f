package com.application.services.partner.ads.view

import com.application.services.partner.ads.models.network.ads.TrendsFilterData

/** Listener for Trends dialog filter callback */
interface TrendsFilterListener {
    /**
     * Called with the filter the user tapped.
     */
    fun onTrendsFilterSelected(filterData: TrendsFilterData)
}
