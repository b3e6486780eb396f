package com.elsavo.app.v2.popup.widgetbottomsheet

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.CheckoutItemsResponse
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.google.gson.JsonParser
import com.zomato.commons.common.SingleLiveEvent
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import kotlinx.coroutines.launch

/**
 * State of [WidgetBottomSheet]: the widgets built from the popup's sections, and the events the
 * sheet observes (CTA actions, button state, camera, checkout result, full image).
 */
class WidgetBottomSheetVM(app: Application) :
    BaseHPVM<BaseHPRepository, WidgetBottomSheetInteractor>(app) {

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = WidgetBottomSheetInteractor(viewModelScope)
    }

    /** The sheet's widgets; read at submit time for the rating, comment and image answers. */
    var widgetConfigs: List<HPWidgetConfig> = arrayListOf()

    /** The cart item widgets whose quantities change in place while the sheet is open. */
    val rawConfigList = ArrayList<HPWidgetConfig>()

    val widgetsLiveData = SingleLiveEvent<List<HPWidgetConfig>>()
    val rawConfigLiveData = SingleLiveEvent<List<HPWidgetConfig>>()
    val ctaActionLiveData = SingleLiveEvent<CTAAction>()
    val buttonEnabledLiveData = SingleLiveEvent<Boolean>()
    val buttonVisibilityLiveData = SingleLiveEvent<Boolean>()
    val checkoutResultLiveData = SingleLiveEvent<CheckoutItemsResponse>()
    val cameraLaunchLiveData = SingleLiveEvent<Boolean>()
    val cameraPermissionLiveData = SingleLiveEvent<Boolean>()
    val toastDismissLiveData = SingleLiveEvent<HPToastPOJO>()
    val fullImageLiveData = SingleLiveEvent<ProductV2?>()
    val productLiveData = SingleLiveEvent<ProductV2?>()
    val cartPageLiveData = SingleLiveEvent<CartDiscountPage?>()
    val cartDiscountLiveData = SingleLiveEvent<CartDiscountPage?>()

    /**
     * Calls the endpoint the popup's CTA carries with its (already filled) body; [source] names the
     * request to endPointSuccess/onApiError. A failure is shown as an error.
     */
    fun hitEndpoint(data: EndPointData?, source: String) {
        val endpoint = data?.endpoint ?: return
        viewModelScope.launch(dispatcher) {
            loadingLiveData.value = true
            val body = data.body ?: Any()
            val result = when (data.method?.uppercase()) {
                "GET" -> repository.rawGet(endpoint)
                "PUT" -> repository.rawPut(endpoint, body = body)
                "DELETE" -> repository.rawDelete(endpoint)
                else -> repository.rawPost(endpoint, body = body)
            }
            loadingLiveData.value = false
            val error = result.second
            if (error != null) {
                onApiError(error, source)
                errorEvent.value = error
            } else {
                endPointSuccess(
                    result.first?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() },
                    source
                )
            }
        }
    }

    /**
     * Uploads a photo taken for the sheet's add-images widget (PLACEHOLDER endpoint
     * [DOCUMENT_UPLOAD_URL], multipart part "files" as the order issue images go; the URL is read
     * from response.Images[0]) and adds it to the widget's images before the camera/gallery tile,
     * whose URLs the ENDPOINT CTA sends; then the widgets are shown again.
     */
    fun uploadDocumentApi(file: java.io.File) {
        viewModelScope.launch(dispatcher) {
            loadingLiveData.value = true
            val (body, error) = repository.rawUpload(DOCUMENT_UPLOAD_URL, file, "image/jpeg", partName = "files")
            loadingLiveData.value = false
            if (error != null) {
                errorEvent.value = error
                return@launch
            }
            val url = body?.let {
                runCatching {
                    JsonParser.parseString(it).asJsonObject.getAsJsonObject("response").getAsJsonArray("Images")[0].asString
                }.getOrNull()
            }
            if (url.isNullOrBlank()) {
                toastEvent.value = HPToastPOJO(resourceProvider.getString(com.application.services.partner.R.string.something_went_wrong))
                return@launch
            }
            val imageData = widgetConfigs
                .firstNotNullOfOrNull { it as? com.elsavo.app.v2.widgets.hpaddimages.HpAddImagesWidgetConfig }
                ?.addImageData ?: return@launch
            val images = imageData.images.orEmpty().toMutableList()
            val added = com.elsavo.app.v2.beans.HPAddImageData(imageUrl = url, showCross = true)
            val pickerIndex = images.indexOfFirst { it.action?.actionType == "UPLOAD_FROM_CAMERA_GALLERY" }
            if (pickerIndex < 0) images.add(added) else images.add(pickerIndex, added)
            imageData.images = images
            widgetsLiveData.value = widgetConfigs.extractWidgetConfigs()
        }
    }

    companion object {
        /** PLACEHOLDER path of the sheet's photo upload. */
        const val DOCUMENT_UPLOAD_URL = "upload-document"
    }
}
