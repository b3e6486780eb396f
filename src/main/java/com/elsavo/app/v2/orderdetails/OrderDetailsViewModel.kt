package com.elsavo.app.v2.orderdetails

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.google.gson.JsonObject
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.MediaUrlsV2
import com.elsavo.app.v2.beans.MovementAvailability
import com.elsavo.app.v2.beans.OrderDetailsHeader
import com.elsavo.app.v2.beans.OrderDetailsTab
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.Reason
import com.elsavo.app.v2.beans.ToolbarData
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.beans.OrderedItemDetailsResponse
import com.zomato.commons.common.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpdeliveryprogressitem.HPDeliveryStatusWidgetConfig
import com.elsavo.app.v2.widgets.hporderedItem.HPOrderedItemWidgetConfig
import com.elsavo.app.v2.widgets.hpreportissuesimage.HPReportIssuesImageWidgetConfig
import com.elsavo.app.v2.widgets.hpreportissuesitem.HPReportIssuesItemWidgetConfig
import com.elsavo.app.v2.widgets.hpreportissuessummaryitem.HPReportIssuesSummaryItemWidgetConfig
import com.elsavo.app.v2.widgets.hpreportissuesticketitem.HPReportIssuesTicketItemWidgetConfig
import com.elsavo.network.ApiServiceFactory
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.FileOutputStream
import java.net.URLEncoder
import java.util.ArrayList

