/*
 * Loads the first budget constraints for a promo and budget type and drives the screen's LiveData
 * from them. It marks the result list as loading while keeping the old data, and on failure
 * reports an error. Otherwise it records tab titles and tags, publishes the tabs, and then does
 * one of three things: it curates and shows the budget data, shows a lone dialog, or shows an
 * empty list.
 */
package com.application.services.partner.ads.viewmodels

import com.application.services.partner.data.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AdsCreateBudgetVM.getAdsBudget(
    promoId: Int?,
    budgetTypeId: String?
) {
    /**got meta list of budget-constraints and also helps in maintaining sequence of tabs via tabInfoTypes**/
    resultLiveData.value = Resource.loading(resultLiveData.value?.data)
    val result = repository.getAdsBudgetConstraints(promoId, budgetTypeId)
    if (result.isFailure) {
        // The error keeps the previous data, so the list is not cleared.
        resultLiveData.value = Resource.error(
            result.exceptionOrNull()?.message,
            resultLiveData.value?.data
        )

        hideLoading()
        return
    }

    val adsCreateData = result.getOrNull() ?: return

    adsCreateData.adsBudgetConstraintData?.tabInfos?.forEach { tabInfo ->
        budgetData.tabInfoTypes.add(AdsTabInfoType2(tabInfo.tabTitle, tabInfo.tabId))
    }

    adsCreateData.adsBudgetConstraintData?.moreData?.forEach { tag ->
        tags.add(tag)
    }

    tabsLiveData.value = budgetData.tabInfoTypes

    val itemData = adsCreateData.adsBudgetConstraintData?.budgetConstraintData

    if (itemData != null) {

        val currentCurator = curator.value

        // Curation runs off the main thread. The curator is read before the switch and passed in.
        budgetData = withContext(Dispatchers.Default) {
            curateAdsBudgetData(
                adsBudgetData = itemData,
                budgetData = budgetData,
                dummyViewDataList = currentCurator
            )
        }

        updateBudgetState(budgetData)

        // A budget type with no curated list falls back to an empty list, so observers still get a
        // success.
        resultLiveData.value = Resource.success(
            budgetData.tabsDataMap[itemData.budgetTypeId] ?: arrayListOf()
        )
        budgetItemsLiveData.value = Resource.success(buildBudgetItems(itemData.budgetTypeId))

        dialogLiveData.value = budgetData.tabsDialogDataMap[itemData.budgetTypeId]
        tabsData.putAll(budgetData.adsSelectionDateTabMap)
    } else if (adsCreateData.adsBudgetConstraintData?.dialogData != null) {
        dialogLiveData.value = adsCreateData.adsBudgetConstraintData?.dialogData
    } else {
        resultLiveData.value = Resource.success(arrayListOf())
    }

    hideLoading()
}
