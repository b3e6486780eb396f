/*
 * Handles LiveData emissions for four different screens, choosing the work by `kind`: 0 shows a
 * compressed menu photo in the preview, 1 enables the stock sheet's in-stock button, 2 builds the
 * menu item info coverage list, and any other value tracks a model download in the photo picker
 * sheet. Each branch casts both the held fragment and the emitted value to the types it expects,
 * so `kind`, the fragment and the observed LiveData must match. In kind 2, the coverage curator in
 * the fragment's photoViewModel is reset and then moved forward by the first page it builds, which
 * later pages depend on. The private extensions and factory functions below map the binding, model
 * and metric-builder names used in onChanged onto their real fields and constructors.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.menu.databinding.MenuPhotoPreviewBinding
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.analytics.MerchantAppMetric
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.home.models.menu.MLModelDownloadStatusData as StickerPackStatus
import com.application.services.partner.menu.home.network.model.MenuItemInfoCoverageDataCuratorModel as MenuItemInfoDataResponse
import com.application.services.partner.menu.home.ui.fragment.ManageVariantsStockFragment
import com.application.services.partner.menu.home.ui.fragment.MenuItemInfoCoverageFragment
import com.application.services.partner.menu.home.ui.fragment.PhotoPickerBottomSheet
import com.application.services.partner.menu.home.ui.renderer.ImageSnippetWithOverlayRightTextData
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.utils.PartnerSettings as Prefs
import com.application.services.partner.utils.AppUtils2 as PrefsGenericUtils
import com.application.services.partner.utils.machinelearning.models.MLModelDownloadRetryData as MLDownloadRetryData
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.snippet.HorizontalItemsRVData
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.snippet.TextSeparatorData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.ViewUtils
import com.zomato.zimageloader.ZImageLoader
import java.util.concurrent.TimeUnit

/**
 * An observer whose behaviour is fixed at construction: Resource values are expected for kinds 0
 * and 2, a nullable Boolean for kind 1, and a nullable download status for every other kind.
 */
