package com.application.services.partner.menu.home.ui.viewmodel

import com.application.services.partner.data.Resource
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import kotlinx.coroutines.CoroutineScope

/**
 * Drops the image with [imageUrl] from the item's media. The menu API has no call that deletes one
 * image, so the removal reaches the server with the item's next save; the remaining media and the
 * item are posted to the view model's streams.
 */
internal fun DeleteImageFromCatalogueItemCoroutine(
    viewModel: MenuBaseViewModel,
    menuItem: MenuItemRVData,
    imageUrl: String?
): suspend CoroutineScope.() -> Unit = {
    val remaining = menuItem.media.orEmpty().filterNot { it.imageUrl == imageUrl }
    menuItem.media = remaining
    viewModel.entityLiveData.value = Resource.success(remaining)
    viewModel.itemEvent.value = Resource.success(menuItem)
}
