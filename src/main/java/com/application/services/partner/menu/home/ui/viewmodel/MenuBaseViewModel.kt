/*
 * Shared base for the menu view models. It holds LiveData channels for media, bundles and
 * key-value updates, each a mutable field paired with a read-only view for observers, plus
 * one-shot events. Photo deletion and photo-to-item mapping run as coroutines in viewModelScope,
 * so they are cancelled when the view model is cleared. Both request builders choose the catalogue
 * version the same way from an order type and add that type's meal-type key.
 */
package com.application.services.partner.menu.home.ui.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.home.helper.OrderType2
import com.application.services.partner.menu.home.network.model.Catalogue
import com.application.services.partner.menu.home.network.request.CatalogueRecommendRequest
import com.application.services.partner.menu.home.network.request.DeleteItemRequest
import com.application.services.partner.menu.home.repo.FullMenuRepository
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.zomatogallery.ZomatoGalleryMedia
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.PartnerSettings
import kotlinx.coroutines.launch

open class MenuBaseViewModel(private val repository: FullMenuRepository? = null) : BaseViewModel() {
    /**
     * Writers post through the Mutable fields, while observers get the LiveData views, which are
     * the same objects typed read-only.
     */
    val entityLiveData = MutableLiveData<Resource<List<Catalogue.Media>>>()
    val entityData: LiveData<Resource<List<Catalogue.Media>>> = entityLiveData
    val uploadBundleLiveData = MutableLiveData<Bundle>()
    val bundleLiveData: LiveData<Bundle> = uploadBundleLiveData
    val keyValueLiveData = MutableLiveData<Pair<String, Any>>()
    val keyValueData: LiveData<Pair<String, Any>> = keyValueLiveData
    val galleryBundleLiveData = MutableLiveData<Bundle>()
    val galleryBundleData: LiveData<Bundle> = galleryBundleLiveData
    val mediaBundleLiveData = MutableLiveData<Bundle>()
    val mediaBundleData: LiveData<Bundle> = mediaBundleLiveData
    val itemEvent = LiveEvent<Resource<MenuItemRVData>>()
    /** The gallery's results (GalleryResultListener) as the menu view models post them. */
    val filterResultEvent = com.application.services.partner.utils.SingleLiveEvent<Bundle?>()
    val photoPickedEvent = com.application.services.partner.utils.SingleLiveEvent<Bundle?>()
    /** The repository for this package's coroutines (MapMediaToItemCoroutine). */
    internal val baseRepository: FullMenuRepository? get() = repository
    fun deleteMenuItem(menuItem: MenuItemRVData, imageUrl: String?) {
        // The block is built from this view model, the item and the image URL, and runs in
        // viewModelScope.
        viewModelScope.launch(block = DeleteImageFromCatalogueItemCoroutine(this, menuItem, imageUrl))
    }
    fun uploadMenuItemMedia(
        item: MenuItemRVData?,
        media: ZomatoGalleryMedia,
        extra: Bundle?
    ) {
        // Without a selected item there is nothing to map the photo to.
        if (item == null) return
        viewModelScope.launch(block = MapMediaToItemCoroutine(this, item, extra, media))
    }
    fun buildItemRequest(menuItem: MenuItemRVData): CatalogueRecommendRequest {
        // isVisible inverts isOpen: true gives false, false gives true, and null stays null.
        val isVisible: Boolean? = menuItem.isOpen?.not()
        // SINGLE_SERVE reads its own stored version setting; DELIVERY and every other kind use the
        // delivery version.
        val version = when (menuItem.kind) {
            OrderType2.DELIVERY -> PartnerSettings.getDeliveryVersion()
            OrderType2.SINGLE_SERVE -> PartnerSettings.getString("delivery_single_serve_version", "")
            else -> PartnerSettings.getDeliveryVersion()
        }
        // getKey turns the item's kind into the meal-type value sent with the request.
        val mealType = OrderType2.getKey(menuItem.kind)
        return CatalogueRecommendRequest(menuItem.itemId, isVisible, version, mealType)
    }
    /**
     * menuType names what is being deleted, for example SUB_CATEGORY as passed by
     * deleteSubCategoryCoroutine.
     */
    fun buildMenuRequest(
        subCategoryIds: List<String>,
        orderType: OrderType2,
        menuType: String
    ): DeleteItemRequest {
        // The version is chosen the same way as in buildItemRequest, but keyed on orderType
        // instead of the item's kind.
        val version = when (orderType) {
            OrderType2.DELIVERY -> PartnerSettings.getDeliveryVersion()
            OrderType2.SINGLE_SERVE -> PartnerSettings.getString("delivery_single_serve_version", "")
            else -> PartnerSettings.getDeliveryVersion()
        }
        val mealType = OrderType2.getKey(orderType)

        return DeleteItemRequest(subCategoryIds, menuType, version, mealType)
    }
    companion object
}
