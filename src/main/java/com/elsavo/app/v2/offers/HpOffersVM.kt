/*
 * Drives an offers screen: onArgsReceived pulls an endpoint out of the screen's JSON arguments,
 * resume fetches that page and posts its sections as widget configs, and handleAction routes offer
 * taps. resume needs the arguments read first, since it does nothing while offerEndpoint is null.
 * Both network paths run on viewModelScope with the shared dispatcher.
 */
package com.elsavo.app.v2.offers

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.toJson
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.base.curateWidgets
import com.elsavo.app.v2.beans.OffersPageResponse
import com.elsavo.network.NetworkConstants
import com.zomato.commons.common.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.network.fromJson
import kotlinx.coroutines.launch

class HpOffersVM(app:Application):BaseHPVM<BaseHPRepository,BaseHPInteractor>(app) {

    /**
     * Receives the widgets built from the page's sections on each successful resume.
     */
    val widgetConfigs = SingleLiveEvent<List<HPWidgetConfig>>()

    var offerEndpoint:String? = null

    override fun handleAction(value: Any?, action: String) {
        when(action){
            "action_on_offer_click"->{
                val cta = value as? CTA
                // Only offer taps whose CTA action is the bottom-sheet type do anything; other
                // offer taps, or values that are not a CTA, are dropped rather than passed to
                // super.
                if(cta?.action?.actionType == "OFFER_DETAILS_BOTTOM_SHEET"){
                    val data = cta?.action?.actionData.toJson()
                    // The action data is serialised back to JSON so its Endpoint member can be
                    // read as a string.
                    val endpoint = data.fromJson<JsonObject>()?.get("Endpoint")?.asString

                    viewModelScope.launch(dispatcher,block = HandleOfferClickCoroutine(this,endpoint))
                }
            }
            else->super.handleAction(value, action)
        }
    }
    init {
        repository = BaseHPRepository()
        interactor = BaseHPInteractor()
    }

    override fun onArgsReceived(bundle: Bundle?) {
        super.onArgsReceived(bundle)
        // The arguments hold a JSON string under this key, and only its Endpoint member is kept.
        offerEndpoint = bundle?.getString("hp_offers_fragment_data_key").fromJson<JsonObject>()?.get("Endpoint")?.asString

    }

    /** The offer-details popups that offer taps open (HandleOfferClickCoroutine posts them). */
    val notificationEvent get() = popupActionEvent

    /** The screen's arguments are read as [onArgsReceived] reads them. */
    override fun onInitialize(bundle: Bundle?) = onArgsReceived(bundle)

    /**
     * Loads the offers page at [offerEndpoint] (relative to the base URL) and posts its sections
     * as widgets; a failed read posts its error.
     */
    fun resume() {
        val endpoint = offerEndpoint ?: return
        viewModelScope.launch(dispatcher) {
            loadingLiveData.value = true
            val response = repository.getAs(NetworkConstants.BASE_URL + endpoint, OffersPageResponse::class.java)
            loadingLiveData.value = false
            val data = response.data
            // A response without data leaves widgetConfigs untouched, and its error is posted only
            // when one is present.
            if (data == null) {
                response.error?.let { errorEvent.value = it }
                return@launch
            }
            widgetConfigs.value = interactor.curateWidgets(data.sections, null, this@HpOffersVM)
        }
    }
}
