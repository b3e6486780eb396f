/*
 * Applies fresh growth tips data to the statistics home list. The home curator builds a new banner
 * item from the data, the banner replaces the card with id 1 in a copy of the adapter's current
 * list, and that copy is handed to the adapter.
 */
package com.application.services.partner.statistics.view

import com.application.services.partner.statistics.StatisticsHomeCurator
import com.application.services.partner.statistics.data.ResGrowthTipsData
import com.application.services.uikit.snippet.CardMetricDetailRvData

class CuratedListUpdater(private val fragment: StatisticsHomeFragment) :
    (ResGrowthTipsData?) -> Unit {
    override fun invoke(data: ResGrowthTipsData?) {
        if (data == null) return
        val viewModel = fragment.fragmentViewModel
        val context = fragment.context
        val oldList = fragment.mAdapter.currentList
        val newCuratedData =
            (viewModel.curator.value as StatisticsHomeCurator).createGrowthTipsBanner(
                growthTipsData = data,
                context = context,
                trackImpression = false
            )
        // replaces the first growth tips card (card id 1) with the freshly curated one
        val curatedList = newCuratedData?.let { tipsData ->
            oldList.toMutableList().also { list ->
                list.indexOfFirst { item ->
                    item is CardMetricDetailRvData && item.id == 1
                }.takeIf { it >= 0 }?.let { index ->
                    list[index] = tipsData
                }
            }
        }?.takeIf { it.isNotEmpty() }
        // Nothing is updated when the curator returns no banner or the copied list is empty. If no
        // card has id 1, the unchanged copy is still submitted.
        if (curatedList != null) {
            fragment.mAdapter.updateList(curatedList)
        }
    }

}
