/*
 * Rebuilds one tab's rows after a budget choice at a given position, writing into the consolidated
 * data in place. The date card is reused with a refreshed subtitle, then campaign rows, billing
 * details and the bottom bar are rebuilt for the selected tab.
 */
package com.application.services.partner.ads.curator

import com.application.services.partner.ads.models.BudgetConsolidatedData
import com.application.services.partner.ads.models.network.ads.createads.AdsBudgetData
import com.application.services.partner.promos.viewrenderers.DateRangeRVData
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

suspend fun getUpdatedAdsPerformanceData(
    dateSelectCardVRModel: DateRangeRVData?,
    budgetData: AdsBudgetData?,
    consolidatedData: BudgetConsolidatedData?,
    curator: AdsBudgetCurator,
    position: Int,
    selectedTabId: String?
): BudgetConsolidatedData? {
    val listItems = mutableListOf<ListItem>()
    dateSelectCardVRModel?.let {
        // This overwrites the card's secondary insight. A null budget clears it.
        it.insightKey2 = budgetData?.subtitle
        listItems += it
        listItems += SpaceVRModel()
    }
    // Without budget data, or further down without a tab id, the rows built so far are dropped and
    // the data is returned unchanged.
    budgetData ?: return consolidatedData
    val billItems = curator.buildCampaignItems(budgetData, position)
    listItems += billItems
    selectedTabId ?: return consolidatedData
    consolidatedData?.billingDetailsTabMap?.put(selectedTabId, curator.createBillingDetails(selectedTabId, budgetData, position))
    consolidatedData?.tabsDataMap?.put(selectedTabId, listItems)
    val buttonInfo = budgetData.buttonInfo
    val priceInfos = buttonInfo?.priceInfo
    val priceItems = curator.curateBottomPriceInfo(priceInfos)

    consolidatedData?.let {
        // If the bottom bar map is absent, the function returns here. The billing and row maps
        // have already been updated by then.
        val bottomBarMap = it.tabsBottomBarMap ?: return consolidatedData
        bottomBarMap[selectedTabId] = priceItems to buttonInfo?.copyParsed(curator.markdownParser)
    }
    return consolidatedData
}
