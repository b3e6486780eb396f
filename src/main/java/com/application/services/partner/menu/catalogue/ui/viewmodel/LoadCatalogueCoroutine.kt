/*
 * Builds the edit screen's rows for an existing menu item: it posts a loading state, then the rows
 * catalogueHelper derives from the item, then the service type's menu name.
 */
package com.application.services.partner.menu.catalogue.ui.viewmodel

import com.application.services.partner.data.Resource
import com.application.services.partner.menu.catalogue.ui.model.CatalogueItemModel
import com.application.services.partner.menu.home.network.response.MenuResponse
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.model.MenuSecondaryInfo

//load catalogue
internal suspend inline fun EditCatalogueViewModel.loadCatalogue(
    menuItem: MenuItemRVData?, serviceType: MenuSecondaryInfo?, menuData: MenuResponse?
) {
    // The loading state carries the rows already held, so the list data is kept while rebuilding.
    rowsLiveData.postValue(Resource.loading(rowsLiveData.value?.data))
    // With a null item, the loading state is never followed by success or a text update.
    menuItem?.let {
        val model = CatalogueItemModel(it, serviceType, menuData, "edit_menu_screen")
        rowsLiveData.postValue(Resource.success(catalogueHelper.loadMenuItems(model)))
        textEvent.postValue(serviceType?.menuName)
    }
}
