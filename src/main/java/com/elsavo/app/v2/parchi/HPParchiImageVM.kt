package com.elsavo.app.v2.parchi

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.base.curateWidgets
import com.elsavo.app.v2.beans.ParchiLandingPOJO
import com.elsavo.app.v2.beans.ParchiLandingResponse
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpaddimages.HpAddImagesWidgetConfig
import com.elsavo.app.v2.widgets.hpimage.HpImageWidgetConfig
import com.elsavo.network.GsonHolder
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.text.TextData2
import kotlinx.coroutines.launch
import java.io.File

/**
 * View model of the smart list (parchi) photo screen: loads the page (the photos added so far,
 * its heading and its primary CTA), uploads a photo taken or picked, lets the user drop one
 * (its cross), and submits the list's photos for reading, after which the page's redirection
 * (the loader, then the cart) follows.
 */
class HPParchiImageVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    companion object {
        /** Placeholder paths (relative to NetworkConstants.BASE_URL) of the screen's requests. */
        const val SMART_LIST_IMAGE = "smart-list-image"
        const val SMART_LIST_IMAGE_UPLOAD = "smart-list-image-upload"
        const val SMART_LIST_IMAGE_SUBMIT = "smart-list-image-submit"
    }

    /** The page's widgets as curated from the response. */
    val widgetConfigs = ArrayList<HPWidgetConfig>()

    /** The last photo taken or picked, as uploaded. */
    var imageFile: File? = null

    /** Which list the photos belong to, from the screen's arguments. */
    var postbackParams: String? = null

    /** The page's primary CTA, as the complete button shows it. */
    var primaryCta: CTA? = null

    val listLD = SingleLiveEvent<List<HPWidgetConfig>>()
    val headingLD = SingleLiveEvent<TextData2?>()
    val primaryCtaLD = SingleLiveEvent<CTA?>()
    val actionEnabledLD = SingleLiveEvent<Boolean?>()
    val finishLD = SingleLiveEvent<Boolean?>()
    val failureLD = SingleLiveEvent<HPError?>()
    val pickerLD = SingleLiveEvent<Any?>()
    val cameraPick = SingleLiveEvent<Any?>()
    val galleryPick = SingleLiveEvent<Any?>()

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    /** The list comes with the extras as "PostbackParams". */
    fun handleExtras(extras: Bundle?) {
        extras?.getString("PostbackParams")?.let { postbackParams = it }
    }

    /** Loads the page. */
    fun resume() {
        viewModelScope.launch(dispatcher) {
            loadingLiveData.value = true
            val (json, error) = repository.rawGet(SMART_LIST_IMAGE, params())
            loadingLiveData.value = false
            bindPage(json, error)
        }
    }

    /** Uploads [file] (taken with the camera or picked from the gallery, as [type] says). */
    fun uploadDocumentApi(file: File, type: String?) {
        imageFile = file
        viewModelScope.launch(dispatcher) {
            loadingLiveData.value = true
            val fields = HashMap<String, String>()
            type?.let { fields["Source"] = it }
            postbackParams?.let { fields["PostbackParams"] = it }
            val (json, error) = repository.rawUpload(SMART_LIST_IMAGE_UPLOAD, file, "image/*", fields = fields)
            loadingLiveData.value = false
            actionEnabledLD.value = error == null
            bindPage(json, error)
        }
    }

    /** Submits the list's photos ([file] the last one added); the answer's CTA is followed. */
    fun submit(file: File?) {
        viewModelScope.launch(dispatcher) {
            loadingLiveData.value = true
            val body = HashMap<String, Any?>()
            body["PostbackParams"] = postbackParams
            body["FileName"] = file?.name
            val (json, error) = repository.rawPost(SMART_LIST_IMAGE_SUBMIT, body = body)
            loadingLiveData.value = false
            val response = parse(json)
            if (response == null) {
                failureLD.value = error
                return@launch
            }
            val action = response.primaryCTA?.action
            if (action?.actionType != null) {
                redirectionEvent.value = action.toRedirection()
            }
            finishLD.value = true
        }
    }

    /** The complete button: a CTA that asks for a photo opens the picker, any other submits. */
    fun onActionButtonClick() {
        if (primaryCta?.action?.actionType == "UPLOAD_FROM_CAMERA_GALLERY") {
            pickerLD.value = null
        } else {
            submit(imageFile)
        }
    }

    override fun handleAction(data: Any?, action: String) {
        when (action) {
            // A photo's cross drops it from the list.
            "cross_click" -> {
                val id = (data as? HpImageWidgetConfig)?.imageData?.id
                widgetConfigs.filterIsInstance<HpAddImagesWidgetConfig>().forEach { config ->
                    config.addImageData?.images = config.addImageData?.images?.filterNot(ImageIdMatcher(id))
                }
                listLD.value = extractWidgetConfigs(widgetConfigs)
            }
            "IMAGE_CLICK" -> {
                val cta = data as? CTAAction ?: return
                if (cta.actionType == "UPLOAD_FROM_CAMERA_GALLERY") {
                    pickerLD.value = null
                } else {
                    redirectionEvent.value = cta.toRedirection()
                }
            }
        }
    }

    /** A CTA a universal popup hands back: as a widget's CTA (a photo CTA opens the picker, any other redirects). */
    fun onPopupAction(action: CTAAction?) {
        handleAction(action ?: return, "IMAGE_CLICK")
    }

    private fun params(): MutableMap<String, Any?> {
        val params = HashMap<String, Any?>()
        postbackParams?.let { params["postbackParams"] = it }
        return params
    }

    private fun parse(json: String?): ParchiLandingResponse? =
        json?.let { GsonHolder.getGson().fromJson(it, ParchiLandingPOJO::class.java) }?.response

    private fun bindPage(json: String?, error: HPError?) {
        val response = parse(json)
        if (response == null) {
            error?.let { errorEvent.value = it }
            return
        }
        headingLD.value = response.heading
        primaryCta = response.primaryCTA
        primaryCtaLD.value = response.primaryCTA
        widgetConfigs.clear()
        widgetConfigs.addAll(interactor.curateWidgets(response.sections, "SMART_LIST_IMAGE", this@HPParchiImageVM))
        listLD.value = extractWidgetConfigs(widgetConfigs)
    }

    private fun CTAAction.toRedirection() = RedirectionController.RedirectionRequest(
        actionType,
        actionData?.let { GsonHolder.getGson().toJson(it) }
    )
}
