package com.application.services.partner.menu.catalogue.ui.viewmodel

import com.application.services.partner.menu.catalogue.ui.model.BasicInfoData
import com.application.services.partner.menu.catalogue.ui.model.FoodTypeData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//load meat tags
internal suspend inline fun EditCatalogueViewModel.fetchMeatTags(data: BasicInfoData?) {
    // Name and description are sent as nullable; with no data both go as null.
    val result = repository.fetchMeatTags(
        data?.catalogueName,
        data?.catalogueDescription
    )
    if (result.isSuccess) result.getOrThrow().let {
        // setValue must run on the main thread, so this block runs on Dispatchers.Main and the
        // two setValue calls below are on the main thread.
        withContext(Dispatchers.Main) {
            catalogueHelper.toPriceList(it?.meatTypes)?.let { list ->
                list.filterIsInstance<FoodTypeData>().firstOrNull().let { data ->
                    tagsEvent.setValue(catalogueHelper.loadRowItems(data?.selectedMeatTypes))
                    loadingLiveData.setValue(true)
                }
            }
        }
    }
}
