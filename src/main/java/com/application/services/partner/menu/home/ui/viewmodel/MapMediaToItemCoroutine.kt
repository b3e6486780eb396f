package com.application.services.partner.menu.home.ui.viewmodel

import android.os.Bundle
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.home.helper.OrderType2
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.zomatogallery.ZomatoGalleryMedia
import com.application.services.partner.menu.zomatogallery.ZomatoGalleryRequest
import com.application.services.partner.utils.PartnerSettings
import kotlinx.coroutines.CoroutineScope

/**
 * Maps a gallery photo to the item (map-image-item, as MapImageToItemsContinuation does for several
 * items). On success the returned menu version is stored, [extra] is posted to the upload
 * bundle stream and the menu screen is told of the uploaded photo; a failure posts an error to the entity stream.
 */
internal fun MapMediaToItemCoroutine(
    viewModel: MenuBaseViewModel,
    item: MenuItemRVData,
    extra: Bundle?,
    media: ZomatoGalleryMedia
): suspend CoroutineScope.() -> Unit = {
    val repository = viewModel.baseRepository
    if (repository != null) {
        val version = when (item.kind) {
            OrderType2.SINGLE_SERVE -> PartnerSettings.getString("delivery_single_serve_version", "")
            else -> PartnerSettings.getDeliveryVersion()
        }
        val request = ZomatoGalleryRequest(
            listOf(ZomatoGalleryMedia.copyForCatalogue(media, item.itemId)),
            OrderType2.getKey(item.kind),
            version
        )
        repository.saveMenuSettings(request)
            .onSuccess { response ->
                response.menuVersion?.takeIf { it.isNotEmpty() }?.let {
                    if (item.kind == OrderType2.SINGLE_SERVE) {
                        PartnerSettings.putString("delivery_single_serve_version", it)
                    } else {
                        PartnerSettings.putString("delivery_version", it)
                    }
                }
                viewModel.uploadBundleLiveData.value = extra ?: Bundle()
                // The menu screen shows the mapped photo as uploaded (its photoUploadEvent snackbar).
                (viewModel as? RestaurantMenuViewModel)?.photoUploadEvent?.value = media.url
            }
            .onFailure { error ->
                viewModel.entityLiveData.value = Resource.error(error.message)
            }
    }
}
