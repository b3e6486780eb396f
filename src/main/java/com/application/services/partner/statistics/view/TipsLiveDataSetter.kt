package com.application.services.partner.statistics.view

import com.application.services.partner.statistics.data.ResGrowthTipsData

/**
 *  This class updates the tips livedata [ResGrowthViewModel.tipsEvent] in the [StatisticsHomeFragment.getResGrowthViewModel]
 */
class TipsLiveDataSetter(private val fragment: StatisticsHomeFragment) : (ResGrowthTipsData) -> Unit {
    /**
     * A null view model or tipsEvent drops the data without error.
     */
    override fun invoke(data: ResGrowthTipsData) {
        fragment.resGrowthViewModel?.tipsEvent?.value = data
    }
}
