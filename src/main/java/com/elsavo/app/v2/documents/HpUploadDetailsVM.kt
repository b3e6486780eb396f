package com.elsavo.app.v2.documents

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.beans.DocumentDetailsResponse
import com.elsavo.app.v2.beans.UploadDocumentPollPOJO
import com.elsavo.app.v2.beans.UploadDocumentPollResponse
import com.elsavo.app.v2.beans.UploadDocumentPostPOJO
import com.elsavo.app.v2.beans.UploadInfoData
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.network.GsonHolder
import com.zomato.commons.common.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

/**
 * Document upload screen of onboarding: loads the documents the outlet has to upload, uploads a
 * picked file for the document chosen, polls the uploads' checks while the server asks to, and
 * completes the onboarding with the page's CTA.
 */
class HpUploadDetailsVM(app: Application) : DocumentsViewModel(app), OnItemClickListener {

    companion object {
        /** Placeholder paths (relative to NetworkConstants.BASE_URL) of the screen's requests. */
        const val UPLOAD_DETAILS = "upload-details"
        const val UPLOAD_DOCUMENT = "upload-document"
        const val UPLOAD_DOCUMENT_POLL = "upload-document-poll"
        const val COMPLETE_ONBOARDING = "complete-onboarding"

        /** Polling interval when the page gives none. */
        const val DEFAULT_POLL_MILLIS = 5000L
    }

    /** The documents of the page, as the list shows them. */
    val documents = ArrayList<UploadInfoData>()

    /** The document the next picked file is uploaded for. */
    var selectedDocumentType: String? = null

    /** The upload jobs whose checks are polled. */
    val jobIds = LinkedHashSet<String>()

    var pollingMillis: Long = DEFAULT_POLL_MILLIS
    private var pollJob: Job? = null

    val widgetsEvent = SingleLiveEvent<List<Any?>>()
    val pollEvent = SingleLiveEvent<UploadDocumentPollResponse?>()
    val buttonEnabledEvent = SingleLiveEvent<Boolean>()
    val homeEvent = SingleLiveEvent<Boolean>()
    val pickEvent = SingleLiveEvent<Any?>()

    /** Loads the page. */
    fun getUploadDetails() {
        viewModelScope.launch(dispatcher) {
            progressEvent.value = true
            val (json, error) = repository.rawGet(UPLOAD_DETAILS)
            progressEvent.value = false
            if (error != null) {
                errorEvent.value = error
                return@launch
            }
            val response = json?.let {
                runCatching { GsonHolder.getGson().fromJson(it, DocumentDetailsResponse::class.java) }.getOrNull()
            }
            primaryCta = response?.primaryCTA
            // The page gives the interval in seconds, as the module's other server intervals.
            response?.documentDetails?.pollingDuration?.let { pollingMillis = it * 1000L }
            documents.clear()
            response?.documentDetails?.data?.documentArray?.let { documents.addAll(it) }
            detailsEvent.value = response
            buttonEnabledEvent.value = response?.isCTAEnabled == true
            postDocuments()
        }
    }

    /** Uploads [file] (of MIME type [fileType]) for the document chosen. */
    fun uploadDocumentApi(file: File, fileType: String? = null) {
        viewModelScope.launch(dispatcher) {
            progressEvent.value = true
            val fields = HashMap<String, String>()
            selectedDocumentType?.let { fields["DocumentType"] = it }
            val (json, error) = repository.rawUpload(UPLOAD_DOCUMENT, file, fileType, fields = fields)
            progressEvent.value = false
            if (error != null) {
                errorEvent.value = error
                return@launch
            }
            val jobId = json?.let {
                runCatching { GsonHolder.getGson().fromJson(it, UploadDocumentPostPOJO::class.java) }.getOrNull()
            }?.response?.jobId
            documents.firstOrNull { it.documentType == selectedDocumentType }?.status = "PROCESSING"
            postDocuments()
            jobId?.let { jobIds.add(it) }
            startPolling()
        }
    }

    /** Polls the upload jobs' checks until the server stops asking. */
    fun startPolling() {
        if (pollJob?.isActive == true || jobIds.isEmpty()) return
        pollJob = viewModelScope.launch(dispatcher) {
            while (true) {
                val params = HashMap<String, Any?>()
                params["JobIds"] = jobIds.joinToString(",")
                val (json, error) = repository.rawGet(UPLOAD_DOCUMENT_POLL, params)
                if (error != null) {
                    errorEvent.value = error
                    break
                }
                val response = json?.let {
                    runCatching { GsonHolder.getGson().fromJson(it, UploadDocumentPollPOJO::class.java) }.getOrNull()
                }?.response
                response?.docInfoList?.forEach { info ->
                    documents.firstOrNull { it.documentType == info.documentType }?.let { document ->
                        document.status = info.status
                        document.errorString = info.errorString
                        document.errorImage = info.errorImage
                        document.ctaText = info.ctaText
                        document.ctaImage = info.ctaImage
                    }
                }
                postDocuments()
                pollEvent.value = response
                buttonEnabledEvent.value = response?.isCTAEnabled == true
                if (response?.pollEnabled != true) break
                delay(pollingMillis)
            }
        }
    }

    /** The page's CTA: the onboarding is completed and the app opens its home. */
    fun completeOnboarding() {
        viewModelScope.launch(dispatcher) {
            progressEvent.value = true
            val (_, error) = repository.rawPost(COMPLETE_ONBOARDING)
            progressEvent.value = false
            if (error != null) {
                errorEvent.value = error
                return@launch
            }
            homeEvent.value = true
        }
    }

    /**
     * A document's upload CTA (or the camera / gallery choice of the shop photo sheet): the
     * upload actions pick a file, any other action is carried out as a redirection.
     */
    fun handleCtaAction(action: CTAAction?) {
        val type = action?.actionType
        if (type == null || type.startsWith("UPLOAD_FROM")) {
            pickEvent.value = null
            return
        }
        redirectionEvent.value = RedirectionController.RedirectionRequest(
            type,
            JsonUtils.toJsonString(action.actionData),
            trackingParams = JsonUtils.toJsonString(action.trackingParams)
        )
    }

    /** A document's upload button chooses it and runs its CTA. */
    override fun onItemClick(order: Int, label: String?, data: Any?) {
        val document = data as? UploadInfoData ?: return
        selectedDocumentType = document.documentType
        handleCtaAction(document.uploadCTA?.action)
    }

    private fun postDocuments() {
        widgetsEvent.value = documents.map<UploadInfoData, WidgetType<*>> { UploadInfoWidgetType(it) }
    }
}
