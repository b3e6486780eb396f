/*
 * Uploads the photos picked on the upload-menu-photo screen. Afterwards it either hands a new
 * price back to the opening screen or sends an updated catalogue item that carries the uploaded
 * images. uploadImages moves to the IO dispatcher, starts one upload job per usable path, waits
 * for all of them, and only then switches to the main thread to judge the outcome. Success depends
 * only on whether each picked path is a key in the menu view model's uploaded-images map, so that
 * map is the state shared between the upload jobs and the result step. The extension properties at
 * the end only rename fields of the screen, its binding and the request models.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.app.Activity
import android.os.Bundle
import com.application.services.partner.menu.home.helper.OrderType2 as MenuType
import com.application.services.partner.menu.home.network.model.ServingNutritionInfoRequestData
import com.application.services.partner.menu.home.network.request.CatalogueRequest
import com.application.services.partner.menu.home.network.request.UpdatedMediaRequest as MediaRequest
import com.application.services.partner.menu.home.network.request.UpdateCatalogueRequest
import com.application.services.partner.menu.home.network.request.ModerationImageData as UploadedMenuImage
import com.application.services.partner.menu.home.network.request.VariantModerationData
import com.application.services.partner.menu.home.network.request.VariantModerationRequest
import com.application.services.partner.utils.PartnerSettings as PartnerPreferences
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.ViewUtils
import com.application.services.partner.menu.catalogue.helper.UpdateReviewedPriceCurator
import com.application.services.partner.menu.catalogue.ui.viewmodel.UploadMenuPhotoViewModel
import com.application.services.partner.menu.databinding.UploadMenuPhotoBinding
import com.application.services.partner.menu.home.helper.OrderType2
import com.application.services.partner.menu.home.network.model.Catalogue
import com.application.services.partner.menu.home.network.model.Price
import com.application.services.partner.menu.home.network.model.ServingNutritionInfoItem
import com.application.services.partner.menu.home.network.model.TaxGroups
import com.application.services.partner.menu.home.network.model.Variant
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.zomato.sushilib.atoms.buttons.SushiButton
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.withContext

/**
 * Must be called from a coroutine. It returns only after every upload job has ended and the result
 * has been handled on the main thread, because coroutineScope and joinAll both wait before
 * returning.
 */
internal suspend fun UploadMenuPhotoFragment.uploadImages() {
    withContext(Dispatchers.IO) {
        coroutineScope {
            uploadImagesLaunch()
        }
    }
}

private suspend fun UploadMenuPhotoFragment.uploadImagesLaunch() {
    this.uploadImagesFiles()
}

private suspend fun UploadMenuPhotoFragment.uploadImagesFiles() {
    val jobs = mutableListOf<Job>()

    // postValue is used because this runs on an IO thread; observers see "loading" first and
    // "completed" only after all jobs end.
    uploadViewModel?.uploadState?.postValue("loading")

    // A path gets no job when the menu view model or its uploaded map is null, or when the path is
    // blank; such a path is still checked against the map in the result step.
    imageUrls?.forEach { imagePath ->
        val viewModel = getMenuViewModel()
        viewModel?.uploadedMenuImages?.let { images ->
            imagePath?.takeIf { it.isNotBlank() }?.let { validImagePath ->
                val file = createUploadFile(imagePath, images)
                // The shared map goes with each upload, and the result step looks every path up in
                // that same map; a null job adds nothing to wait for.
                uploadViewModel?.uploadMenuImage(validImagePath, file, images)?.let { job ->
                    jobs.add(job)
                }
            }
        }
    }
    // Joining every job before the check ensures the map is read only after all uploads have
    // finished; with no jobs this returns at once.
    jobs.joinAll()
    uploadViewModel?.uploadState?.postValue("completed")
    // Toasts, the button text and fragment transactions touch the UI, hence the switch back to
    // Main.
    withContext(Dispatchers.Main) {
        uploadImagesResult()
    }
}

