/*
 * Extends MenuRepository with suspending calls for menu details, catalogue upload, filtered menus,
 * menu settings and a gallery list. Most calls return a Result, so callers receive failure as a
 * value rather than handling it through a thrown exception.
 */
package com.application.services.partner.menu.home.repo

import com.application.services.partner.menu.home.network.model.filteredmenu.FilteredMenuContent
import com.application.services.partner.menu.home.network.model.filteredmenu.FilteredMenuResponse
import com.application.services.partner.menu.home.network.request.DeleteItemRequest
import com.application.services.partner.menu.home.network.response.MenuStatusResponse
import com.application.services.partner.menu.home.network.response.UploadCatalogueImageResponse
import com.application.services.partner.menu.zomatogallery.ZomatoGalleryRequest as GalleryRequest
import com.application.services.partner.menu.zomatogallery.ZomatoGalleryResponse as GalleryResponse

interface FullMenuRepository : MenuRepository {
    /**
     * Unlike its siblings, this call returns untyped Any rather than a Result, so callers must
     * check what comes back.
     */
    suspend fun updateMenuDetails(type: String, params: Map<String, String>): Any
    suspend fun uploadCatalogue(request: DeleteItemRequest): Result<MenuStatusResponse>
    /**
     * This overload takes a single resId, and its success value is nullable: a successful Result
     * may still carry no content.
     */
    suspend fun fetchFilteredMenu(resId: String): Result<FilteredMenuContent?>
    /** The gateway's filtered menu for [source] ("" for the whole menu) with [params] as its query. */
    suspend fun fetchFilteredMenu(source: String, params: Map<*, *>): Result<FilteredMenuResponse>
    suspend fun saveMenuSettings(request: GalleryRequest): Result<UploadCatalogueImageResponse>
    suspend fun fetchGalleryList(): Result<GalleryResponse>
}
