/*
 * Wraps each menu endpoint of RestaurantMenuAPI in a Result through safeApiCall inherited from
 * BaseRepo, so callers get success or failure values instead of handling call errors themselves.
 * Many methods add a second check: a response whose status field is not exactly "success" becomes
 * a failure carrying the server's message, or the something_went_wrong string resource when that
 * message is null. Other methods return the call's Result unchanged. Only fetchRestaurantMenuData
 * chains two calls, and it asks for menu info only after the menu itself has loaded. Apart from
 * the API instance, the class keeps no fields of its own.
 */
package com.application.services.partner.menu.home.repo

import com.application.services.partner.R
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.menu.home.models.menu.RestaurantMenuDataCuratorModel
import com.application.services.partner.menu.home.network.RestaurantMenuAPI
import com.application.services.partner.menu.home.network.model.OutOfStockRequest
import com.application.services.partner.menu.home.network.model.StatusResponse
import com.application.services.partner.menu.home.network.model.filteredmenu.FilteredMenuContent
import com.application.services.partner.menu.home.network.model.filteredmenu.FilteredMenuResponse
import com.application.services.partner.menu.home.network.request.AddUpdateCategoryRequest
import com.application.services.partner.menu.home.network.request.AutoTagsRequest
import com.application.services.partner.menu.home.network.request.CatalogueRecommendRequest
import com.application.services.partner.menu.home.network.request.DeleteItemRequest
import com.application.services.partner.menu.home.network.request.EditCategoryTimingsRequest
import com.application.services.partner.menu.home.network.request.UpdateCatalogueRequest
import com.application.services.partner.menu.home.network.response.AutoTagResponse
import com.application.services.partner.menu.home.network.response.CdnImageResponse
import com.application.services.partner.menu.home.network.response.MarkItemOutOfStockDetailsResponse
import com.application.services.partner.menu.home.network.response.MeatTagResponse
import com.application.services.partner.menu.home.network.response.MenuResponse
import com.application.services.partner.menu.home.network.response.MenuStatusResponse
import com.application.services.partner.menu.home.network.response.MenuSyncResponse
import com.application.services.partner.menu.home.network.response.MessageStatusResponse
import com.application.services.partner.menu.home.network.response.OnHoldStatusResponse
import com.application.services.partner.menu.home.network.response.StockStatusResponse
import com.application.services.partner.menu.home.network.response.UploadCatalogueImageResponse
import com.application.services.partner.menu.home.network.response.VersionedStatusResponse
import com.application.services.partner.menu.menuscore.ui.model.MenuBoosterPackPurchaseUIResponse
import com.application.services.partner.menu.menuscore.ui.model.MenuBoosterPackSubscriptionRequest
import com.application.services.partner.menu.menuscore.ui.model.MenuBoosterPackSubscriptionResponse
import com.application.services.partner.menu.menuscore.ui.model.MenuScoreDetailsResponse
import com.application.services.partner.menu.zomatogallery.ZomatoGalleryRequest
import com.application.services.partner.menu.zomatogallery.ZomatoGalleryResponse
import com.application.services.uikit.utils.AppContextHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.IOException

/**
 * Repository implementation handling data operations for menu management.
 *
 * Calls go to [RestaurantMenuAPI] and are wrapped in a [Result] type for safe error handling.
 */
