/*
 * Builds the screen rows for one ad budget tab and files them into the shared consolidated data,
 * keyed by the tab's budget type id. The rows are a date range card, a spacer, and then any
 * campaign items from the curator. Alongside them it records the tab's date card, billing details,
 * bottom bar and dialog data in their own maps. The same consolidatedData object it receives is
 * changed in place and returned.
 */
package com.application.services.partner.ads.curator

import com.application.services.partner.ads.models.BudgetConsolidatedData
import com.application.services.partner.ads.models.network.ads.createads.AdsBudgetLayoutInfo
import com.application.services.partner.promos.viewrenderers.DateButtonData
import com.application.services.partner.promos.viewrenderers.DateRangeRVData
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

suspend fun curateAdsBudgetData(
    budgetLayoutInfo: AdsBudgetLayoutInfo?,
    consolidatedData: BudgetConsolidatedData,
    curator: AdsBudgetCurator
): BudgetConsolidatedData {
    // If the layout info or its budget type id is missing, the input is returned untouched and no
    // map gets an entry for the tab.
    val budgetData = budgetLayoutInfo ?: return consolidatedData
    val tabId = budgetData.budgetTypeId ?: return consolidatedData

    val listItems = mutableListOf<ListItem>()

    // 1. Date Selection Card
    val layoutInfo = budgetData.layoutInfo
    val dateSelectCardLayoutInfo = layoutInfo
    val budgetDataObj = budgetData.budgetData

    // The first input is read as the start date and the second as the end date. A missing input
    // gives null title and text, key "start_date" or "end_date", an empty value and an enabled
    // button.
    val start = dateSelectCardLayoutInfo?.inputs?.getOrNull(0)
    val end = dateSelectCardLayoutInfo?.inputs?.getOrNull(1)

    val dateRangeVRModel = DateRangeRVData(
        cardId = dateSelectCardLayoutInfo?.id,
        title = dateSelectCardLayoutInfo?.title,
        subtitle = dateSelectCardLayoutInfo?.subtitle,
        adData = dateSelectCardLayoutInfo?.dateConstraint,
        startDateButton = DateButtonData(
            dateTitle = start?.title,
            buttonText = start?.defaultText,
            datekey = start?.key ?: "start_date",
            datevalue = start?.defaultValue ?: "",
            isEnabled = start?.isEnabled ?: true,
            errorMsg = start?.errorMsg
        ),
        endDateButton = DateButtonData(
            dateTitle = end?.title,
            buttonText = end?.defaultText,
            datekey = end?.key ?: "end_date",
            datevalue = end?.defaultValue ?: "",
            isEnabled = end?.isEnabled ?: true,
            errorMsg = end?.errorMsg
        ),
        insightKey = AppContextHolder.mContext.resources.getString(R.string.visit_pack),
        pageCard = true,
        errorMsg = dateSelectCardLayoutInfo?.dateofferInfoData?.title,
        insightKey2 = budgetDataObj?.subtitle
    )

    listItems.add(dateRangeVRModel)
    // The map holds the same instance as the list, so later changes to the card, such as its
    // insightKey2, show through both.
    consolidatedData.adsSelectionDateTabMap[tabId] = dateRangeVRModel
    listItems.add(SpaceVRModel())

    // 2. Campaign Items
    val campaignData = budgetData.budgetData
    if (campaignData != null) {
        // Position 0 is passed for the first build. When there is no campaign data, the tab gets
        // no campaign rows and its billing entry is neither set nor removed.
        listItems += curator.buildCampaignItems(campaignData, 0)
        consolidatedData.billingDetailsTabMap[tabId] = curator.createBillingDetails(tabId, campaignData, 0)
    }

    // This replaces any rows stored earlier for this tab.
    consolidatedData.tabsDataMap[tabId] = listItems
    val buttonInfo = budgetDataObj?.buttonInfo
    val priceInfos = buttonInfo?.priceInfo
    // The pair holds the curated price rows and a parsed copy of the button info. That copy is
    // null when there is no button info.
    val bottomBar = curator.curateBottomPriceInfo(priceInfos) to buttonInfo?.copyParsed(curator.markdownParser)
    consolidatedData.tabsBottomBarMap[tabId] = bottomBar

    // Dialog data is only written when present, so an older entry for the tab stays otherwise.
    budgetData.dialogData?.let { consolidatedData.tabsDialogDataMap[tabId] = it }

    return consolidatedData
}
