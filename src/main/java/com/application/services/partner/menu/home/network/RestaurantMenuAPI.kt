/*
 * Declares the Retrofit endpoints for reading and editing a restaurant menu: the menu, its info
 * and score, categories, catalogue entries, stock, timings, recommendations, images, auto-tags,
 * booster packs and the edit lock. Every call is a suspend function returning Response<T>, so a
 * non-2xx status comes back as an unsuccessful Response while connection failures still throw.
 * Paths resolve against the base URL of the Retrofit instance that builds this interface; most use
 * the merchant-app prefix, the last a merchant-gw one.
 */
package com.application.services.partner.menu.home.network

import com.application.services.partner.data.model.BaseResponse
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
import com.application.services.partner.menu.home.network.response.MenuInfoResponse
import com.application.services.partner.menu.home.network.response.MenuResponse
import com.application.services.partner.menu.home.network.response.MenuStatusResponse
import com.application.services.partner.menu.home.network.response.MenuSyncResponse
import com.application.services.partner.menu.home.network.response.MeatTagResponse
import com.application.services.partner.menu.home.network.response.MessageStatusResponse
import com.application.services.partner.menu.home.network.response.MarkItemOutOfStockDetailsResponse
import com.application.services.partner.menu.home.network.response.OnHoldStatusResponse
import com.application.services.partner.menu.home.network.response.StockStatusResponse
import com.application.services.partner.menu.home.network.response.UploadCatalogueImageResponse
import com.application.services.partner.menu.home.network.response.VersionedStatusResponse
import com.application.services.partner.menu.menuscore.ui.model.MenuBoosterPackPurchaseUIResponse
import com.application.services.partner.menu.menuscore.ui.model.MenuBoosterPackSubscriptionRequest
import com.application.services.partner.menu.menuscore.ui.model.MenuBoosterPackSubscriptionResponse
import com.application.services.partner.menu.menuscore.ui.model.MenuScoreDetailsResponse
import com.application.services.partner.menu.zomatogallery.ZomatoGalleryRequest as ImageGalleryRequest
import com.application.services.partner.menu.zomatogallery.ZomatoGalleryResponse as ImageGalleryResponse
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.PartnerSettings

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface RestaurantMenuAPI {

    /**
     * The owner_mode default is evaluated on each call by reading PartnerSettings through
     * ListUtils2.booleanToString, and a null orderBy or filterBy is left out of the URL.
     * serviceRole has no default but follows defaulted parameters, so Kotlin callers pass it by
     * name to keep those defaults.
     */
    @GET("merchant-app/v3/menu/get")
    suspend fun getRestaurantMenuAsync(
        @Query("orderBy") orderBy: String? = null,
        @Query("filterBy") filterBy: String? = null,
        @Query("serviceRole") serviceRole: String?,
        @Query("owner_mode") isLorvaBexModeEnabled: String? = ListUtils2.booleanToString(PartnerSettings.isLorvaBexModeEnabled()),
    ): Response<MenuResponse>

    /**
     * Unlike getRestaurantMenuAsync, owner_mode has no default here, and is_menu_score_calculated
     * is a non-null String that is always sent, whereas getMenuScoreDetails sends the same query
     * name as an Int.
     */
    @GET("merchant-app/v3/menu/info")
    suspend fun getMenuInfoAsync(
        @Query("owner_mode") isLorvaBexModeEnabled: String?,
        @Query("is_menu_score_calculated") isMenuScoreCalculated: String,
    ): Response<MenuInfoResponse>

    @GET("merchant-app/v3/menu/get-menu-score-details")
    suspend fun getMenuScoreDetails(@Query("is_menu_score_calculated") isMenuScoreCalculated: Int): Response<MenuScoreDetailsResponse>

    /**
     * Request objects are serialized by the converter the Retrofit instance was built with; this
     * call answers with a MessageStatusResponse, the catalogue update with an
     * OnHoldStatusResponse.
     */
    @POST("merchant-app/v3/menu/update-category")
    suspend fun updateCategoryCatalogueInfo(@Body categoryCatalogueRequest: AddUpdateCategoryRequest): Response<MessageStatusResponse>

    @POST("merchant-app/v3/menu/update-catalogue")
    suspend fun updateCatalogueInfo(@Body catalogueRequest: UpdateCatalogueRequest): Response<OnHoldStatusResponse>

    /**
     * Each named part becomes its own form field, so the caller wraps every value, even numbers
     * and flags, in a RequestBody. imagePart has no name in its annotation because a
     * MultipartBody.Part already carries its field name and filename. All nine parts are non-null.
     */
    @Multipart
    @POST("merchant-app/v3/menu/upload-image")
    suspend fun uploadCatalogueImage(
        @Part("res_id") resId: RequestBody,
        @Part("updateCatalogue") updateCatalogue: RequestBody,
        @Part("menuVersion") menuVersion: RequestBody,
        @Part("serviceRole") serviceRole: RequestBody,
        @Part("catalogueId") catalogueId: RequestBody,
        @Part("uploadImageOrder") uploadImageOrder: RequestBody,
        @Part("mappedImages") mappedImages: RequestBody,
        @Part("mediaTags") mediaTags: RequestBody,
        @Part imagePart: MultipartBody.Part
    ): Response<UploadCatalogueImageResponse>

    /**
     * resId is sent as a [RequestBody] part and the image as a [MultipartBody.Part]
     */
    @Multipart
    @POST("merchant-app/upload-image")
    suspend fun uploadMenuImage(
        @Part("res_id") resId: RequestBody,
        @Part imagePart: MultipartBody.Part,
    ): Response<CdnImageResponse>


    /**
     * The stock, timings and recommendation calls each POST a typed request and return a different
     * status type, so results are read per call.
     */
    @POST("merchant-app/v3/menu/update-stock")
    suspend fun toggleStockVisibilityAsync(@Body outOfStockRequest: OutOfStockRequest): Response<StatusResponse>

    @POST("merchant-app/v3/menu/update-category-timings")
    suspend fun updateCategoryTimingsAsync(@Body request: EditCategoryTimingsRequest): Response<VersionedStatusResponse>

    /**
     * A null entity_type is left out of the query.
     */
    @GET("merchant-app/v3/menu/stock-status-enums")
    suspend fun fetchOutOfStockTimingIntervalsAsync(@Query("entity_type") type: String?): Response<StockStatusResponse>

    @POST("merchant-app/v3/menu/update-recommended")
    suspend fun toggleItemRecommendationAsync(@Body outOfStockRequest: CatalogueRecommendRequest): Response<MenuSyncResponse>

    /**
     * Any of the three values that is null is omitted from the URL rather than sent empty.
     */
    @GET("merchant-app/v3/menu/get-item-details")
    suspend fun getItemDetailsUIData(
        @Query("catalogue_id") catalogueId: String?,
        @Query("serviceRole") serviceRole: String?,
        @Query("res_id") resId: String?,
    ): Response<MarkItemOutOfStockDetailsResponse>

    @POST("merchant-app/v3/menu/delete-entities")
    suspend fun deleteItemAsync(@Body deleteItemRequest: DeleteItemRequest): Response<MenuStatusResponse>

    @POST("merchant-app/v3/menu/auto-tag-item")
    suspend fun fetchItemAutoTags(@Body catalogueRequest: AutoTagsRequest): Response<AutoTagResponse>

    @GET("merchant-app/v3/menu/get-filtered-menu")
    suspend fun getFilteredMenu(
        @Query("filter_type") filterType: String?,
    ): Response<FilteredMenuContent>

    /**
     * Name and description travel URL-encoded in the query string; a null one is omitted.
     */
    @GET("merchant-app/v3/menu/auto-tag-meat-types")
    suspend fun fetchAutoMeatTags(
        @Query("name") name: String?,
        @Query("description") description: String?
    ): Response<MeatTagResponse>

    /**
     * Takes no parameters; buying is the separate purchaseMenuBoosterPackage call.
     */
    @GET("merchant-app/v3/menu/get-menu-booster-pack-details")
    suspend fun getMenuBoosterPackPurchaseResponse(): Response<MenuBoosterPackPurchaseUIResponse>

    @POST("merchant-app/v3/menu/purchase-menu-booster-package")
    suspend fun purchaseMenuBoosterPackage(@Body request: MenuBoosterPackSubscriptionRequest): Response<MenuBoosterPackSubscriptionResponse>

    /**
     * offset and limit are non-null Ints and always sent; only type is omitted when null.
     */
    @GET("merchant-app/v3/menu/get-image-gallery")
    suspend fun getImageGallery(
        @Query("type") type: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Response<ImageGalleryResponse>
    /**
     * Replies with the same UploadCatalogueImageResponse type as uploadCatalogueImage.
     */
    @POST("merchant-app/v3/menu/map-image-item")
    suspend fun mapImageGalleryToItems(
        @Body body: ImageGalleryRequest
    ): Response<UploadCatalogueImageResponse>

    @POST("merchant-app/v3/menu/release-edit-lock")
    suspend fun releaseMenuLock(): Response<BaseResponse>

    /**
     * riderId fills the {source} path segment, and Retrofit throws IllegalArgumentException if it
     * is null; it also rejects null keys or values in params. Each params entry becomes one
     * encoded query pair.
     */
    @GET("merchant-gw/app/menu/get-filtered-menu/{source}")
    suspend fun getFilteredMenuGW(
        @Path("source") riderId: String?,
        @QueryMap params: Map<String, String>,
    ): Response<FilteredMenuResponse>

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
