/*
 * A view model that parses the popup's JSON from the fragment arguments into popupData and turns
 * CTA clicks into either an HTTP call or a redirection request. An ENDPOINT action goes through
 * postEndpoint to a raw repository call tagged "app_mode_popup_cta_click". The response comes back
 * through onApiSuccess, which pulls replacement popup data out of it and both stores it and emits
 * it on popupDataEvent. Any other action type is posted to redirectionEvent for the fragment's
 * PopupRedirectHandler.
 */
package com.elsavo.app.v2.popup.appmodepopup

import android.app.Application
import android.os.Bundle
import com.elsavo.network.GsonHolder.gson
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.toJsonString
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.AppModePOJO
import com.elsavo.app.v2.beans.AppModePopupData
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.zomato.commons.common.SingleLiveEvent
import com.elsavo.network.GsonHolder

class HpAppModeVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {
    /**
     * Gives the base class concrete repository and interactor objects; postEndpoint's raw calls go
     * through this repository.
     */
    init {
        repository = BaseHPRepository()
        interactor = BaseHPInteractor()
    }
    var popupData: AppModePopupData? = null
    val popupDataEvent = SingleLiveEvent<AppModePopupData?>()
    override fun loadData(data: Bundle?) {
        super.loadData(data)
        // A missing key or malformed JSON leaves popupData null.
        popupData = data?.getString("data_key")
            ?.let {
                try {
                    gson.fromJson<AppModePopupData>(it, object : TypeToken<AppModePopupData>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
    }

    override fun onApiSuccess(response: JsonObject?, apiType: String) {
        // Responses tagged with any other source are ignored.
        if (apiType == "app_mode_popup_cta_click") {
            // The JSON is round-tripped: parsed as AppModePOJO, the nested
            // response.expressBannerData.popupData is serialized again and then parsed as
            // AppModePopupData. Whenever this chain ends in null, the plain let below still runs,
            // so popupData is cleared and null is emitted.
            response.toJsonString()?.let {
                try {
                    gson.fromJson<AppModePOJO>(it, object : TypeToken<AppModePOJO?>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }?.response?.expressBannerData?.popupData.toJsonString()
                ?.let {
                    try {
                        gson.fromJson<AppModePopupData>(it, object : TypeToken<AppModePopupData?>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }.let {
                    popupData = it
                    popupDataEvent.value = it
                }
        }
    }

    /** [handleCtaClick] in the one-argument form the popup's CTA click calls. */
    fun handleAction(action: CTAAction?) = handleCtaClick(action)

    /** The popup's primary CTA, carried out as any of its CTAs (handleCtaClick). */
    fun onPrimaryCtaClick(action: CTAAction?) = handleCtaClick(action)

    fun handleCtaClick(actionData: CTAAction?) {
        actionData?.let {
            // A null action, or one with a blank type, does nothing.
            if (it.actionType.isNullOrBlank()) {
                return
            }
            if (actionData.actionType == "ENDPOINT") {
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                // The action's JSON payload is parsed into EndPointData, and the call is tagged so
                // its response reaches the CTA branch of onApiSuccess.
                postEndpoint(
                    GsonHolder.gson!!.fromJson(actionData.actionData, EndPointData::class.java),
                    "app_mode_popup_cta_click"
                )
            } else {
                // Action data and tracking params are passed on as JSON strings.
                redirectionEvent.value = RedirectionController.RedirectionRequest(
                    actionData.actionType,
                    actionData.actionData.toJsonString(),
                    trackingParams = actionData.trackingParams.toJsonString()
                )
            }
        }
    }

    /**
     * Calls the endpoint the CTA carries with its body; [source] names the request to
     * onApiSuccess/onApiError. A failure is shown as an error.
     */
    fun postEndpoint(data: EndPointData?, source: String) {
        // Without an endpoint, no request is launched.
        val endpoint = data?.endpoint ?: return
        viewModelScope.launch(dispatcher) {
            // A missing body falls back to a bare Any() so that PUT and POST always get a non-null
            // body.
            val body = data.body ?: Any()
            // The method is matched case-insensitively, so "put" calls rawPut; a null or unlisted
            // method falls through to rawPost.
            val result = when (data.method?.uppercase()) {
                "GET" -> repository.rawGet(endpoint)
                "PUT" -> repository.rawPut(endpoint, body = body)
                "DELETE" -> repository.rawDelete(endpoint)
                else -> repository.rawPost(endpoint, body = body)
            }
            // The result is a pair: a non-null second goes to onApiError and errorEvent; otherwise
            // the raw first string is parsed, and a non-object or unparseable body reaches
            // onApiSuccess as null.
            val error = result.second
            if (error != null) {
                onApiError(error, source)
                errorEvent.value = error
            } else {
                onApiSuccess(
                    result.first?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() },
                    source
                )
            }
        }
    }
}
