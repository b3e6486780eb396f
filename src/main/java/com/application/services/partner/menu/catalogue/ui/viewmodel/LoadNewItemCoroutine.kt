package com.application.services.partner.menu.catalogue.ui.viewmodel

import com.application.services.partner.data.Resource
import com.application.services.partner.menu.catalogue.ui.model.CatalogueItemModel
import com.application.services.partner.menu.home.network.response.MenuResponse
import com.application.services.partner.menu.home.ui.model.MenuSecondaryInfo

//load new item
internal suspend inline fun EditCatalogueViewModel.loadNewItem(
    serviceType: MenuSecondaryInfo?, menuData: MenuResponse?, updateTags: Boolean?
) {
    rowsLiveData.postValue(Resource.loading(rowsLiveData.value?.data))
    // Always builds from newItem; the screen tag differs from the edit flow so the helper can tell
    // the two apart.
    val model = CatalogueItemModel(newItem, serviceType, menuData, "add_menu_screen")
    // A null updateTags counts as false.
    rowsLiveData.postValue(Resource.success(
        catalogueHelper.fetchItemsForMenu(model, updateTags == true)
    ))
    textEvent.postValue(serviceType?.note)
}