class PhotoSelectionHandler(
    val fragment: Fragment,
    val kind: Int,
) : Observer<Any?> {
    /**
     * A single when on kind; any kind other than 0, 1 or 2 falls through to the download-status
     * branch.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
        0 -> {
            // The local shadows the property with a cast, so pairing kind 0 with any other
            // fragment type throws a ClassCastException here.
            val fragment = fragment as MenuPhotoPreviewFragment
            val resource = value as Resource<*>

            // These two lines run before the status branch for every emission: the loading view is
            // visible only during LOADING, and submit is enabled only on SUCCESS, so both LOADING
            // and ERROR leave it disabled.
            fragment.contentBinding?.loadingView?.visibility =
                if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
            fragment.contentBinding?.submitButton?.isEnabled = resource.status == Resource.Status.SUCCESS

            when (resource.status) {
                Resource.Status.ERROR -> {
                    fragment.trackPreviewEvent("compress_photo_fail")
                    fragment.context?.let { context ->
                        ViewUtils.showSnackbar(
                            R.color.sushi_merchant_grey_800,
                            context,
                            ResourceUtils.getString(R.string.something_went_wrong),
                        )
                    }
                }

                Resource.Status.SUCCESS -> {
                    fragment.trackPreviewEvent("compress_photo_success")
                    // A null or blank path returns from onChanged entirely, so photoPath, the two
                    // image loads and sendPhotoResult are skipped, while the loading and submit
                    // states set above stay as they are.
                    val uri =
                        (resource.data as String?)?.takeIf { it.isNotBlank() } ?: return

                    // photoPath is stored only when the binding exists, and the same URI is loaded
                    // into both preview cards.
                    fragment.contentBinding?.let { itemView ->
                        fragment.photoPath = uri
                        ZImageLoader.loadUrlSimple(itemView.photoView, uri, null)
                        ZImageLoader.loadUrlSimple(itemView.photoViewSecondary, uri, null)
                    }

                    // Called after the binding block whether or not the binding was present.
                    fragment.sendPhotoResult()
                }

                else -> {
                    /* do nothing */
                }
            }
        }
        1 -> {
            val fragment = fragment as ManageVariantsStockFragment
            val status = value as Boolean?
            val button =
                fragment.binding?.secondaryView as ZButton?
            if (button != null) {
                // The button's enabled state follows the emitted Boolean; if the binding or its
                // button is absent, nothing changes.
                button.isEnabled = status!!
            }
        }
        2 -> {
        val resource =
             value as Resource<*>
        val fragment =
             fragment as MenuItemInfoCoverageFragment
        val status = resource.status

             // updateNoContentView runs before the status branch and updateLoadingView runs after
             // it, so both see every emission, including a SUCCESS with null data.
             fragment.updateNoContentView(status)

            when (status) {
                Resource.Status.SUCCESS -> {
                    // With null data the whole SUCCESS branch is skipped, including the list
                    // rebuild and the impression event.
                    val itemInfo = resource.data as MenuItemInfoDataResponse?
                    if (itemInfo != null) {
                    val toolbar = fragment.binding?.toolbar as Toolbar?
                    val itemInfoCoverageData = itemInfo.itemInfoCoverageData

                    // The server title is preferred; the local add-item-photos string is used only
                    // when the coverage data or its title is null.
                    toolbar?.title = itemInfoCoverageData?.title
                        ?: ResourceUtils.getString(com.application.services.partner.zmfeaturemenu.R.string.add_item_photos)
                    // menuItemInfo becomes null when catalogueViewModel is null.
                    fragment.photoViewModel.run {
                        menuItemInfo = fragment.catalogueViewModel?.restaurantInfo
                    }

                    fragment.photoViewModel.run {
                        // Reset on every successful load: catalogues becomes a fresh mutable list,
                        // or an empty one when the response has none, and offset returns to 0 so
                        // the page built below starts at the first catalogue.
                        with(coverageDataCurator) {
                            catalogues = itemInfo.catalogues?.toMutableList() ?: arrayListOf()
                            offset = 0
                        }

                        // The whole list is rebuilt and assigned in one step, in this order:
                        // header carousel, photo-shoot image with its OR separator, manual title,
                        // the first page of items, then show more. If itemInfoCoverageData is
                        // null, an empty list is assigned.
                        rvDataLiveData.value = arrayListOf<Any>().apply {
                            itemInfoCoverageData?.run {

                                val headerImageDataList = arrayListOf<Any>()

                                // Each header image becomes an overlay snippet with a 4:1 ratio
                                // and full-width layout; the overlay text exists only when the
                                // image's text is non-null.
                                headerImages?.forEach {
                                    val overlayText = it.text
                                    headerImageDataList.add(
                                        ImageSnippetWithOverlayRightTextData(
                                            it.url,
                                            overlayText?.let { text ->
                                                TextData(
                                                    text,
                                                    ResourceUtils.getDimension(R.dimen.sushi_textsize_600),
                                                    ResourceUtils.getColor(R.color.sushi_white),
                                                    fontWeight = 700,
                                                    maxLines = 2,
                                                ).apply {
                                                    // The end padding keeps the overlay text off the
                                                    // image's right edge.
                                                    layoutConfigData = LayoutConfigData(
                                                        paddingEnd = R.dimen.sushi_spacing_base
                                                    )
                                                }
                                            },
                                            0,
                                            0,
                                            "4:1",
                                            ImageView.ScaleType.CENTER_CROP,
                                            rootLayoutParams = ViewGroup.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                            ),
                                            cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_spacing_nano),
                                        )
                                    )
                                }
                                // The carousel is added only when there is at least one header
                                // image. HorizontalSnippetListData keeps only ListItem entries, so
                                // any snippet that is not a ListItem is dropped from the carousel.
                                if (headerImageDataList.isNotEmpty()) {
                                    add(
                                        HorizontalSnippetListData(
                                            null,
                                            headerImageDataList,
                                            showIndicator = true,
                                            autoScroll = true,
                                            infiniteScroll = true,
                                        ).apply {
                                            layoutConfigData = LayoutConfigData(
                                                marginTop = R.dimen.sushi_spacing_base,
                                                marginBottom = R.dimen.sushi_spacing_macro
                                            )
                                        }
                                    )
                                }

                                // region: Manual & PhotoShoot
                                photoShootData?.let { config ->
                                    config.imageUrl?.takeIf { it.isNotBlank() }?.let {
                                        // The photo-shoot image and the OR separator are added
                                        // together, and only when the config's imageUrl is
                                        // non-blank; a missing config or blank URL omits both.
                                        add(
                                            ImageSnippetData(
                                                it,
                                                -1,
                                                -2,
                                                dimensionRatio = config.aspectRatio,
                                                cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro),
                                                isShowProgressBar = hasMenuBoosterOffer,
                                                layoutConfigData = LayoutConfigData.createBaseMargins().apply {
                                                    // The base margins are kept and only the top margin
                                                    // is replaced.
                                                    marginTop = R.dimen.sushi_spacing_extra
                                                }
                                            )
                                        )

                                        // region: OR
                                        val orTextData = TextData(
                                            ResourceUtils.getString(R.string.OR),
                                            ResourceUtils.getDimension(R.dimen.sushi_textsize_500),
                                            ResourceUtils.getColor(R.color.textColorSecondary),
                                            fontWeight = 500,
                                        ).apply {
                                            // Horizontal padding around the OR label itself,
                                            // separate from the separator row's own padding below.
                                            layoutConfigData = LayoutConfigData(
                                                paddingStart = R.dimen.sushi_spacing_macro,
                                                paddingEnd = R.dimen.sushi_spacing_macro
                                            )
                                        }
                                        // endregion: OR

                                        add(
                                            TextSeparatorData(orTextData).apply {
                                                layoutConfigData = LayoutConfigData(
                                                    paddingStart = R.dimen.sushi_spacing_macro,
                                                    paddingEnd = R.dimen.sushi_spacing_macro
                                                )
                                            }
                                        )
                                    }
                                }
                                // endregion: Manual & PhotoShoot

                                manualAddPhotoTitle?.takeIf { it.isNotBlank() }?.let {
                                    // The manual section title is added only when non-blank and is
                                    // limited to one line.
                                    add(
                                        TextRendererData(
                                            it,
                                            ResourceUtils.getDimension(R.dimen.sushi_textsize_500),
                                            ResourceUtils.getColor(R.color.textColorPrimary),
                                            fontWeight = 600,
                                            singleLine = true,
                                            wrapIntoZStyleUi = true,
                                        ).apply {
                                            setLayoutConfig(
                                                LayoutConfigData.createBasePaddings().apply {
                                                    paddingTop = R.dimen.sushi_spacing_base
                                                }
                                            )
                                        }
                                    )
                                }

                                // curateNextItems delegates to the curator's buildPage. The offset
                                // is then moved forward by the page size, so the next page
                                // continues after these items. Example: 25 catalogues and a
                                // 10-item page leave offset at 10.
                                val curatedItems = coverageDataCurator.curateNextItems()
                                addAll(curatedItems)
                                coverageDataCurator.offset += curatedItems.size

                                // show more
                                if (curatedItems.size < coverageDataCurator.catalogues.size) {
                                    // The show-more row is added when the first page holds fewer
                                    // items than there are catalogues; with 10 of 25 shown it
                                    // appears, and with all 25 shown it does not. "show_more" is
                                    // set as both its id and its extraData.
                                    add(
                                        TextRendererData(
                                            ResourceUtils.getString(com.application.services.partner.zmfeaturemenu.R.string.show_more_items),
                                            ResourceUtils.getDimension(R.dimen.sushi_textsize_400),
                                            ResourceUtils.getColor(R.color.sushi_blue_500),
                                            fontWeight = 500,
                                            gravity = Gravity.CENTER,
                                            padding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                                            wrapIntoZStyleUi = true,
                                            id = "show_more",
                                        ).apply {
                                            setLayoutConfig(
                                                LayoutConfigData(marginTop = R.dimen.sushi_spacing_macro)
                                            )
                                        }
                                    )
                                }
                            }
                        }
                    }

                    // Sent once for each successful non-null load, with arguments in this order:
                    // source, restaurant id, and the coverage title, which may be null.
                    AnalyticsEvent(
                        "menu_item_info_coverage_screen_impression",
                        arrayOf(
                            fragment.source,
                            Prefs.getRestaurantId(),
                            itemInfoCoverageData?.title
                        )
                    ).send()
                    }
                }

                // The server message is preferred; the generic string is used only when it is
                // null.
                Resource.Status.ERROR -> {
                    fragment.context?.let { context ->
                        ViewUtils.showSnackbar(
                            R.color.sushi_merchant_grey_800,
                            context,
                            resource.message ?: ResourceUtils.getString(R.string.something_went_wrong),
                        )
                    }
                }

                else -> {
                    /* do nothing */
                }
            }

            // Runs for every status, after the list has been assigned on SUCCESS.
            fragment.updateLoadingView(status)
        }
        else -> {
        // The value may be null; a null emission changes nothing and sends no metric.
        val status = value as StickerPackStatus?
        val fragment = fragment as PhotoPickerBottomSheet

        status?.let {
            val state = it.state
            // An exact string match, so any other state, including null, counts as not running.
            val isRunning =
                "running" == state
            val errMessage = it.errorMsg

            with(fragment) {
                contentBinding?.progressBar?.visibility = if (isRunning) View.VISIBLE else View.GONE

                // The progress text shows the progress value only while running; for every other
                // state it is set with null.
                contentBinding?.progressText?.let { textView ->
                    ViewUtils.setHtmlText(
                        textView,
                        if (isRunning) status.progress.toString() else null
                    )
                }

                // Only these three state strings get handling; any other non-running state still
                // updates the progress views above and sends the metric below.
                when (state) {
                    "success" -> {
                        // The result is sent with true only when an option is selected. The model
                        // below is saved either way.
                        selectedOption?.let { option ->
                            sendResultAndDismiss(option, true)
                        }

                        // Stores the model name and active version from mlSupportData; either may
                        // be null when that data is missing.
                        Prefs.saveCurrentModel(
                            status.mlSupportData?.modelName,
                            status.mlSupportData?.activeVersion
                        )
                    }
                    "failed" -> {
                        // process retry data..
                        val retryDataList = Prefs.getMlModelDownloadRetryData().toMutableList()
                        // Retry records are keyed by model name, and the first record named "zoom"
                        // is the one updated.
                        val zoomRetryData = retryDataList.firstOrNull { data -> data.modelName == "zoom" }
                        if (zoomRetryData != null) {
                            // The retry count starts over once a day has passed since the last reset
                            if (System.currentTimeMillis() - zoomRetryData.firstDownloadTryTimestamp > TimeUnit.DAYS.toMillis(1L)) {
                                // Example: with the first try at time T, a failure at T+3h raises
                                // the count from 1 to 2, while a failure at T+25h sets the count
                                // to 1 and the timestamp to now.
                                zoomRetryData.modelRetryCount = 1
                                zoomRetryData.firstDownloadTryTimestamp = System.currentTimeMillis()
                            } else {
                                zoomRetryData.modelRetryCount++
                            }
                        } else {
                            // The first recorded failure starts a new record with a count of 1 and
                            // the current time.
                            retryDataList.add(
                                MLDownloadRetryData("zoom", 1, System.currentTimeMillis())
                            )
                        }

                        // The whole list is written back as JSON under this key, so records for
                        // other model names are saved unchanged next to the updated "zoom" record.
                        Prefs.putString(
                            "ml_model_download_retry_data",
                            PrefsGenericUtils.getGson().toJson(retryDataList)
                        )
                        // Both retry rows follow the same check after the retry data is saved, so
                        // they are shown or hidden together.
                        contentBinding?.retryOption?.visibility =
                            if (PhotoPickerBottomSheet.shouldShowZoomPrompt()) View.VISIBLE else View.GONE
                        contentBinding?.retryOption2?.visibility =
                            if (PhotoPickerBottomSheet.shouldShowZoomPrompt()) View.VISIBLE else View.GONE
                        // The toast uses the status's error message, which may be null.
                        context?.let { context -> ViewUtils.showToast(context, errMessage) }
                    }
                    "cancelled" -> {
                        // Unlike failure, cancellation always shows both retry rows and does not
                        // touch the retry count.
                        contentBinding?.retryOption?.visibility = View.VISIBLE
                        // Shown without calling shouldShowZoomPrompt, so a cancellation shows both
                        // rows even when a failure would have hidden them.
                        contentBinding?.retryOption2?.visibility = View.VISIBLE
                        context?.let { context -> ViewUtils.showToast(context, errMessage) }
                    }
                }
            }

            // Sent for every non-running state, including states not handled in the when above.
            if (!isRunning) {
                MerchantAppMetric.Builder().apply {
                    eventType =
                        MerchantAppMetric.EventType.EVENT_TYPE_FILE_DOWNLOAD_STATUS
                    restId = Prefs.getRestaurantId()
                    // Kotlin's toString on a null selection gives the text "null", so the metric
                    // always gets a model type string.
                    modelType = fragment.selectedOption.toString()
                    downloadStatus = state
                    errorMessage = errMessage
                }
                    .build()
                    .let { metric -> AnalyticsEvent(metric).send() }

            }

        }
             }
        }
    }
}

