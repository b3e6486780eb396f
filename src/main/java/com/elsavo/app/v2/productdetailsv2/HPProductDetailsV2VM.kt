package com.elsavo.app.v2.productdetailsv2

import android.app.Application
import android.os.Bundle
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.beans.BottomContainer
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.ProductDetailsV2POJO
import com.elsavo.app.v2.beans.ProductDetailsV2Response
import com.elsavo.app.v2.base.curateWidgets
import com.elsavo.app.v2.beans.ProductMedia
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.notification.utilities.PopupActionHandler
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpproductimage.HPProductImageWidgetConfig
import com.elsavo.network.GsonHolder
import com.google.gson.JsonObject
import com.zomato.commons.common.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * View model of the product details screen (v2), shared by its activity, the details fragment and
 * the image fragments: the product's state, its media with the selected image, the cart bar and
 * the events the screens observe.
 */
class HPProductDetailsV2VM(app: Application) :
    BaseHPVM<BaseHPRepository, HPProductDetailsV2Interactor>(app) {

    init {
        repository = BaseHPRepository()
        interactor = HPProductDetailsV2Interactor()
    }

    /** What the screen shows: the product asked for, its details answer and its info. */
    var stateHolder = HPProductDetailsV2Interactor.StateHolder()

    val detailsState: HPProductDetailsV2Interactor.StateHolder
        get() = stateHolder

    /** The last product details answer. */
    var productDetailsResource: HPResponse<ProductDetailsV2Response> = HPResponse()

    /** The add-to-cart request in flight; a newer tap cancels it. */
    var addToCartJob: Job? = null

    /** The image shown in the carousel. */
    @set:JvmName("setCurrentMediaIndexValue")
    var currentMediaIndex: Int = 0

    /* Streams of the details fragment. */
    val productInfoData = MutableLiveData<HPProductDetailsV2Interactor.ProductInfo?>()
    val productInfoLiveData: MutableLiveData<HPProductDetailsV2Interactor.ProductInfo?>
        get() = productInfoData
    val widgetsData = MutableLiveData<List<HPWidgetConfig>>()
    val productListData = MutableLiveData<List<ProductMedia>?>()
    val productImagesData = MutableLiveData<List<HPWidgetConfig>?>()
    val scrollPositionData = MutableLiveData<Int?>()
    val scrollPosition: MutableLiveData<Int?>
        get() = scrollPositionData
    val scrollToImageData = MutableLiveData<Int?>()
    val bottomContainerData = MutableLiveData<BottomContainer?>()
    val appModeThemeData = MutableLiveData<AppModeInfo?>()
    val retryData = SingleLiveEvent<Boolean>()
    val cameraPermissionData = SingleLiveEvent<Boolean>()
    val fullImageData = SingleLiveEvent<ProductV2?>()
    val openUrlData = SingleLiveEvent<String?>()
    val errorReportData = SingleLiveEvent<HPError>()
    val downloadUrlEvent = SingleLiveEvent<String>()
    val cameraPickEvent = SingleLiveEvent<Any?>()
    val galleryPickEvent = SingleLiveEvent<Any?>()

    /* The cart, after an add-to-cart. */
    val cartCountLiveData = SingleLiveEvent<Int>()
    val homePageDiscountLiveData = MutableLiveData<CartDiscountPage?>()
    val catalogPageDiscountLiveData = MutableLiveData<CartDiscountPage?>()
    val cartPageDiscountLiveData = MutableLiveData<CartDiscountPage?>()
    val updatedProductLiveData = MutableLiveData<ProductV2?>()

    /** [updatedProductLiveData]: the product as an add-to-cart left it, which the page then shows. */
    val productCallbackData: MutableLiveData<ProductV2?>
        get() = updatedProductLiveData

    /* The base streams, under the names the details screens read them by. */
    val errorData: SingleLiveEvent<HPError>
        get() = errorEvent
    val loadingData: SingleLiveEvent<Boolean?>
        get() = loadingLiveData
    val loading: SingleLiveEvent<Boolean?>
        get() = loadingLiveData
    val toast: SingleLiveEvent<HPToastPOJO>
        get() = toastEvent
    val redirectionData: SingleLiveEvent<RedirectionController.RedirectionRequest>
        get() = redirectionEvent
    val notificationData: SingleLiveEvent<PopupActionHandler.PopupAction>
        get() = popupActionEvent
    val popupAction: SingleLiveEvent<PopupActionHandler.PopupAction>
        get() = popupActionEvent

    /* The activity: opening the big image at an index, and closing. */
    val singleLiveEvent = SingleLiveEvent<Int>()
    val activityEvent = SingleLiveEvent<Any?>()

    /* The big image screen: image urls, pager position, thumbnails and their scroll position. */
    val npsEvent = MutableLiveData<List<String>?>()
    val popupEvent = MutableLiveData<Int?>()
    val onboardingEvent = MutableLiveData<List<HPWidgetConfig>?>()
    val dispatchEvent = MutableLiveData<Int?>()

    /** The carousel image tapped; opens the big image at it. */
    val imageClickPosition = ObservableField<Int>()

    init {
        imageClickPosition.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val position = imageClickPosition.get() ?: return
                openBigImage(position)
                // Cleared so a second tap on the same image opens it again.
                imageClickPosition.set(null)
            }
        })
    }

    /**
     * Reads the product asked for from the screen's action data ("KEY_ACTION_DATA", as the
     * details screen v1 reads it).
     */
    override fun setData(bundle: Bundle?) {
        super.setData(bundle)
        val actionObj = bundle?.getString("KEY_ACTION_DATA")?.let {
            runCatching { GsonHolder.gson.fromJson(it, JsonObject::class.java) }.getOrNull()
        }
        fun JsonObject?.readValue(key: String): String? =
            runCatching { if (this != null && has(key)) get(key)?.asString else null }.getOrNull()

        val actionData = hashMapOf<String, String>()
        actionObj?.entrySet()?.forEach { (key, value) ->
            runCatching { value.asString }.getOrNull()?.let { actionData[key] = it }
        }
        stateHolder = HPProductDetailsV2Interactor.StateHolder(
            productId = actionObj.readValue("ProductId")?.toIntOrNull(),
            productSource = actionObj.readValue("Source"),
            referenceId = actionObj.readValue("ReferenceId"),
            referenceType = actionObj.readValue("ReferenceType"),
            actionData = actionData
        )
    }

    /**
     * Loads the product page for the product asked for (its id, source, reference and the
     * screen's other action data as the request's parameters) and publishes it: the product
     * info, its media and thumbnails, the page's widgets, bottom area and app-mode theme. A
     * failed load shows its error.
     */
    fun resume() {
        viewModelScope.launch(dispatcher) {
            val state = stateHolder
            val params = hashMapOf<String, Any?>()
            state.actionData.forEach { (key, value) -> params[key] = value }
            state.productId?.let { params["ProductId"] = it }
            state.productSource?.let { params["Source"] = it }
            state.referenceId?.let { params["ReferenceId"] = it }
            state.referenceType?.let { params["ReferenceType"] = it }
            loadingLiveData.value = true
            // PLACEHOLDER path: the code names no endpoint for the product page.
            val result = repository.getAs("product-details", ProductDetailsV2POJO::class.java, params)
            loadingLiveData.value = false
            val data = result.data?.response
            if (data == null) {
                result.error?.let { errorEvent.value = it }
                return@launch
            }
            productDetailsResource = HPResponse(data = data, error = result.error)
            val info = HPProductDetailsV2Interactor.ProductInfo(product = data.product)
            info.addToCartState = HPProductDetailsV2Interactor.buildAddToCartState(false, info)
            val widgets = interactor.curateWidgets(data.sections, "PRODUCT_DETAILS_PAGE_V2", this@HPProductDetailsV2VM)
            stateHolder = state.copy(response = data, productInfo = info, configList = widgets)
            productInfoData.value = info
            productListData.value = data.productMedia
            productImagesData.value = buildThumbnails(currentMediaIndex)
            widgetsData.value = widgets
            bottomContainerData.value = data.bottomContainer
            appModeThemeData.value = data.appModeInfo
        }
    }

    /** First opening of the page: its "how it works" popup, when the server has one. */
    fun initProduct() {
        viewModelScope.launch(dispatcher) { fetchModalPopupConfigCoroutine(this@HPProductDetailsV2VM) }
    }

    /** Puts [product] (its new cart state) on screen when it is the product shown. */
    fun updateProduct(product: ProductV2) {
        UpdateProductContinuation(this, product).invoke()
    }

    /** Carries out [cta] (a CTA of the screen or of one of its sheets) as a redirection. */
    fun handleCtaAction(cta: CTAAction) {
        val type = cta.actionType ?: return
        redirectionEvent.value = RedirectionController.RedirectionRequest(
            actionType = type,
            actionData = JsonUtils.toJsonString(cta.actionData),
            args = arrayOf<Any?>("product_details"),
            trackingParams = JsonUtils.toJsonString(cta.trackingParams)
        )
    }

    /** The carousel moved to [position]: the thumbnails follow it. */
    fun onImagePageChanged(position: Int) {
        currentMediaIndex = position
        productImagesData.value = buildThumbnails(position)
        scrollToImageData.value = position
    }

    /** The carousel's media were replaced; it starts again at [index]. */
    fun setCurrentMediaIndex(index: Int) = onImagePageChanged(index)

    /** The big image screen moved to [position]: its thumbnails follow it. */
    fun setCurrentImageIndex(position: Int) {
        currentMediaIndex = position
        onboardingEvent.value = buildThumbnails(position)
        dispatchEvent.value = position
    }

    /** Fills the big image screen's streams at [position] and asks the activity to open it. */
    private fun openBigImage(position: Int) {
        currentMediaIndex = position
        npsEvent.value = productListData.value.orEmpty().mapNotNull { it.imageUrl }
        onboardingEvent.value = buildThumbnails(position)
        popupEvent.value = position
        dispatchEvent.value = position
        singleLiveEvent.value = position
    }

    /** One image widget per media of the product, the one at [selected] marked. */
    private fun buildThumbnails(selected: Int): List<HPWidgetConfig> =
        productListData.value.orEmpty().mapIndexed { index, media ->
            HPProductImageWidgetConfig(
                url = media.imageUrl,
                videoUrl = media.videoUrl,
                isSelected = index == selected
            )
        }

    /** A short message for the page's snackbar. */
    val snackBarMessage = SingleLiveEvent<String>()

    /**
     * The page's recommendations (its rails come with its sections) are fetched again after a cart
     * change: the page is loaded again; [source] is not needed for it.
     */
    fun fetchRecommendations(source: String?) = resume()

    /** A photo taken with the camera ([file]) is uploaded ([uploadImageFile]). */
    fun processCapturedImage(file: java.io.File) = uploadImageFile(file)

    /**
     * Uploads a photo for the page's add-images widget (the same PLACEHOLDER endpoint as the widget
     * sheet's upload, [com.elsavo.app.v2.popup.widgetbottomsheet.WidgetBottomSheetVM.DOCUMENT_UPLOAD_URL],
     * part "files"; the URL is read from response.Images[0]) and adds it to the widget's images
     * before its camera/gallery tile; a failed upload shows its error, an unreadable answer a
     * snackbar message.
     */
    fun uploadImageFile(file: java.io.File) {
        viewModelScope.launch(dispatcher) {
            loadingLiveData.value = true
            val (body, error) = repository.rawUpload(
                com.elsavo.app.v2.popup.widgetbottomsheet.WidgetBottomSheetVM.DOCUMENT_UPLOAD_URL,
                file, "image/jpeg", partName = "files"
            )
            loadingLiveData.value = false
            if (error != null) {
                errorEvent.value = error
                return@launch
            }
            val url = body?.let {
                runCatching {
                    com.google.gson.JsonParser.parseString(it).asJsonObject.getAsJsonObject("response")
                        .getAsJsonArray("Images")[0].asString
                }.getOrNull()
            }
            if (url.isNullOrBlank()) {
                snackBarMessage.value = resourceProvider.getString(com.application.services.partner.R.string.something_went_wrong)
                return@launch
            }
            val widgets = widgetsData.value ?: return@launch
            val imageData = widgets
                .firstNotNullOfOrNull { it as? com.elsavo.app.v2.widgets.hpaddimages.HpAddImagesWidgetConfig }
                ?.addImageData ?: return@launch
            val images = imageData.images.orEmpty().toMutableList()
            val added = com.elsavo.app.v2.beans.HPAddImageData(imageUrl = url, showCross = true)
            val pickerIndex = images.indexOfFirst { it.action?.actionType == "UPLOAD_FROM_CAMERA_GALLERY" }
            if (pickerIndex < 0) images.add(added) else images.add(pickerIndex, added)
            imageData.images = images
            widgetsData.value = widgets.toList()
        }
    }
}