class OrderDetailsViewModel(val app: Application) :
    BaseHPVM<HPOrderDetailsRepository, HPOrderDetailsInteractor>(app) {

    var primaryJob: Job? = null
    var secondaryJob: Job? = null
    var videoStopped = false
    val repositoryEvent = SingleLiveEvent<HPOrderDetailsInteractor.OrderDetailsSnapshot>()
    val badgeCountEvent = SingleLiveEvent<Int>()
    val tabsLiveData = SingleLiveEvent<List<OrderDetailsTab>>()
    val bottomCtaEvent = SingleLiveEvent<HPOrderDetailsInteractor.OrderDetailsBottomCTA>()
    val toolbarEvent = SingleLiveEvent<Pair<String?, ToolbarData?>>()
    val summaryInfoEvent = SingleLiveEvent<HPOrderDetailsInteractor.OrderDetailsSummaryInfo>()
    val headerEvent = SingleLiveEvent<OrderDetailsHeader>()
    val deliveryInfoEvent = SingleLiveEvent<HPOrderDetailsInteractor.OrderDetailDeliveryInfo>()
    val itemsInfoEvent = SingleLiveEvent<HPOrderDetailsInteractor.OrderDetailItemsInfo>()
    val widgetsEvent = SingleLiveEvent<List<HPWidgetConfig>>()
    val attachedImages = ArrayList<HPWidgetConfig>()
    val issueListEvent = SingleLiveEvent<HPOrderDetailsInteractor.OrderDetailsIssuesInfo>()
    val issueTicketDetailsEvent = SingleLiveEvent<HPOrderDetailsInteractor.IssueTicketDetailsInfo>()
    val reportIssueEvent = SingleLiveEvent<HPOrderDetailsInteractor.ReportIssueInfo>()
    val ctaEvent = SingleLiveEvent<CTA>()
    val reportIssueItemEvent = SingleLiveEvent<HPOrderDetailsInteractor.ReportIssueItemInfo>()
    val reasonsEvent = SingleLiveEvent<List<Reason>>()
    val compressedFileEvent = SingleLiveEvent<File>()
    val loadingEvent = SingleLiveEvent<Boolean>()

    /** [loadingEvent] while a report-issue submission runs (set before it starts; the submission clears it on failure). */
    val submitLoading: SingleLiveEvent<Boolean>
        get() = loadingEvent
    /** A tapped issue image, as a product carrying only its image path. */
    val productClickEvent = SingleLiveEvent<ProductV2>()
    val progressEvent = SingleLiveEvent<Boolean>()
    val reportIssueSummaryEvent =
        SingleLiveEvent<HPOrderDetailsInteractor.ReportIssueSummaryInfo>()
    val refreshEvent = SingleLiveEvent<Boolean>()
    val quantityEvent = SingleLiveEvent<Int>()
    val visibilityEvent = SingleLiveEvent<Boolean>()
    val enabledEvent = SingleLiveEvent<Boolean>()
    val dismissEvent = SingleLiveEvent<Boolean>()

    /** A support ticket was opened: the screen shows its details page. */
    val pageEvent = SingleLiveEvent<Any?>()
    /** A page update signal the order details screen listens to; nothing posts it yet. */
    val pageUpdateEvent = SingleLiveEvent<Any?>()

    /** An order cancel went through (the summary is built again); nothing posts it yet. */
    val cancelOrderSucceedEvent = SingleLiveEvent<Any?>()

    /* The report-issue item screen's inputs, in the form it calls them (the report steps' own helpers do the work). */

    /** A camera photo could not be prepared for upload (false); nothing observes it yet. */
    val cameraPhotoEvent = SingleLiveEvent<Boolean>()

    /** [loadingEvent] under the name the item screen raises it by before a photo upload. */
    val viewState: SingleLiveEvent<Boolean>
        get() = loadingEvent

    /** The issue quantity typed for the selected product ([reportIssueProductQuantity]). */
    fun updateAmount(viewModel: OrderDetailsViewModel, amount: Double?) = reportIssueProductQuantity(viewModel, amount)

    /** The comment typed for the selected product ([reportIssueProductComment]). */
    fun updateDescription(viewModel: OrderDetailsViewModel, description: String) =
        reportIssueProductComment(viewModel, description)

    /** A gallery photo for the selected product of order [orderId] ([reportIssuePhotoSelected]). */
    suspend fun uploadCompressedFile(viewModel: OrderDetailsViewModel, uri: android.net.Uri, orderId: Int) =
        reportIssuePhotoSelected(viewModel, uri, orderId)

    /** The camera photo for the selected product of order [orderId] ([cameraPhotoSelected]). */
    suspend fun submitReportIssue(viewModel: OrderDetailsViewModel, orderId: Int) =
        viewModel.cameraPhotoSelected(orderId)

    /** Whether a sheet covers the summary tab ([optionEvent], set by [updateSheetVisibility]); its video follows it. */
    val sheetVisibleEvent: SingleLiveEvent<Boolean>
        get() = optionEvent
    /** The loader, the redirection and the error events under the names the pay-now step uses. */
    internal val loading: SingleLiveEvent<Boolean>
        get() = loadingEvent
    internal val navigation: SingleLiveEvent<RedirectionController.RedirectionRequest>
        get() = redirectionEvent
    internal val error: SingleLiveEvent<com.elsavo.app.v2.utilities.HPError>
        get() = errorEvent

    /** The error of the report issue step's last submit; cleared when a new one starts. */
    val submitError = SingleLiveEvent<com.elsavo.app.v2.utilities.HPError?>()

    /** Posted by the primary CTA ("Order again"); the page then orders the order again (handleReorderClick). */
    val updateRequestEvent = SingleLiveEvent<Any?>()

    /** The cart as this page last knew it; cleared when an order again opens the cart. */
    internal val cartState = SingleLiveEvent<Any?>()

    /** The report-issues exit popup closed: the report steps are left (observers act on the event). */
    val exitEvent = SingleLiveEvent<Boolean?>()
    val movementAvailabilityPlaceholder = SingleLiveEvent<MovementAvailability>()
    val optionEvent = SingleLiveEvent<Boolean>()
    val cartCountEvent = SingleLiveEvent<Int>()
    val productEvent = SingleLiveEvent<ProductV2?>()
    val cartErrorEvent = SingleLiveEvent<HPError?>()

    /** The loaded order's details; cleared (null) while another order loads. */
    val orderDetailsEvent = SingleLiveEvent<OrderedItemDetailsResponse?>()

    init {
        repository = HPOrderDetailsRepository(viewModelScope)
        interactor = HPOrderDetailsInteractor(viewModelScope)
    }

    companion object {
        const val ZERO_VALUE = 0

        /** [compressImage] of [viewModel], in the static form the camera photo step calls. */
        fun compressImage(viewModel: OrderDetailsViewModel, filePath: String?): String? =
            viewModel.compressImage(filePath)
    }

    /**
     * The context the screen's page work (polling, page builders, media picks) is launched in:
     * the view model's [dispatcher], within [viewModelScope], so it ends with the view model.
     */
    val lifecycleBoundCoroutineContext: kotlin.coroutines.CoroutineContext
        get() = dispatcher

    /** The interactor, under the name the order screens read it by. */
    val orderDetailsInteractor: HPOrderDetailsInteractor
        get() = interactor

    /*
     * Compresses the image at the given path into a JPEG in the app's pictures folder;
     * returns the new path, or null if that fails
     */
    fun compressImage(filePath: String?): String? {
        // Stays null unless every step succeeds, so a null return means the compressed file cannot
        // be relied on.
        var compressedPath: String? = null
        try {
            val bitmap = BitmapFactory.decodeFile(filePath)
            // The output name is fixed, so each call overwrites the previous compressed image; a
            // later compression replaces a file that may still be uploading.
            val file = File(
                app.applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "hp_compress.jpeg"
            )
            val stream = FileOutputStream(file)
            // JPEG quality 70 of 100. If decodeFile returns null, the call throws, the exception
            // is swallowed, and null is returned. The stream is closed whether compress returns or throws.
            stream.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 70, it) }
            compressedPath = file.path
        } catch (ex: Exception) {

        }
        return compressedPath
    }

    override fun onArgsReceived(bundle: Bundle?) {
        try {
            // A missing bundle or key gives a null string, Gson returns null for it, and that null
            // is then stored and marked valid only through the safe call, so isValid stays unset.
            val orderDetailArgInfoJson = bundle?.getString("ORDER_DETAILS_AGR_INFO")
            val argInfo =
                GsonHolder.gson.fromJson(
                    orderDetailArgInfoJson,
                    HPOrderDetailsInteractor.OrderDetailArgInfo::class.java
                )
            // The first valid argInfo is kept: later bundles are parsed but ignored once
            // interactor.argInfo is marked valid, so re-delivered arguments never overwrite it.
            if (interactor.orderDetailArgInfo?.isValueSet != true) {
                interactor.orderDetailArgInfo = argInfo
                interactor.orderDetailArgInfo?.isValueSet = true
            }
        } catch (ex: Exception) {

        }
    }

    override fun handleAction(input: Any?, action: String) {
        when (action) {
            "REPORT_ISSUES_TICKET_ITEM_SEE_DETAILS" -> {
                val config: HPReportIssuesTicketItemWidgetConfig? =
                    if (input is HPReportIssuesTicketItemWidgetConfig) {
                        input
                    } else {
                        null
                    }
                viewModelScope.launch(launchContext) {
                    if (config != null) HandleTicketClickCoroutine(this@OrderDetailsViewModel, config).run()
                }
            }

            "action_ad_banner_image_click" -> {
                // Both banner actions cast input directly and throw ClassCastException if it is
                // not RedirectionData.
                val actionInfo: RedirectionController.RedirectionRequest =
                    input as RedirectionController.RedirectionRequest
                redirectionEvent.value = actionInfo
            }

            "action_ad_banner_video_stop" -> {
                videoStopped = (input as? Boolean) == true
            }

            "action_ad_banner_cta_click" -> {
                val actionInfo: RedirectionController.RedirectionRequest =
                    input as RedirectionController.RedirectionRequest
                redirectionEvent.value = actionInfo
            }

            "action_cta_click" -> {
                val cta = (input as? HPDeliveryStatusWidgetConfig)
                    ?.deliveryStatus
                    ?.deliveryData
                    ?.cta
                redirectForCta(cta)
            }

            "action_add_item" -> {
                // Unlike the other cases, this is a direct cast, so a different input type throws
                // before any coroutine starts.
                val config: HPOrderedItemWidgetConfig = input as HPOrderedItemWidgetConfig
                viewModelScope.launch(launchContext) {
                    HandleAddItemClickCoroutine(this@OrderDetailsViewModel, config).run()
                }
            }

            "ACTION_REPORT_ISSUE_SUMMARY_PRODUCT_EDIT" -> {
                // The edited item's id is stored on the interactor first, because
                // findReportIssueItem and quantityEvent both read it from there.
                val orderItem =
                    (input as? HPReportIssuesSummaryItemWidgetConfig)?.product
                val orderItemId = orderItem?.productId
                interactor.orderItemID = orderItemId

                val reportIssue =
                    interactor.issueList
                val reportIssueItemInfo =
                    interactor.findReportIssueItem(
                        interactor.orderItemID,
                        reportIssue
                    )
                // Marks the found issue item as being edited; if no item matches the id, nothing
                // is marked but quantityEvent is still sent with that id, possibly null.
                reportIssueItemInfo?.isEditInitiated = true

                quantityEvent.value = interactor.orderItemID
            }

            "ACTION_REPORT_ISSUES_SELECT_PRODUCT_CHECKBOX_CLICK" -> {
                val item = input as? HPReportIssuesItemWidgetConfig
                viewModelScope.launch(launchContext) {
                    productCheckboxClick(item)
                }
            }

            "ACTION_IMAGE_CLICK" -> {
                val config: HPReportIssuesImageWidgetConfig? =
                    if (input is HPReportIssuesImageWidgetConfig) {
                        input
                    } else {
                        null
                    }
                val url = config?.url
                val product =
                    ProductV2(imagePath = url)
                productClickEvent.value = product
            }

            "ACTION_IMAGE_CROSS_ICON_CLICK" -> {
                val config: HPReportIssuesImageWidgetConfig? =
                    input as? HPReportIssuesImageWidgetConfig
                if (config != null) {
                    // A widget without a URL is the upload slot, so there is nothing to remove and
                    // progress is not shown.
                    val url = config.url ?: return
                    progressEvent.value = true
                    viewModelScope.launch(launchContext) {
                        handleImageCrossClickCoroutine(this@OrderDetailsViewModel, url)
                    }
                }
            }

            "ACTION_CHOOSE_IMAGE_CLICK" -> {
                val config = input as? HPReportIssuesImageWidgetConfig
                redirectionEvent.value =
                    RedirectionController.RedirectionRequest(
                        actionType = "MEDIA_CHOOSER_POPUP",
                        args =
                            arrayOf(
                                MediaPickerListener(this)
                            )
                    )
            }
        }
    }


    /*
     * Updates the sheet visibility; a hide request is ignored while the ad banner video is stopped
     */
    fun updateSheetVisibility(isVisible: Boolean) {
        // A hide request reaches optionEvent only while videoStopped is false; a show request
        // always passes, so the sheet can still be opened while the video is stopped.
        if (!videoStopped || isVisible) {
            optionEvent.value = isVisible
        }
    }


    /** A ticket mode's CTA tapped on the issue ticket details (redirectForCta). */
    fun onModeCtaClicked(cta: CTA?) = redirectForCta(cta)

    /** The pending issue's tap on the Support tab (DispatchingClickListener kind 15): its CTA redirects. */
    fun onIssueClick(issue: CTA?) = redirectForCta(issue)

    /**
     * Downloads a file of the order (the credit note) into [dirPath]; a failed attempt is
     * retried with [retryCount] raised, up to 10, as the credit statement download does.
     */
    fun downloadFile(url: String, retryCount: Int, fileName: String, dirPath: String, mimeType: String) {
        viewModelScope.launch(dispatcher + CoroutineExceptionHandler { _, _ ->
            if (retryCount > 10) {
                toastData.value = HPToastPOJO(getApplication<Application>().getString(R.string.something_went_wrong))
            } else downloadFile(url, retryCount + 1, fileName, dirPath, mimeType)
        }) {
            com.elsavo.app.v2.utilities.AppModeFlags.downloadFile(url, fileName, dirPath, mimeType)
            toastData.value = HPToastPOJO("File downloaded")
        }
    }

    /** Runs [ctaInfo]'s action (see [redirectForCta]). */
    fun performAction(ctaInfo: CTA?) = redirectForCta(ctaInfo)

    /*
     * Redirect for CTA Info
     */
    fun redirectForCta(ctaInfo: CTA?) {
        val action = ctaInfo?.action ?: return
        // Redirection data is built only when the CTA has an action; actionMeta and sourceData are
        // passed on as JSON strings
        // (the action's ActionData and TrackingParams).
        redirectionEvent.value =
            RedirectionController.RedirectionRequest(
                actionType = action.actionType,
                actionData = GsonHolder.gson.toJson(action.actionData),
                args = arrayOfNulls(0),
                trackingParams = GsonHolder.gson.toJson(action.trackingParams)
            )
    }

    /*
     * Update report issue image list with new one update ui if needed
     */
    fun refreshIssueImages() {
        val issue =
            interactor.findReportIssueItem(
                interactor.orderItemID,
                interactor.issueList
            ) ?: return

        val CATEGORY_CONFIG_RES = GetConfigTask.getConfig()
        val maxImages = CATEGORY_CONFIG_RES?.reportIssueMeta?.maxImageCount ?: ZERO_VALUE
        val imageWidgets = ArrayList<HPWidgetConfig>()
        val productDetails = issue.productDetails
        val imageList =
            productDetails?.imageUrls ?: ArrayList<String>()
        imageList.forEach { url ->
            val widget =
                HPReportIssuesImageWidgetConfig(
                    url,
                    true
                )
            widget.viewModel = this
            // Each widget's position equals its index in imageWidgets, and the upload slot, when
            // present, is always last.
            widget.index = imageWidgets.size
            imageWidgets.add(widget)
        }

        // The empty upload slot is added only while fewer images than maxImages are attached; with
        // no config maxImages is 0, so no upload slot appears at all.
        val isUploadWidgetRequired =
            imageWidgets.size < maxImages
        if (isUploadWidgetRequired) {
            HPReportIssuesImageWidgetConfig().also {
                it.viewModel = this
                it.index = imageWidgets.size
                imageWidgets.add(it)
            }
        }

        // The widget list is rebuilt from imageUrls on every call, so imageUrls is the source of
        // truth and issueImageUrls is derived from it.
        issue.issueImageUrls = imageWidgets
        reportIssueItemEvent.value = issue
    }


    /*
     * Refresh order details info
     */
    fun refreshOrderDetails() {
        viewModelScope.launch(launchContext) {
            OrderSummaryLoadCoroutine(this@OrderDetailsViewModel).invoke(this)
        }
    }


    /*
     * Start the image upload
     */
    fun startImageUpload(
        filePath: String,
        uploadRetryCount: Int,
        mediaType: String,
        orderId: String,
        orderItemId: String
    ) {
        progressEvent.value = true
        // The handler catches any exception from the upload, clears progressEvent and shows the
        // error toast.
        viewModelScope.launch(launchContext + CoroutineExceptionHandler { _, _ ->
            progressEvent.value = false
            toastEvent.value =
                HPToastPOJO(
                    WApplication.reference.getString(R.string.oops_something_went_wrong_please_try_again)
                )
        }) {
            // The retry count always starts at 0 here; the uploadRetryCount argument of this
            // method is not passed on.
            uploadImageWithRetry(
                filePath,
                0,
                mediaType,
                orderId,
                orderItemId
            )
        }
    }


    /*
     * Upload image to server with retry logic
     */
    suspend fun uploadImageWithRetry(
        filePath: String,
        uploadRetryCount: Int,
        mediaType: String,
        orderId: String,
        orderItemId: String
    ) {
        val file = File(filePath)
        val requestFile: RequestBody =
            file.asRequestBody(mediaType.toMediaTypeOrNull())
        // The file name is URL-encoded as UTF-8 before it is put in the multipart form data.
        val fileName = URLEncoder.encode(file.name, "utf-8")
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("files", fileName, requestFile)
        val doc1 =
            orderId.toRequestBody("text/plain".toMediaTypeOrNull())
        val doc2 =
            orderItemId.toRequestBody("text/plain".toMediaTypeOrNull())
        val url =
            NetworkConstants.PRODUCT_ISSUE_IMAGE_URL

        val response = ApiServiceFactory.instance.uploadProductIssueImage(url, doc1, doc2, body)
        if (response.isSuccessful) {
            var imageUrl: String? = null
            try {
                val responseJson = GsonHolder.gson.toJson(response.body())
                // The uploaded URL is taken from response.Images[0]; a missing object, empty array
                // or non-string value throws, is swallowed, and leaves imageUrl null so the error
                // toast is shown.
                imageUrl =
                    GsonHolder.gson.fromJson(responseJson, JsonObject::class.java)
                        .getAsJsonObject("response")
                        .getAsJsonArray("Images")[0].asString
            } catch (exception: Exception) {

            }

            if (!imageUrl.isNullOrBlank()) {
                val issue =
                    interactor.findReportIssueItem(
                        interactor.orderItemID,
                        interactor.issueList
                    )
                // Both lists are created on demand so the first uploaded image can be appended; if
                // the issue or its productDetails is null, nothing is stored, and
                // refreshIssueImages returns early.
                if (issue?.productDetails?.imageUrls == null) {
                    issue?.productDetails?.imageUrls = ArrayList()
                }

                if (issue?.productDetails?.mediaUrls == null) {
                    issue?.productDetails?.mediaUrls = ArrayList()
                }

                // imageUrls and mediaUrls are appended together, so they stay the same length with
                // matching entries for images added here.
                issue?.productDetails?.imageUrls?.add(imageUrl)
                issue?.productDetails?.mediaUrls?.add(
                    MediaUrlsV2(
                        imageUrl,
                        orderItemId
                    )
                )
                refreshIssueImages()
            } else {
                toastEvent.value =
                    HPToastPOJO(
                        WApplication.reference.getString(R.string.oops_something_went_wrong_please_try_again)
                    )
            }
            // Progress is cleared on every successful response, whether or not a URL could be
            // read.
            progressEvent.value = false
        } else {
            // A failed response is retried after one second with the count raised by one; counts 0
            // through 10 retry, so a call started at 0 makes at most 12 requests before the toast
            // is shown.
            if (uploadRetryCount <= 10) {
                delay(1000)
                uploadImageWithRetry(
                    filePath,
                    uploadRetryCount + 1,
                    mediaType,
                    orderId,
                    orderItemId
                )
            } else {
                progressEvent.value = false
                toastEvent.value =
                    HPToastPOJO(
                        WApplication.reference.getString(R.string.oops_something_went_wrong_please_try_again)
                    )
            }
        }
    }
}