/** The preview's two photo cards, as the compression result fills them. */
private val MenuPhotoPreviewBinding.photoView: ImageView?
    get() = ivPhoto

/**
 * The second preview card; kind 0 loads the same URI into it and into photoView.
 */
private val MenuPhotoPreviewBinding.photoViewSecondary: ImageView?
    get() = ivPhoto2


/** The in-stock button of the stock sheet (the layout's other ZButton beside primaryButton). */
private val com.application.services.partner.menu.databinding.MenuSheetBinding.secondaryView: View?
    get() = headerView

/** The coverage screen's toolbar. */
private val com.application.services.partner.menu.databinding.MenuScrollBinding.toolbar: View?
    get() = overlayView

/** The header image's overlay text (sent as "text"). */
private val com.application.services.partner.data.model.ImageData.text: String?
    get() = title

/** The photo-shoot image keeps its own ratio: the config sends none. */
private val com.application.services.partner.ui.snippet.model.ImageConfig.aspectRatio: String?
    get() = null

/**
 * True only when the flag is exactly true; null counts as false. Kind 2 uses it as the photo-shoot
 * image's progress bar flag.
 */
private val com.application.services.partner.menu.home.network.model.MenuItemInfoCoverageData.hasMenuBoosterOffer: Boolean
    get() = isMenuBoosterAlreadySubscribed == true

