package com.elsavo.app.v2.documents

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.DocumentDetailsResponse
import com.elsavo.app.v2.beans.DocumentVerifyPOJO
import com.elsavo.app.v2.beans.DocumentVerifyResponse
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.network.GsonHolder
import com.zomato.commons.common.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * PAN details screen: loads the outlet's PAN page, submits the typed PAN, legal entity name and
 * registration date to the endpoint of the page's complete CTA, and runs the page's actions as
 * redirections.
 */
class HpPanDetailsVM(app: Application) : DocumentsViewModel(app) {

    companion object {
        /** Placeholder path (relative to NetworkConstants.BASE_URL) of the PAN page. */
        const val PAN_DETAILS = "pan-details"
    }

    /** True while the page loads or a submit runs (full-screen progress). */
    val loadingEvent = SingleLiveEvent<Boolean>()

    /** The answer to a submit. */
    val verifyEvent = SingleLiveEvent<DocumentVerifyResponse?>()

    /** The page's complete CTA; its ENDPOINT action takes the form's values. */
    var completeCta: CTA? = null

    /** Loads the PAN page. */
    fun getPanDetails() {
        viewModelScope.launch(dispatcher) {
            loadingEvent.value = true
            val (json, error) = repository.rawGet(PAN_DETAILS)
            loadingEvent.value = false
            if (error != null) {
                errorEvent.value = error
                return@launch
            }
            val response = json?.let {
                runCatching { GsonHolder.getGson().fromJson(it, DocumentDetailsResponse::class.java) }.getOrNull()
            }
            primaryCta = response?.primaryCTA
            completeCta = response?.primaryCTA
            detailsEvent.value = response
        }
    }

    /** Sends the form (as [endPointData]'s params) for the document [documentType] ("PAN"). */
    fun submitDocumentDetails(endPointData: EndPointData?, documentType: String) {
        val url = endPointData?.endpoint ?: return
        viewModelScope.launch(dispatcher) {
            loadingEvent.value = true
            // The form's values (documentType among them) travel in the endpoint's body.
            val (json, error) = when (endPointData.method) {
                "PUT" -> repository.rawPut(url, body = endPointData.body)
                else -> repository.rawPost(url, body = endPointData.body)
            }
            loadingEvent.value = false
            if (error != null) {
                errorEvent.value = error
                return@launch
            }
            verifyEvent.value = json?.let {
                runCatching { GsonHolder.getGson().fromJson(it, DocumentVerifyPOJO::class.java) }.getOrNull()
            }?.response
        }
    }

    /** Runs an action of the page as a redirection. */
    fun handleAction(action: CTAAction) {
        val type = action.actionType ?: return
        redirectionEvent.value = RedirectionController.RedirectionRequest(
            actionType = type,
            actionData = JsonUtils.toJsonString(action.actionData),
            trackingParams = JsonUtils.toJsonString(action.trackingParams)
        )
    }
}