private fun UploadMenuPhotoFragment.uploadImagesResult() {
    // Any image that did not make it into the uploaded set marks the whole upload as failed
    imageUrls?.forEach { imagePath ->
        val uploadedImages = getMenuViewModel()?.uploadedMenuImages
        // A null map is treated as success, so only a path known to be missing fails; the first
        // such path rebuilds the list, turns the button into Retry, shows one error toast and
        // stops.
        if (uploadedImages != null && !uploadedImages.containsKey(imagePath)) {
            updateImageList(
                reviewedPriceCurator.curate(imageUrls, getMenuViewModel()?.uploadedMenuImages, false)
            )
            binding?.uploadButton?.text =
                ResourceUtils.getString(com.application.services.partner.R.string.retry)
            context?.let {
                ViewUtils.showErrorToast(it, ResourceUtils.getString(R.string.menu_photos_upload_fail_msg))
            }
            return
        }
    }
    context?.let {
        ViewUtils.showSuccessToast(it, ResourceUtils.getString(R.string.menu_photos_upload_success_msg))
    }
    val versionState = flowType.value
    // When flowType holds 1, the screen closes and the caller gets the price through a fragment
    // result instead of a catalogue update being sent from here.
    if (versionState == 1) {
        parentFragmentManager.popBackStack()
        getMenuViewModel()?.imageUrls = imageUrls
        val newItemPrice = UploadMenuPhotoFragment.getNewItemPrice(adapter?.currentList)

        val bundle = Bundle()
        bundle.putString("item_new_price", newItemPrice)
        bundle.putInt("operation_result", Activity.RESULT_OK)
        // The listener for "upload_menu_photo_request" receives the typed price under
        // "item_new_price" and Activity.RESULT_OK under "operation_result"; the picked paths were
        // copied into the menu view model just before.
        parentFragmentManager.setFragmentResult("upload_menu_photo_request", bundle)
    } else {
        catalogue?.let { item ->
            val updateReviewedPriceData = if (uploadViewModel != null) {
                val itemData = getMenuItemData()
                val titles = titlesStack.value
                val childCatalogue = imageUrls
                val imagePaths = getMenuViewModel()?.uploadedMenuImages
                val newItemPrice = UploadMenuPhotoFragment.getNewItemPrice(adapter?.currentList)

                val catalogueRequest = CatalogueRequest()
                catalogueRequest.catalogueId = itemData?.catalogueId
                val mediaRequests = ArrayList<MediaRequest>()
                item.media?.forEach { media ->
                    mediaRequests.add(MediaRequest(media.id))
                }
                val variants = item.variants
                variants?.firstOrNull()?.prices?.forEach { price ->
                    price.amount = newItemPrice?.toDoubleOrNull()
                }
                catalogueRequest.name = item.name
                catalogueRequest.description = item.description
                catalogueRequest.serviceType = item.serviceType
                catalogueRequest.variants = variants
                // The next line replaces this value, because both names set the same field; the
                // request ends with the item's tags deduplicated, e.g. [a, b, a] becomes [a, b].
                catalogueRequest.tagIds = item.tagIds?.toMutableList()
                catalogueRequest.tagSlugs = item.tagSlugs?.distinct()?.toMutableList()
                catalogueRequest.groupIds = item.groupIds?.toMutableList()
                catalogueRequest.foodType = item.foodType
                // This is the URL of the item's first existing media entry, not of a photo
                // uploaded in this step.
                catalogueRequest.imageUrl = item.media?.firstOrNull()?.url
                catalogueRequest.category = item.category
                catalogueRequest.mediaList = mediaRequests

                val servingInfo = ArrayList<ServingNutritionInfoRequestData>()
                // Null rows are dropped and each remaining row is copied as its values, title and
                // type.
                item.servingInfo?.forEach { info ->
                    if (info != null) {
                        servingInfo.add(ServingNutritionInfoRequestData(info.values, info.title, info.type))
                    }
                }
                catalogueRequest.servingInfoList = ArrayList(servingInfo)

                val nutritionInfo = ArrayList<ServingNutritionInfoRequestData>()
                item.nutritionInfo?.forEach { info ->
                    if (info != null) {
                        nutritionInfo.add(ServingNutritionInfoRequestData(info.values, info.title, info.type))
                    }
                }
                catalogueRequest.nutritionInfo = nutritionInfo
                catalogueRequest.preparationTime = item.preparationTime
                catalogueRequest.portionSize = item.portionSize
                catalogueRequest.spiceLevel = item.spiceLevel

                val moderatedImages = ArrayList<UploadedMenuImage>()
                val variantModerations = ArrayList<VariantModerationData>()
                // Images are gathered in the order of the picked paths; a path with no entry in
                // the map, or with a null entry, adds nothing.
                childCatalogue?.forEach { imagePath ->
                    if (imagePaths != null && imagePaths.containsKey(imagePath)) {
                        val image = imagePaths[imagePath]
                        image?.let { moderatedImages.add(it) }
                    }
                }
                // Every variant of the first variant group gets the same moderatedImages list
                // instance; variants in other groups get no entry.
                itemData?.variantGroups?.firstOrNull()?.variants?.forEach { variant ->
                    variantModerations.add(VariantModerationData(variant.variantId, moderatedImages))
                }
                val moderationRequest = VariantModerationRequest(variantModerations)
                val titlesArray = titles?.toTypedArray()

                // Only single-serve items read the separately stored version; delivery items, any
                // other type and a null type all use the general menu version.
                val menuVersion = when (itemData?.menuType) {
                    MenuType.DELIVERY -> PartnerPreferences.getMenuVersion()
                    MenuType.SINGLE_SERVE ->
                        PartnerPreferences.getString("delivery_single_serve_version", "")
                    else -> PartnerPreferences.getMenuVersion()
                }
                val menuTypeName = MenuType.getKey(itemData?.menuType)

                UpdateCatalogueRequest(catalogueRequest, titlesArray, moderationRequest, menuVersion, menuTypeName)
            } else {
                null
            }
            // updateCatalogue receives the current menu item data alongside the built request.
            updateReviewedPriceData?.let { data ->
                uploadViewModel?.let { viewModel ->
                    viewModel.updateCatalogue(
                        data,
                        getMenuItemData()
                    )
                }
            }
        }
    }
}