/**
 * Builds the next page from the curator's current catalogues and offset; kind 2 moves the offset
 * forward itself afterwards.
 */
private fun com.application.services.partner.menu.home.helper.MenuItemInfoCoverageDataCurator.curateNextItems() = buildPage()

/**
 * The restaurant id is stored in the builder's resId.
 */
private var MerchantAppMetric.Builder.restId: String?
    get() = resId
    set(value) { resId = value }

/** The model downloaded (its type), under the metric's action. */
private var MerchantAppMetric.Builder.modelType: String?
    get() = action
    set(value) { action = value }

/**
 * The download state string is stored in the builder's status, so a null state gives a null
 * status.
 */
private var MerchantAppMetric.Builder.downloadStatus: String?
    get() = status
    set(value) { status = value }

/** A text row of the coverage list (SimpleTextViewVR); [id] is what the fragment's click reads (extraData). */
@Suppress("UNUSED_PARAMETER")
private fun TextRendererData(
    title: CharSequence,
    textSize: Float,
    textColor: Int,
    fontWeight: Int? = null,
    singleLine: Boolean = false,
    gravity: Int = Gravity.START,
    padding: Int? = null,
    wrapIntoZStyleUi: Boolean = false,
    id: String? = null,
) = SimpleStringModel(
    title = title,
    textSize = textSize,
    textColor = textColor,
    textFontWeight = fontWeight,
    gravity = gravity,
    padding = padding,
    applyPaddingFromConfig = true,
    applyMarginFromConfig = true,
    extraData = id,
    id = id,
    lineCount = if (singleLine) 1 else null,
)

