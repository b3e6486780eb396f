package com.elsavo.app.v2.documents

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.DocumentDetailsResponse
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import com.zomato.commons.common.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * FSSAI details screen: loads the outlet's FSSAI document page, verifies a typed FSSAI number and
 * runs the page's CTAs as redirections.
 */
class HpFssaiDetailsVM(app: Application) : DocumentsViewModel(app) {

    /** True while the page loads (full-screen progress). */
    val loadingEvent = SingleLiveEvent<Boolean>()

    /** Loads the FSSAI page: its texts, the pre-selected document and the three CTAs. */
    fun getFssaiDetails() {
        viewModelScope.launch {
            loadingEvent.value = true
            val (json, error) = repository.rawGet(NetworkConstants.Endpoints.FSSAI_DETAILS)
            loadingEvent.value = false
            if (error != null) {
                errorEvent.value = error
                return@launch
            }
            val response = json?.let {
                runCatching { GsonHolder.getGson().fromJson(it, DocumentDetailsResponse::class.java) }.getOrNull()
            }
            primaryCta = response?.primaryCTA
            secondaryCta = response?.secondaryCTA
            tertiaryCta = response?.documentDetails?.data?.documentCTA
            detailsEvent.value = response
        }
    }

    /**
     * Verifies [number]; [resultEvent] gets true once it is verified, or false with the server's
     * message, which the screen shows under the field.
     */
    fun verifyFssai(number: String) {
        viewModelScope.launch {
            progressEvent.value = true
            val (_, error) = repository.rawPost(
                NetworkConstants.Endpoints.VERIFY_FSSAI,
                body = hashMapOf<String, Any?>("FssaiNumber" to number)
            )
            progressEvent.value = false
            resultEvent.value = if (error == null) {
                Pair(true, null)
            } else {
                Pair(false, error.error?.message)
            }
        }
    }

    /** Runs a CTA of the page as a redirection. */
    fun handleAction(action: CTAAction) {
        val type = action.actionType ?: return
        redirectionEvent.value = RedirectionController.RedirectionRequest(
            actionType = type,
            actionData = JsonUtils.toJsonString(action.actionData),
            trackingParams = JsonUtils.toJsonString(action.trackingParams)
        )
    }

    /** [handleAction] under the name the secondary CTA's click uses. */
    fun performCtaAction(ctaAction: CTAAction) = handleAction(ctaAction)
}
