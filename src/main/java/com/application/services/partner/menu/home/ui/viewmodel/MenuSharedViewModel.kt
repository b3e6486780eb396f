/*
 * Holds the menu state that the screens of one activity share: the selected item and category,
 * options, variants, timings and edit settings, kept in LiveData holders and single-fire events
 * that fragments observe and write. The main work is the photo upload. uploadCatalogueImage reads
 * the item from selectedItem and the action type and order from arguments. It rebuilds the media
 * list and sends a multipart request through the repository, then updates the item in place and
 * posts loading, success or error on itemResultEvent and on the item's progressEvent. Both
 * selectedItem and arguments must be set before an upload starts. The companion returns the
 * activity-scoped instance and builds dialog texts, photo confirmation texts and stock toggle
 * requests.
 */
package com.application.services.partner.menu.home.ui.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.application.services.partner.menu.home.network.model.ItemStockUpdateData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R as AppR
import com.application.services.partner.data.Resource
import com.application.services.partner.data.Resource.ResourceFactory
import com.application.services.partner.menu.MenuViewModelFactory
import com.application.services.partner.menu.home.helper.OrderType2
import com.application.services.partner.menu.home.models.menu.MLModelDownloadStatusData
import com.application.services.partner.menu.home.models.menu.RestaurantMenuDataCuratorModel
import com.application.services.partner.menu.home.network.model.Catalogue.Media
import com.application.services.partner.menu.home.network.response.UploadCatalogueImageResponse
import com.application.services.partner.menu.home.network.response.Media as UploadedMedia
import com.application.services.partner.menu.home.network.model.MenuEditable
import com.application.services.partner.menu.home.network.model.OutOfStockRequest
import com.application.services.partner.menu.home.network.model.StockUpdateEntity
import com.application.services.partner.menu.home.network.request.ModerationImageData
import com.application.services.partner.menu.home.network.request.UploadImageRequest
import com.application.services.partner.menu.home.network.response.MenuSuggestionsEnableFlags
import com.application.services.partner.menu.home.repo.RestaurantMenuRepoImpl
import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.model.MenuOOSData
import com.application.services.partner.menu.home.ui.model.MenuSecondaryInfo
import com.application.services.partner.menu.home.ui.model.MenuTimingsRVData
import com.application.services.partner.menu.utils.MenuAnalyticsTracker
import com.application.services.partner.network.FileRequestBody
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.FileHelper
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.SingleLiveEvent
import com.application.services.partner.utils.isOne
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.AppContextHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * Created through MenuViewModelFactory by the companion's getInstance; the repository does the
 * menu fetch and the image upload.
 */
