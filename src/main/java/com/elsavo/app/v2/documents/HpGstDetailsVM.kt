package com.elsavo.app.v2.documents

import android.app.Activity
import android.app.Application
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.beans.DocumentDetailsResponse
import com.elsavo.app.v2.beans.GSTInfoData
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import com.zomato.commons.common.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * GST details screen: loads the outlet's GST page (its texts, the GST numbers to pick from and
 * the CTAs), keeps the picked number, and runs the page's CTAs as redirections.
 */
class HpGstDetailsVM(app: Application) : DocumentsViewModel(app), OnItemClickListener {

    /** The GST numbers as rows of the list. */
    val widgetsLiveData = SingleLiveEvent<MutableList<WidgetType<*>>>()

    /** Whether the page's CTA can be used (a number is picked). */
    val actionLiveData = SingleLiveEvent<Boolean>()

    /** The page is left (its back image was tapped). */
    val backEvent = SingleLiveEvent<Boolean>()

    private var gstNumbers: List<GSTInfoData> = emptyList()

    val gstDetailsLiveData: SingleLiveEvent<DocumentDetailsResponse>
        get() = detailsEvent

    /** Loads the GST page. */
    fun getGSTDetails() {
        viewModelScope.launch(dispatcher) {
            loadingLiveData.value = true
            val (json, error) = repository.rawGet(NetworkConstants.Endpoints.GST_DETAILS)
            loadingLiveData.value = false
            if (error != null) {
                errorEvent.value = error
                return@launch
            }
            val response = json?.let {
                runCatching { GsonHolder.getGson().fromJson(it, DocumentDetailsResponse::class.java) }.getOrNull()
            } ?: return@launch
            primaryCta = response.primaryCTA
            secondaryCta = response.secondaryCTA
            detailsEvent.value = response
            gstNumbers = response.documentDetails?.data?.gstNumberArray.orEmpty()
            publishNumbers()
        }
    }

    /** The page's CTA (its primary one). */
    val cta: CTA?
        get() = primaryCta

    /** Runs an action of the page as a redirection. */
    fun handleCTAAction(action: com.elsavo.app.hpuikit.models.CTAAction) {
        val type = action.actionType ?: return
        redirectionEvent.value = RedirectionController.RedirectionRequest(
            type,
            JsonUtils.toJsonString(action.actionData),
            trackingParams = JsonUtils.toJsonString(action.trackingParams)
        )
    }

    /** The GST number rows last shown. */
    val gstItems: List<WidgetType<*>>
        get() = widgetsLiveData.value.orEmpty()

    /**
     * Sends [gstNumber] (the picked number, or the typed one when the pick asks for input) for the
     * outlet; once accepted the page's primary CTA runs. [index] is the row, -1 when the number
     * comes from the selection.
     */
    fun verifyGSTDetails(index: Int, gstNumber: String) {
        viewModelScope.launch(dispatcher) {
            loadingLiveData.value = true
            val (_, error) = repository.rawPost(
                NetworkConstants.Endpoints.GST_DETAILS,
                body = hashMapOf<String, Any?>("GstNumber" to gstNumber)
            )
            loadingLiveData.value = false
            if (error != null) {
                errorEvent.value = error
                return@launch
            }
            runCta(primaryCta)
        }
    }

    /** A popup of the page was closed with a result: the page is loaded again. */
    fun handlePopupResult(code: Int) {
        getGSTDetails()
    }

    /** The primary CTA runs with the picked GST number. */
    fun onCtaClick(activity: Activity, data: Any?) {
        runCta(primaryCta)
    }

    /** The further-details link runs the secondary CTA. */
    fun onFurtherDetailsClick() {
        runCta(secondaryCta)
    }

    /** The back image was tapped: the page is left. */
    fun onBackImageClick() {
        backEvent.value = true
    }

    /** A GST number was picked: it becomes the only selected one. */
    override fun onItemClick(order: Int, label: String?, data: Any?) {
        val picked = data as? GSTInfoData ?: return
        gstNumbers.forEach { it.isSelected = it === picked }
        publishNumbers()
    }

    private fun publishNumbers() {
        gstNumbers.forEachIndexed { index, info -> info.isLastItem = index == gstNumbers.lastIndex }
        widgetsLiveData.value = gstNumbers.map { GstInfoWidgetType(it) }.toMutableList()
        actionLiveData.value = gstNumbers.any { it.isSelected == true }
    }

    private fun runCta(cta: CTA?) {
        val action = cta?.action ?: return
        val type = action.actionType ?: return
        redirectionEvent.value = RedirectionController.RedirectionRequest(
            type,
            JsonUtils.toJsonString(action.actionData),
            trackingParams = JsonUtils.toJsonString(action.trackingParams)
        )
    }
}
