/*
 * Saves the mapping of a photo to the ticked catalogues and reports the outcome through the view
 * model's state. It turns on loading and derives an order type from the first selected catalogue's
 * service role. It then copies the view model's media once per selected catalogue and sends those
 * copies with a menu version read from preferences. On success it clears loading, emits a one-shot
 * navigation event and stores the returned menu version. On failure it clears loading and emits
 * the error message.
 */
package com.application.services.partner.menu.zomatogallery.itemselection

import android.os.Bundle
import com.application.services.partner.menu.home.helper.OrderType
import com.application.services.partner.menu.zomatogallery.ZomatoGalleryMedia
import com.application.services.partner.menu.zomatogallery.ZomatoGalleryRequest
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.OneShotValue

class MapImageToItemsContinuation(private val viewModel: ZomatoGalleryMenuItemsSelectionViewModel) {
    suspend fun run() {
        viewModel._state.value = viewModel._state.value.copy(isLoading = true)
        val serviceRole = viewModel.state.value.selectedCatalogues.firstOrNull()?.serviceRole
        // Only the first selected catalogue decides the role, and a role that OrderType.fromValue
        // does not map falls back to DELIVERY.
        val orderType =
            OrderType.fromValue(serviceRole)
                ?: OrderType.DELIVERY
        // With three catalogues ticked, the request carries three copies of the same photo, each
        // tagged with one catalogue id; with no media set, the list stays empty.
        val copyMedia = with(mutableListOf<ZomatoGalleryMedia>()) {
            viewModel.media?.let { media ->
                viewModel.state.value.selectedCatalogues.forEach {
                    add(ZomatoGalleryMedia.copyForCatalogue(media, it.id))
                }
            }
            this
        }
        val menuVersionId: String? = when (orderType) {
            OrderType.DELIVERY -> AppPreferences.getMenuVersionId()
            OrderType.SINGLE_SERVE -> AppPreferences.getString("delivery_single_serve_version", "")
            else -> AppPreferences.getMenuVersionId()
        }
        val zomatoGalleryRequest = ZomatoGalleryRequest(copyMedia, serviceRole, menuVersionId)
        val result = viewModel.repo.saveMenuSettings(zomatoGalleryRequest)
        if (result.isSuccess) {
            val response = result.getOrThrow()
            viewModel._state.value =
                viewModel._state.value.copy(isLoading = false, navigation = OneShotValue(Bundle()))
            val menuVersion = response.menuVersion
            // The returned version is stored under the key that matches the order type, and an
            // empty or missing version leaves preferences untouched.
            if (!menuVersion.isNullOrEmpty()) {
                if (orderType == OrderType.DELIVERY) {
                    AppPreferences.putString("delivery_version", menuVersion)
                } else {
                    AppPreferences.putString("delivery_single_serve_version", menuVersion)
                }
            }
        }
        result.exceptionOrNull()
            ?.let {
                viewModel._state.value =
                    viewModel._state.value.copy(isLoading = false, errorMessage = OneShotValue(it.message))
            }
    }
}