/**
 * Replaces the model's whole layout config with the one given rather than merging it into the
 * existing one.
 */
private fun SimpleStringModel.setLayoutConfig(config: LayoutConfigData) {
    layoutConfigData = config
}

/** The header carousel (ActionListVR's row). */
private fun HorizontalSnippetListData(
    id: String?,
    items: List<Any>,
    showIndicator: Boolean,
    autoScroll: Boolean,
    infiniteScroll: Boolean,
) = HorizontalItemsRVData(
    id,
    items.filterIsInstance<com.application.services.uikit.utils.recyclerview.data.list.ListItem>(),
    shouldAttachSnapHelper = true,
    showItemCountIndicator = showIndicator,
    isAutoScrollEnabled = autoScroll,
    isSmoothScrollEnabled = infiniteScroll,
)

/** The photo-shoot image, with its layout config and the progress bar flag. */
private fun ImageSnippetData(
    imageUrl: String?,
    imageWidth: Int,
    imageHeight: Int,
    dimensionRatio: String?,
    cornerRadius: Float,
    isShowProgressBar: Boolean,
    layoutConfigData: LayoutConfigData,
) = ImageSnippetData(
    imageUrl = imageUrl,
    imageWidth = imageWidth,
    imageHeight = imageHeight,
    dimensionRatio = dimensionRatio,
    cornerRadius = cornerRadius,
    showProgressBar = isShowProgressBar,
).apply { this.layoutConfigData = layoutConfigData }
