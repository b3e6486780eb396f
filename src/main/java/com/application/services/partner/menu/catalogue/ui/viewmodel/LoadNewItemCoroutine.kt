package com.application.services.partner.menu.catalogue.ui.viewmodel

import com.application.services.partner.data.Resource
import com.application.services.partner.menu.catalogue.ui.model.CatalogueItemModel
import com.application.services.partner.menu.home.network.response.MenuResponse
import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.model.MenuSecondaryInfo
import com.application.services.partner.utils.AppUtils2

//load new item
internal suspend inline fun EditCatalogueViewModel.loadNewItem(
    categories: List<MenuCategoryRVData>?, serviceType: MenuSecondaryInfo?, menuData: MenuResponse?, updateTags: Boolean?
) {
    // The new item sits in the picked categories and is the item the editor saves; its fields and
    // price are the user's to fill (enabled, ready).
    newItem = MenuItemRVData(AppUtils2.generateUuid()).apply { sections = categories; enabled = true; ready = true }
    selectedItem = newItem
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