// The names this upload step reads, on the screen, its view models and the request it builds.

private val UploadMenuPhotoFragment.uploadViewModel: UploadMenuPhotoViewModel?
    get() = viewModel

/** The picked photo paths. */
private val UploadMenuPhotoFragment.imageUrls: ArrayList<String>?
    get() = selectedImagePaths

private val UploadMenuPhotoFragment.reviewedPriceCurator: UpdateReviewedPriceCurator.Companion
    get() = UpdateReviewedPriceCurator

private val UploadMenuPhotoBinding.uploadButton: SushiButton
    get() = btnSubmit

/** The local copy of the photo to upload, or null when the path was already uploaded. */
private suspend fun UploadMenuPhotoFragment.createUploadFile(
    path: String,
    images: HashMap<String, UploadedMenuImage>
): File? = with(UploadMenuPhotoFragment) { createImageFileToUpload(path, HashMap<String, Any?>(images)) }

/** The photo rows for the picked paths, each marked uploaded or failed by the uploaded set. */
private fun UpdateReviewedPriceCurator.Companion.curate(
    paths: ArrayList<String>?,
    uploaded: HashMap<String, UploadedMenuImage>?,
    flag: Boolean
): ArrayList<ListItem> =
    ArrayList(buildReviewedList(paths, uploaded?.let { HashMap<String, Any>(it) }, flag).filterIsInstance<ListItem>())

private fun UploadMenuPhotoFragment.updateImageList(list: ArrayList<ListItem>) = replaceReviewedPhotos(list)

/** The updated price typed on the screen. */
private fun UploadMenuPhotoFragment.Companion.getNewItemPrice(list: List<*>?): String? = list.getEnabledInputText()

private val MenuItemRVData.catalogueId: String
    get() = itemId

private val MenuItemRVData.menuType: OrderType2?
    get() = kind

private val Variant.prices: List<Price>?
    get() = pricesList

/**
 * The setter writes straight into the Price, which is how the price loop edits the catalogue's
 * variants in place.
 */
private var Price.amount: Double?
    get() = price
    set(value) {
        price = value
    }

private val Catalogue.Media.url: String?
    get() = imageUrl

private val Catalogue.serviceType: String?
    get() = serviceRole

/**
 * tagIds and tagSlugs below both read the same tags list, so the request's ids and slugs come from
 * one source.
 */
private val Catalogue.tagIds: List<String>?
    get() = tags

private val Catalogue.tagSlugs: List<String>?
    get() = tags

/** The item's tax groups. */
private val Catalogue.groupIds: List<TaxGroups>?
    get() = taxGroups

/** The food type's meat tags (veg / non-veg itself travels among the tags). */
private val Catalogue.foodType: List<String>?
    get() = meatTypes

private val Catalogue.servingInfo: List<ServingNutritionInfoItem>?
    get() = servingInfoList

private val Catalogue.nutritionInfo: List<ServingNutritionInfoItem>?
    get() = nutritionInfoList

private val Catalogue.preparationTime: String?
    get() = preparationTimeSlug

/** The chosen values of a serving or nutrition row, its slug and its unit. */
internal val ServingNutritionInfoItem.values: List<String>?
    get() = value

private val ServingNutritionInfoItem.title: String?
    get() = infoType

/**
 * This shares the tags field with tagSlugs below, so reading either returns whichever list was set
 * last.
 */
private var CatalogueRequest.tagIds: MutableList<String>?
    get() = tags
    set(value) {
        tags = value
    }

private var CatalogueRequest.tagSlugs: MutableList<String>?
    get() = tags
    set(value) {
        tags = value
    }

/**
 * The getter returns a copy, so adding to it leaves the request unchanged; the setter stores the
 * given list itself.
 */
private var CatalogueRequest.groupIds: MutableList<TaxGroups>?
    get() = taxGroups?.toMutableList()
    set(value) {
        taxGroups = value
    }

/**
 * The setter copies the list into a mutable one, so later changes to the caller's list do not
 * reach the request; null stays null.
 */
private var CatalogueRequest.foodType: List<String>?
    get() = meatTags
    set(value) {
        meatTags = value?.toMutableList()
    }

private var CatalogueRequest.mediaList: List<MediaRequest>?
    get() = media
    set(value) {
        media = value
    }

private var CatalogueRequest.preparationTime: String?
    get() = prepTime
    set(value) {
        prepTime = value
    }

/**
 * Reading drops null rows and returns a new list; writing copies into an ArrayList, so the
 * caller's list and the request's list stay separate.
 */
private var CatalogueRequest.nutritionInfo: List<ServingNutritionInfoRequestData>?
    get() = nutritionInfoList?.filterNotNull()
    set(value) {
        nutritionInfoList = value?.let { ArrayList(it) }
    }