class MenuSharedViewModel(
    val repository: RestaurantMenuRepoImpl,
    fileHelper: FileHelper
) : BaseViewModel() {

    /**
     * Filled from outside this class; clearLiveData does not empty it, so entries stay for the
     * life of the view model.
     */
    val requestsByKey: HashMap<String, ModerationImageData> = hashMapOf()

    /** The picked photos' CDN locations by local path, as the photo upload screen fills them: [requestsByKey]. */
    val uploadedMenuImages: HashMap<String, ModerationImageData> get() = requestsByKey

    /** The photo paths the upload screen handed back to the item editor. */
    var imageUrls: ArrayList<String>? = null

    /**
     * Neither written nor read in this class, and clearLiveData leaves it as it is.
     */
    val timingsLiveData = MutableLiveData<Pair<String, List<MenuTimingsRVData>>>()

    /**
     * Also exposed as selectedCategory; clearLiveData sets it to null, so observers must accept a
     * null value.
     */
    val infoLiveData = MutableLiveData<MenuCategoryRVData>()
    /**
     * The item that uploadCatalogueImage edits and prioritizedCover reads; an upload started while
     * this holds no value does nothing.
     */
    val selectedItem = SingleLiveEvent<MenuItemRVData>()
    val messageEvent = SingleLiveEvent<String>()
    val itemEvent = SingleLiveEvent<MenuItemRVData>()
    val categoryEvent = SingleLiveEvent<Pair<String, MenuCategoryRVData>>()

    /**
     * Also exposed as categories, and reset to null by clearLiveData.
     */
    val optionsLiveData = MutableLiveData<List<MenuCategoryRVData>>()
    /**
     * Feeds hasZoomFeature and isMlIntegrationEnabled; while it is null both return false.
     */
    var secondaryInfo: MenuSecondaryInfo? = null

    /** The outlet's menu edit settings as the menu screen last loaded them (stored with [secondaryInfo]). */
    var restaurantInfo: MenuEditable? = null
    var menuEditable: MenuEditable? = null

    /**
     * The item may be null; the list holds the categories that go with it. clearLiveData resets
     * the whole pair to null.
     */
    val pairLiveData = MutableLiveData<Pair<MenuItemRVData?, List<MenuCategoryRVData>>>()
    val variantsLiveData = MutableLiveData<List<MenuCategoryRVData>>()
    /**
     * For one upload this receives loading, then success or error, each wrapping the same item
     * object.
     */
    val itemResultEvent: LiveEvent<Resource<MenuItemRVData>> = LiveEvent()
    /**
     * The upload reads "action_type", "add_image_order" and "replace_image_order" from this
     * bundle; while it is null an upload posts no event.
     */
    var arguments: Bundle? = null

    /**
     * Uses setValue, so it must be called on the main thread; timingsLiveData, the other events
     * and the maps keep their values.
     */
    fun clearLiveData() {
        infoLiveData.value = null
        pairLiveData.value = null
        optionsLiveData.value = null
        variantsLiveData.value = null
        messageEvent.value = null
    }

    /**
     * isFieldLocked reads these flags; while this is null no field is locked.
     */
    var validationResult: MenuSuggestionsEnableFlags? = null
    var selectedPhotoTags: ArrayList<String>? = null

    var orderTypeName: String = "DELIVERY_TAKEAWAY"

    /** A menu item whose comments changed, with the comments sheet row ([adapterPosition]) that shows it. */
    class CommentUpdate(val adapterPosition: Int, val menuItemRVData: MenuItemRVData)

    /** Told of a changed item so an open comments sheet redraws its row (ItemCommentsBottomSheet). */
    val commentUpdateEvent = SingleLiveEvent<CommentUpdate>()

    /** The current restaurant's id, as the item editor's stock requests pass it. */
    val restaurantId: String get() = com.application.services.partner.utils.PartnerSettings.resId

    /** The item editor's stock request: [buildToggleRequest] with the editor's values in the same order. */
    fun createOOSRequest(
        itemId: String?,
        outletId: String?,
        isOutOfStock: Boolean,
        itemIds: List<String>,
        entityType: String,
        entryType: String?
    ): OutOfStockRequest = buildToggleRequest(itemId, outletId, isOutOfStock, itemIds, entityType, entryType)

    /** The upload context (action type, image order) the menu screen sets before a photo pick: [arguments]. */
    var imageUploadBundle: Bundle?
        get() = arguments
        set(value) {
            // Writes the same bundle the upload reads, so setting either name has the same effect.
            arguments = value
        }

    /** The categories the item editor offers: [optionsLiveData]. */
    val categories: MutableLiveData<List<MenuCategoryRVData>> get() = optionsLiveData
    /** The category the menu's options act on, as the timings editor and the sub-category delete sheet read it: [infoLiveData]. */
    val selectedCategory: MutableLiveData<MenuCategoryRVData> get() = infoLiveData

    /** Posted when the menu is to be loaded again, and when a menu, an item or a stock state changed elsewhere. */
    val refreshMenuEvent = SingleLiveEvent<Boolean>()
    val menuUpdatedEvent = SingleLiveEvent<Boolean>()
    val itemEditedEvent = SingleLiveEvent<MenuItemRVData?>()
    val stockUpdatedLiveData = SingleLiveEvent<MenuOOSData>()

    /** The selected item's photos, offered first in the photo picker. */
    val prioritizedCover: List<String?>? get() = selectedItem.value?.media?.map { it.imageUrl }

    /** Ask the menu screen's add sheets to open once the categories are loaded. */
    val openCategoryBottomSheet = SingleLiveEvent<Boolean>()
    val openItemBottomSheet = SingleLiveEvent<Boolean>()

    /** The entity dialog's texts (title, hint, info), asked on the shared view model by the editors. */
    fun getEntityDialogTexts(categories: Int, type: String, field: String?): Triple<String?, String?, String?> =
        Companion.getEntityDialogTexts(categories, type, field)

    /**
     * Passes 0 categories, so SUB_CATEGORY gets the plain title and not the counted one.
     */
    fun getEntityDialogTexts(type: String, field: String?): Triple<String?, String?, String?> =
        Companion.getEntityDialogTexts(0, type, field)

    /** The confirmation text for a photo action, asked on the shared view model by the photo sheets. */
    fun getImageConfirmMessage(action: String?, item: Media?): String? = Companion.getImageConfirmMessage(action, item)

    /** For the item editor: open the photo picker, data saved (true) or saving, a deeplink to
     *  follow, and reload the item. */
    val photoPickerEvent = SingleLiveEvent<Boolean>()
    val dataUpdated = SingleLiveEvent<Boolean?>()
    val deeplinkEvent = SingleLiveEvent<android.net.Uri?>()
    val refreshCatalogueEvent = SingleLiveEvent<Boolean>()

    /**
     * A field is locked only when its flag is exactly true. Category types ignore field. For
     * "CATALOGUE" only "name" and "description" can lock, so a field such as "price" gives false,
     * and any other entity type gives false.
     */
    fun isFieldLocked(entityType: String, field: String?): Boolean {
        return when (entityType) {
            "CATEGORY", "SUB_CATEGORY" -> {
                validationResult?.categorySubCategorySuggestionsEnabled == true
            }

            "CATALOGUE" -> {
                when (field) {
                    "name" -> validationResult?.itemNameSuggestionsEnabled == true
                    "description" -> validationResult?.itemDescSuggestionsEnabled == true
                    else -> false
                }
            }

            else -> false
        }
    }

    /**
     * Needs the ML gate and the first suggestion whose modelName is "zoom"; if no such suggestion
     * exists, the null flag goes to isOne.
     */
    fun hasZoomFeature(): Boolean {
        return isMlIntegrationEnabled() && secondaryInfo?.suggestions?.find { it?.modelName == "zoom" }?.onDeviceSupported.isOne()
    }

    /**
     * Whether the photo flow runs the on-device (zoom) analysis; the screens keep this in their
     * multi-select field, which the photo launcher reads as its ML flag (as EditCatalogueFragment notes).
     */
    fun isMultiSelectFlow(): Boolean = hasZoomFeature()

    /** The outlet's menu with its info, loaded for the item editor ([menuId] picks no other menu here). */
    suspend fun getRestaurantMenuCurator(restaurantId: String, menuId: String?): Resource<RestaurantMenuDataCuratorModel> {
        // Only restaurantId reaches the repository; the Result is turned into a Resource below.
        val result = repository.fetchRestaurantMenuData(restaurantId)
        // Success needs a non-null value. A successful fetch that returns null becomes an error
        // with a null message, because exceptionOrNull is null then.
        return result.getOrNull()?.let { ResourceFactory.success(it) }
            ?: ResourceFactory.error(message = result.exceptionOrNull()?.message)
    }

    fun isMlIntegrationEnabled(): Boolean {
        // Both the remote config flag and secondaryInfo.isLoading must be true; a null
        // secondaryInfo gives false.
        return FirebaseRemoteConfig.getInstance().getBoolean("is_ml_model_integration_enabled") && secondaryInfo?.isLoading == true
    }

    /**
     * postValue can be called from any thread; dispatch below sets the value directly and so needs
     * the main thread.
     */
    fun postToggleResult(result: Pair<Boolean, MenuItemRVData?>?) {
        toggleEvent.postValue(result)
    }

    val toggleEvent = LiveEvent<Pair<Boolean, MenuItemRVData?>>()

    /** Tells the menu screen of a change ([toggleEvent]), e.g. (true, null) after sub-categories were deleted. */
    fun dispatch(change: Pair<Boolean, MenuItemRVData?>) {
        toggleEvent.value = change
    }

    /**
     * Holds null values too; modelDownloadStatus casts this same object to a non-null type, and
     * because the cast is unchecked, a null set here still reaches its observers as null.
     */
    val menuStateLiveData =
        MutableLiveData<MLModelDownloadStatusData?>()
    /** The ML models' download state as the item info screen names it. */
    @Suppress("UNCHECKED_CAST")
    val modelDownloadStatus: MutableLiveData<MLModelDownloadStatusData>
        get() = menuStateLiveData as MutableLiveData<MLModelDownloadStatusData>

    /** Uploads [file] as a new image of the selected item. */
    fun uploadItemImage(file: File, sourceScreen: String?, photoTags: List<String>?) =
        uploadCatalogueImage(file = file, isNewImage = true, sourceScreen = sourceScreen, photoTagList = photoTags.orEmpty())

    /** Uploads each photo at [paths] as a new image of the selected item. */
    fun uploadImagesAgainstItem(paths: Array<String>, sourceScreen: String?, photoTags: List<String>?) {
        // Each path starts its own coroutine on the same selected item, so the uploads run at the
        // same time and each posts its own events.
        paths.forEach { uploadItemImage(File(it), sourceScreen, photoTags) }
    }

    /**
     * Uploads an image for the selected item and updates the item with the result.
     */
    @Suppress("KotlinConstantConditions")
    /** Uploads a newly picked photo of the selected item ([uploadCatalogueImage]). */
    fun uploadPhoto(file: File, sourceScreen: String, photoTags: List<String>) =
        uploadCatalogueImage(file = file, isNewImage = true, sourceScreen = sourceScreen, photoTagList = photoTags)

    /**
     * The default scope is viewModelScope, so uploads stop when the view model is cleared.
     * isNewImage picks the "0" or "1" form value and whether the uploaded photo is appended to
     * media.
     */
    fun uploadCatalogueImage(
        coroutineScope: CoroutineScope = viewModelScope,
        file: File,
        isNewImage: Boolean,
        sourceScreen: String?,
        photoTagList: List<String> = arrayListOf()
    ) {
        // Runs off the main thread, so every LiveData update below uses postValue.
        coroutineScope.launch(Dispatchers.Default) {
            // The item is read once, when the coroutine starts; later changes to selectedItem do
            // not affect this upload.
            val data = selectedItem.value ?: return@launch

            data.imageFile = file
            // The previous status, label, guideline images and name are saved here so onFailure
            // can put them back.
            val previousStatus = data.active
            val previousImageLabel = data.imageLabel
            val previousImageCriteria = data.guidelineImages
            val previousImageUrl = data.name
            // Makes the item show the local file while it uploads: name becomes the file URI,
            // label and guideline images are cleared, and the item is set active.
            data.apply {
                imageLabel = null
                guidelineImages = null
                active = true
                name = file.toURI().toString()
            }
            val args = this@MenuSharedViewModel.arguments ?: return@launch

            // Observers get the item already showing the local file.
            itemResultEvent.postValue(ResourceFactory.loading(data))

            UploadImageRequest()
            // Any other action, including the default "", matches neither branch, so the request
            // sends an empty media list and order -1.
            val actionType = args.getString("action_type", "")
            var order: Int = -1

            // ====================== MEDIA LIST BUILDING ======================
            val newMediaList = ArrayList<Media>()

            when (actionType) {
                "add_image" -> {
                    // Every existing media is copied with its position as its order, e.g. three
                    // media become orders 1, 2 and 3.
                    order = args.getInt("add_image_order", -1)
                    data.media?.forEachIndexed { index, media ->
                        val newMedia = Media.copyWithOrder(media, index + 1)
                        newMediaList.add(newMedia)
                    }
                }

                "replace_image" -> {
                    // Replacing an existing image: keep all others, skip the one at the replaced order
                    order = args.getInt("replace_image_order", -1)
                    // Example: with three media and replace_image_order 2, the list keeps the
                    // first and third, with their own orders and not renumbered.
                    data.media?.forEachIndexed { index, media ->
                        val currentOrder = index + 1
                        if (currentOrder != order) {
                            newMediaList.add(media)
                        } // Important: do NOT add the old one back
                    }
                }
            }
            // =================================================================

            val result = repository.uploadCatalogueImage(
                AppPreferences2.getOutletId().toRequestBody(MultipartBody.FORM),
                (if (isNewImage) "0" else "1").toRequestBody("text/plain".toMediaType()),
                when (data.kind ?: OrderType2.DELIVERY) {
                    // A null kind counts as DELIVERY, and any kind other than SINGLE_SERVE also
                    // sends the delivery version.
                    OrderType2.DELIVERY -> AppPreferences2.getDeliveryVersion()
                    // Reads the same key that onSuccess writes for kinds other than DELIVERY, with
                    // "" when nothing is stored.
                    OrderType2.SINGLE_SERVE -> AppPreferences2.getString("delivery_single_serve_version", "")
                    else -> AppPreferences2.getDeliveryVersion()
                }.toRequestBody("text/plain".toMediaType()),
                (data.kind?.value ?: "DELIVERY_TAKEAWAY").toRequestBody("text/plain".toMediaType()),
                data.itemId.toRequestBody("text/plain".toMediaType()),
                order.toString().toRequestBody("text/plain".toMediaType()),
                Gson().toJson(newMediaList).toRequestBody("text/plain".toMediaType()),
                Gson().toJson(photoTagList).toRequestBody("text/plain".toMediaType()),
                MultipartBody.Part.createFormData(
                    "images",
                    file.name,
                    FileRequestBody(
                        file,
                        "image",
                        UploadImageProgressListener(data)
                    )
                )
            )
            // A Kotlin Result, so exactly one of the two handlers below runs, inside this
            // coroutine.
            result
                .onSuccess {
                    // 1. Version handling
                    it?.getStatus()?.takeIf { s -> s.isNotBlank() }?.let { v ->
                        if (v.isNotEmpty()) {
                            // DELIVERY stores the version as delivery_version; every other kind
                            // stores it under the single-serve key read for the request.
                            if (data.kind == OrderType2.DELIVERY) AppPreferences2.putString("delivery_version", v)
                            else AppPreferences2.putString("delivery_single_serve_version", v)
                        }
                    }

                    // 2. Update the item with the uploaded media
                    data.apply {
                        // With no media in the response, only pricing changes and the item keeps
                        // the local file fields set before the upload.
                        it?.getMedia()?.let { uploadedMedia ->
                            when {
                                // A blank or missing image id likewise leaves the local file URI
                                // as name.
                                !uploadedMedia.getImageId().isNullOrBlank() -> {
                                    // New media created or replaced
                                    imageFile = null
                                    name = uploadedMedia.getUrl()
                                    code = uploadedMedia.getImageId()
                                    category = uploadedMedia.getOrderType()
                                    heading = uploadedMedia.getImageCriteria()
                                    active = true

                                    // A replace (isNewImage false) keeps the media list unchanged
                                    // here.
                                    if (isNewImage) {
                                        val currentList = (media ?: emptyList()).toMutableList()
                                        // The new photo goes last: with two media it gets order 3.
                                        val newOrder = currentList.size + 1

                                        val newMedia = Media(
                                            imageCriteria = uploadedMedia.getImageCriteria(),
                                            imageId = uploadedMedia.getImageId(),
                                            order = newOrder,  // Appended at the end of the list
                                            type = "PHOTO",
                                            uploadSource = 1,
                                            url = uploadedMedia.getUrl(),
                                            orderType = uploadedMedia.getOrderType(),
                                            assetKey = uploadedMedia.getImageId(),
                                            imageType = "FOODSHOT"
                                        )

                                        currentList.add(newMedia)
                                        // The item gets a new list; the old list object is not
                                        // changed.
                                        media = currentList
                                    }
                                }
                            }
                        }

                        // Always update pricing
                        pricing = it?.getPricing()
                    }

                    itemResultEvent.postValue(ResourceFactory.success(data))
                    // The success keeps the last progress the listener reported, or 0 if none
                    // came.
                    data.progressEvent.postValue(ResourceFactory.success(data.progressEvent.value?.data ?: 0))
                    // The success event carries the uploaded URL; listOfNotNull drops it when the
                    // response has no media.
                    MenuAnalyticsTracker.trackEventWithList(
                        "menu_item_image_upload_success",
                        sourceScreen,
                        data.itemId,
                        data.shortName,
                        listOfNotNull(it?.getMedia()?.getUrl()),
                        photoTagList
                    )
                }
                .onFailure {
                    // Puts back the values saved before the upload and drops the local file; media
                    // and pricing were not changed on this path.
                    data.apply {
                        imageFile = null
                        imageLabel = previousImageLabel
                        guidelineImages = previousImageCriteria
                        active = previousStatus
                        name = previousImageUrl
                    }
                    itemResultEvent.postValue(ResourceFactory.error(it.message))
                    data.progressEvent.postValue(ResourceFactory.error(it.message, -2))
                    // The failure event carries the previous name and the error message.
                    MenuAnalyticsTracker.trackEventWithList(
                        "menu_item_image_upload_fail",
                        sourceScreen,
                        data.itemId,
                        data.shortName,
                        listOfNotNull(previousImageUrl),
                        photoTagList,
                        it.message
                    )
                }
        }
    }

    /**
     * Bound to one item, so progress from concurrent uploads reaches each item's own
     * progressEvent.
     */
    private class UploadImageProgressListener(
        private val data: MenuItemRVData
    ) : FileRequestBody.UploadProgressListener {
        override fun onProgress(progress: Int) {
            // Posted as loading with the percent, so observers can tell progress from the final
            // success or error.
            data.progressEvent.postValue(ResourceFactory.loading(progress))
        }
    }

    /**
     * The liveData builder runs its block only while the returned LiveData has an active observer.
     * Null entityIds become an empty list and null strings become "".
     */
    fun updateOutOfStock(
        data: MenuOOSData,
        eventName: String?,
        sourceScreen: String?
    ): LiveData<Resource<ItemStockUpdateData>> {
        return liveData {
            val variantIds = data.entityIds ?: arrayListOf()
            updateItemInStockVisibility(
                this@MenuSharedViewModel,
                variantIds,
                data,
                eventName.orEmpty(),
                sourceScreen.orEmpty()
            )
        }
    }

    companion object {
        /**
         * A null activity gives null. The provider is keyed to the activity, so all fragments of
         * one activity get the same instance, and the factory is used only the first time.
         */
        fun getInstance(activity: FragmentActivity?): MenuSharedViewModel? {
            return activity?.let {
                val application: Application = it.application
                val factory = MenuViewModelFactory(application)
                ViewModelProvider(it, factory).get(MenuSharedViewModel::class)
            }
        }

        /** The shared view model of an activity that is at hand (so never null). */
        fun getInstance(activity: BaseActivity): MenuSharedViewModel {
            // Same instance as the nullable overload returns for this activity.
            val factory = MenuViewModelFactory(activity.application)
            return ViewModelProvider(activity, factory).get(MenuSharedViewModel::class)
        }

        fun getImageConfirmMessage(action: String?, item: Media?): String? {
            return when (action) {
                "replace_image" -> {
                    // Elvis binds tighter than ==, so a null item or null order counts as 0. Order
                    // 0 gives the confirmation text with "replace"; any other order gives null.
                    if (item?.order ?: 0 == 0) {
                        AppContextHolder.mContext.resources.getString(
                            R.string.image_is_approved_still_want_to,
                            AppContextHolder.mContext.resources.getString(R.string.replace).lowercase()
                        )
                    } else null
                }

                "delete_image" -> {
                    // Same rule, with the shared "delete" string put into the same template.
                    if (item?.order ?: 0 == 0) {
                        AppContextHolder.mContext.resources.getString(
                            R.string.image_is_approved_still_want_to,
                            AppContextHolder.mContext.resources.getString(
                                AppR.string.delete
                            ).lowercase()
                        )
                    } else null
                }

                else -> {
                    null
                }
            }
        }

        fun getEntityDialogTexts(
            categories: Int,
            type: String,
            field: String?
        ): Triple<String?, String?, String?> {
            // Each case returns three texts in a fixed order; unknown types get enter_info twice
            // with no third text.
            return when (type) {
                "CATEGORY" -> Triple(
                    AppContextHolder.getString(R.string.enter_category_name),
                    AppContextHolder.getString(R.string.category_name_title),
                    AppContextHolder.getString(R.string.category_hint)
                )

                "SUB_CATEGORY" -> {
                    // A positive count is formatted into the title, e.g. 3 gives sub_category_name
                    // with 3; 0 or less uses the plain title.
                    if (categories > 0) {
                        Triple(
                            AppContextHolder.getString(R.string.enter_sub_category_name),
                            AppContextHolder.getFormattedString(R.string.sub_category_name, categories),
                            AppContextHolder.getString(R.string.sub_category_hint)
                        )
                    } else Triple(
                        AppContextHolder.getString(R.string.enter_sub_category_name),
                        AppContextHolder.getString(R.string.sub_category_name_title),
                        AppContextHolder.getString(R.string.sub_category_hint)
                    )
                }

                "CATALOGUE" -> {
                    // Only "name" and "description" have their own texts; any other field gets the
                    // generic pair.
                    when (field) {
                        "name" -> Triple(
                            AppContextHolder.getString(R.string.enter_item_name),
                            AppContextHolder.getString(R.string.item_name),
                            AppContextHolder.getString(R.string.item_name_hint),
                        )

                        "description" -> Triple(
                            AppContextHolder.getString(R.string.enter_item_description),
                            AppContextHolder.getString(R.string.item_description),
                            AppContextHolder.getString(R.string.item_desc_hint),
                        )

                        else -> Triple(
                            AppContextHolder.getString(R.string.enter_info),
                            AppContextHolder.getString(R.string.enter_info),
                            null,
                        )
                    }
                }

                else -> Triple(
                    AppContextHolder.getString(R.string.enter_info),
                    AppContextHolder.getString(R.string.enter_info),
                    null,
                )
            }
        }

        fun buildToggleRequest(
            itemId: String?,
            outletId: String?,
            isOutOfStock: Boolean,
            itemIds: List<String>,
            entityType: String,
            entryType: String?
        ): OutOfStockRequest {
            // One entity per id, all with the same entityType; empty itemIds gives a request with
            // no entities.
            val entities = itemIds.map { StockUpdateEntity(entityType = entityType, entityId = it) }
            // Only "VARIANT" gives variant_toggle; e.g. ids a and b with "VARIANT" give two
            // variant entities and event variant_toggle, and any other type gives item_toggle.
            return OutOfStockRequest(
                itemId = itemId,
                outletId = outletId,
                outOfStock = isOutOfStock,
                entities = entities,
                eventType = if (entityType == "VARIANT") "variant_toggle" else "item_toggle",
                entryType = entryType
            )
        }
    }
}

// The upload response under the getter names the upload reads: the status it keeps is the menu version the
// server returns, the pricing is the image score.
private fun UploadCatalogueImageResponse.getStatus() = menuVersion
private fun UploadCatalogueImageResponse.getMedia() = media
private fun UploadCatalogueImageResponse.getPricing() = imageScore
/**
 * The uploaded image's id becomes both the media id and its asset key when the item's new media is
 * built.
 */
private fun UploadedMedia.getImageId() = id
private fun UploadedMedia.getUrl() = imageUrl
private fun UploadedMedia.getOrderType() = orderType
private fun UploadedMedia.getImageCriteria() = imageCriteria

/** The item's new photo as a catalogue media: the uploaded image's id (also its asset key), url and order. */
private fun Media(
    imageCriteria: String?,
    imageId: String?,
    order: Int,
    type: String,
    uploadSource: Int,
    url: String?,
    orderType: String?,
    assetKey: String?,
    imageType: String,
) = Media(
    id = imageId,
    mediaId = assetKey,
    order = order,
    mediaType = type,
    imageUrl = url,
    source = uploadSource.toString(),
    usageType = imageType,
)