class RestaurantMenuRepoImpl(
    val restaurantMenuAPI: RestaurantMenuAPI,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(coroutineDispatcher), FullMenuRepository {

    /** The menu API, under the name the repository's call helpers use. */
    val menuApi: RestaurantMenuAPI get() = restaurantMenuAPI

    /**
     * Accepts any Result that safeApiCall reports as successful, without reading the response
     * status; on failure the exception from safeApiCall is returned as the cause.
     */
    suspend fun updateCategoryTimings(
        payload: EditCategoryTimingsRequest): Result<VersionedStatusResponse> {
        val result = safeApiCall { restaurantMenuAPI.updateCategoryTimingsAsync(payload) }
        if (result.isSuccess) {
            return result
        }
        return Result.failure(
            result.exceptionOrNull() ?: IOException(
                result.getOrNull()?.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
            )
        )
    }

    /**
     * Forwards the nine multipart pieces positionally to the upload endpoint, so their order here
     * must match the API method's parameter order.
     */
    suspend fun uploadCatalogueImage(
        upload_relation: RequestBody,
        upload_type: RequestBody,
        upload_restaurant: RequestBody,
        ui: RequestBody,
        si: RequestBody,
        oi: RequestBody,
        ti: RequestBody,
        imgCount: RequestBody,
        img1: MultipartBody.Part
    ): Result<UploadCatalogueImageResponse> {
        val result = safeApiCall {
            restaurantMenuAPI.uploadCatalogueImage(
                upload_relation, upload_type, upload_restaurant,
                ui, si, oi, ti, imgCount, img1
            )
        }
        val body = result.getOrNull()
        // The status comparison is exact and case-sensitive: "success" passes, while "SUCCESS",
        // "failed", a null status or a failed call all fall through to the failure path.
        if (result.isSuccess && body?.status == "success") {
            return result
        }
        // The server's text is preferred; for example status "error" with message "Image too
        // large" yields IllegalArgumentException("Image too large"), while a null message yields
        // the something_went_wrong string instead.
        val message = body?.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
        // A successful call with a non-success status is reported as an invalid argument
        return Result.failure(
            result.exceptionOrNull()
                ?: IllegalArgumentException(message).takeIf { result.isSuccess }
                ?: IOException(message)
        )
    }

    /**
     * Returns the raw API result typed as Any, so callers must cast the body themselves;
     * uploadMenuImage below calls the same API method name but gets a typed CdnImageResponse.
     */
    suspend fun uploadMenuImageOnCDN(
        all_raw: RequestBody,
        img1: MultipartBody.Part,
    ): Result<Any> = safeApiCall {
        restaurantMenuAPI.uploadMenuImage(
            all_raw,
            img1
        )
    }

    /** Uploads one picked photo to the CDN; the response tells where it was stored. */
    suspend fun uploadMenuImage(
        resId: RequestBody,
        img1: MultipartBody.Part,
    ): Result<CdnImageResponse> = safeApiCall {
        restaurantMenuAPI.uploadMenuImage(resId, img1)
    }

    /**
     * Wraps the catalogue details call with the three identifiers passed through unchanged; no
     * status check is applied, so any successful call is returned as a success whatever status its
     * body carries.
     */
    override suspend fun fetchMenuCatalogue(
        restaurantId: String,
        outletId: String,
        menuVersion: String
    ): Result<MarkItemOutOfStockDetailsResponse> = safeApiCall {
        restaurantMenuAPI.getItemDetailsUIData(restaurantId, outletId, menuVersion)
    }

    /**
     * Calls the gallery endpoint once with the fixed arguments "ALL", 0 and Int.MAX_VALUE, and
     * returns that single response without a status check.
     */
    override suspend fun fetchGalleryList(): Result<ZomatoGalleryResponse> = safeApiCall {
        restaurantMenuAPI.getImageGallery("ALL", 0, Int.MAX_VALUE)
    }

    /**
     * Sends the map as given to getFilteredMenuGW with resId as the first argument and returns the
     * untyped response.
     */
    override suspend fun updateMenuDetails(
        resId: String,
        new_name: Map<String, String>
    ): Result<Any> = safeApiCall {
        restaurantMenuAPI.getFilteredMenuGW(resId, new_name)
    }

    /**
     * Accepts the result only when the call succeeded and its status is exactly "success"; for
     * example a body with status "failed" and message "Item locked" becomes
     * Result.failure(IOException("Item locked")), while a call error is returned unchanged.
     */
    override suspend fun uploadCatalogue(request: DeleteItemRequest): Result<MenuStatusResponse> {
        val result = safeApiCall { restaurantMenuAPI.deleteItemAsync(request) }
        if (result.isSuccess && result.getOrNull()?.status == "success") {
            return result
        }
        return Result.failure(
            result.exceptionOrNull() ?: IOException(
                result.getOrNull()?.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
            )
        )
    }

    /**
     * The content type is nullable, so a successful Result may still hold null and callers must
     * check the value as well as the Result.
     */
    override suspend fun fetchFilteredMenu(restaurantId: String): Result<FilteredMenuContent?> = safeApiCall {
        restaurantMenuAPI.getFilteredMenu(restaurantId)
    }

    override suspend fun fetchFilteredMenu(source: String, params: Map<*, *>): Result<FilteredMenuResponse> = safeApiCall {
        // Flattens an untyped map into string pairs by calling toString on each key and value, so
        // mapOf(1 to true) becomes {"1" to "true"}, a null key or value becomes the text "null",
        // and keys that print the same keep only the last value.
        restaurantMenuAPI.getFilteredMenuGW(source, params.entries.associate { (key, value) -> key.toString() to value.toString() })
    }

    /**
     * As in updateCategoryTimings, any successful call is accepted without reading its status, so
     * a stock toggle is confirmed only by the call itself succeeding.
     */
    override suspend fun updateMenu(request: OutOfStockRequest): Result<StatusResponse> {
        val result = safeApiCall { restaurantMenuAPI.toggleStockVisibilityAsync(request) }
        if (result.isSuccess) {
            return result
        }
        return Result.failure(
            result.exceptionOrNull() ?: IOException(
                result.getOrNull()?.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
            )
        )
    }

    /**
     * Passes the gallery request through and returns the upload-style response unchanged, with no
     * status check.
     */
    override suspend fun saveMenuSettings(request: ZomatoGalleryRequest): Result<UploadCatalogueImageResponse> = safeApiCall {
        restaurantMenuAPI.mapImageGalleryToItems(request)
    }

    /**
     * A body must report status "success"; anything else becomes an IOException carrying the
     * server message or, when that is null, the something_went_wrong string.
     */
    suspend fun addUpdateCategory(request: AddUpdateCategoryRequest): Result<MessageStatusResponse> {
        val result = safeApiCall { restaurantMenuAPI.updateCategoryCatalogueInfo(request) }
        if (result.isSuccess && result.getOrNull()?.status == "success") {
            return result
        }
        return Result.failure(
            result.exceptionOrNull() ?: IOException(
                result.getOrNull()?.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
            )
        )
    }

    /**
     * Auto tags use the same check; a successful call whose status is null also fails, because
     * null never equals "success".
     */
    suspend fun fetchAutoTags(request: AutoTagsRequest): Result<AutoTagResponse> {
        val result = safeApiCall { restaurantMenuAPI.fetchItemAutoTags(request) }
        if (result.isSuccess && result.getOrNull()?.status == "success") {
            return result
        }
        return Result.failure(
            result.exceptionOrNull() ?: IOException(
                result.getOrNull()?.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
            )
        )
    }

    /**
     * Both ids may be null and are passed on as given; any successful call is accepted whatever
     * its body holds.
     */
    suspend fun fetchMeatTags(
        resId: String?,
        menuType: String?
    ): Result<MeatTagResponse> {
        val result = safeApiCall { restaurantMenuAPI.fetchAutoMeatTags(resId, menuType) }
        if (result.isSuccess) {
            return result
        }
        return Result.failure(
            result.exceptionOrNull() ?: IOException(
                result.getOrNull()?.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
            )
        )
    }

    /**
     * Accepts any successful call; a failed call returns its own exception as the failure.
     */
    suspend fun fetchOutOfStockTimingIntervals(resId: String): Result<StockStatusResponse> {
        val result = safeApiCall { restaurantMenuAPI.fetchOutOfStockTimingIntervalsAsync(resId) }
        if (result.isSuccess) {
            return result
        }
        return Result.failure(
            result.exceptionOrNull() ?: IOException(
                result.getOrNull()?.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
            )
        )
    }

    /**
     * Fetches the menu first and returns on failure, so the menu info call is made only after the
     * menu has loaded.
     */
    suspend fun fetchRestaurantMenuData(resId: String): Result<RestaurantMenuDataCuratorModel> {
        val menu = safeApiCall { restaurantMenuAPI.getRestaurantMenuAsync(serviceRole = resId) }
        if (menu.isFailure) {
            return Result.failure(
                menu.exceptionOrNull() ?: IOException(
                    menu.getOrNull()?.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                )
            )
        }

        // Menu info is optional: a failed call leaves it null in the model
        val info = safeApiCall { restaurantMenuAPI.getMenuInfoAsync(com.application.services.partner.utils.ListUtils2.booleanToString(com.application.services.partner.utils.PartnerSettings.isLorvaBexModeEnabled()), com.application.services.partner.utils.ListUtils2.booleanToString(com.application.services.partner.utils.PartnerSettings.isMenuScoreCalculated())) }

        // A menu failure has already returned above; info.getOrNull() is null when the second call
        // failed, so a failed info call does not discard the loaded menu.
        return Result.success(RestaurantMenuDataCuratorModel(menu.getOrNull(), info.getOrNull()))
    }

    suspend fun getMenuBoosterPackPurchaseDetails(): Result<MenuBoosterPackPurchaseUIResponse> = safeApiCall {
        restaurantMenuAPI.getMenuBoosterPackPurchaseResponse()
    }

    /**
     * Converts the flag into the integer the endpoint takes: true sends 1 and false sends 0.
     */
    suspend fun getMenuScoreDetails(markTrace: Boolean): Result<MenuScoreDetailsResponse> = safeApiCall {
        restaurantMenuAPI.getMenuScoreDetails(if (markTrace) 1 else 0)
    }

    /**
     * Returns the plain menu response with resId sent as serviceRole; unlike
     * fetchRestaurantMenuData, no menu info is requested and nothing is combined.
     */
    suspend fun getRestaurantMenuAsync(
        resId: String,
        outletId: String,
        menuVersion: String
    ): Result<MenuResponse> = safeApiCall {
        restaurantMenuAPI.getRestaurantMenuAsync(serviceRole = resId)
    }

    /**
     * Passes the subscription request through and returns the purchase result without a status
     * check.
     */
    suspend fun purchaseMenuBoosterPackage(requestBody: MenuBoosterPackSubscriptionRequest): Result<MenuBoosterPackSubscriptionResponse> = safeApiCall {
        restaurantMenuAPI.purchaseMenuBoosterPackage(requestBody)
    }

    /**
     * Returns Unit and drops the Result of the unlock call, so callers get no success or failure
     * signal from it.
     */
    suspend fun releaseMenuLock() {
        safeApiCall { restaurantMenuAPI.releaseMenuLock() }
    }

    /**
     * A recommendation toggle succeeds only when the sync response reports status "success";
     * otherwise the body message, or the fallback string when it is null, becomes the IOException
     * text.
     */
    suspend fun toggleItemRecommendation(request: CatalogueRecommendRequest): Result<MenuSyncResponse> {
        val result = safeApiCall { restaurantMenuAPI.toggleItemRecommendationAsync(request) }
        if (result.isSuccess && result.getOrNull()?.status == "success") {
            return result
        }
        return Result.failure(
            result.exceptionOrNull() ?: IOException(
                result.getOrNull()?.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
            )
        )
    }

    /**
     * Catalogue updates use the same exact "success" check, so a response carrying any other
     * status value is returned as a failure even though the call itself succeeded.
     */
    suspend fun updateCatalogue(request: UpdateCatalogueRequest): Result<OnHoldStatusResponse> {
        val result = safeApiCall { restaurantMenuAPI.updateCatalogueInfo(request) }
        if (result.isSuccess && result.getOrNull()?.status == "success") {
            return result
        }
        return Result.failure(
            result.exceptionOrNull() ?: IOException(
                result.getOrNull()?.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
            )
        )
    }
}
