/*
 * Fetches further budget constraints for a promo and budget type and merges them into the view
 * model's budget state, ending silently on failure or when no constraint data comes back.
 */
package com.application.services.partner.ads.viewmodels

import com.application.services.partner.data.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AdsCreateBudgetVM.fetchMoreAdsBudget(
    promoId: Int?,
    budgetTypeId: String?
) {
    val result = repository.getAdsBudgetConstraints(promoId, budgetTypeId).getOrNull()
        ?: return

    result.adsBudgetConstraintData?.moreData?.forEach { tag ->
        tags.add(tag)
    }

    val adsBudgetData = result.adsBudgetConstraintData?.budgetConstraintData ?: return

    // The curator value is read here, before the switch to Dispatchers.Default, and passed to
    // curation as a plain value.
    val currentCurator = curator.value

    budgetData = withContext(Dispatchers.Default) {
        curateAdsBudgetData(
            adsBudgetData = adsBudgetData,
            budgetData = budgetData,
            dummyViewDataList = currentCurator
        )
    }

    updateBudgetState(budgetData)

    tabsData.putAll(budgetData.adsSelectionDateTabMap)

    // Other budget types only update the stored data; the visible LiveData changes just for the
    // selected type.
    if (adsBudgetData.budgetTypeId == selectedBudgetTypeId) {
        val data = budgetData.tabsDataMap[adsBudgetData.budgetTypeId]
        resultLiveData.value = Resource.success(data ?: arrayListOf())
        budgetItemsLiveData.value = Resource.success(buildBudgetItems(adsBudgetData.budgetTypeId))
        dialogLiveData.value = budgetData.tabsDialogDataMap[adsBudgetData.budgetTypeId]
    }
}
