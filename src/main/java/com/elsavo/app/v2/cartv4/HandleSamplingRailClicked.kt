package com.elsavo.app.v2.cartv4

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.PopupPOJO
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.notification.utilities.PopupActionHandler
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.headersToMap
import com.elsavo.network.ApiServiceFactory
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants

/**
 * Fetches the popup for the clicked sampling rail and emits it as a popup action;
 * on failure the error's toast is emitted instead.
 */
suspend fun HPCartV4VM.handleSamplingRailClicked(railId: String) {
    
    // Step 1: Show the loader
    deleteCartEvent.setValue(true) 
    // The flag on deleteCartEvent is raised before showLoader and lowered only after the request
    // resolves, so it stays true for the whole network call.
    this.showLoader()
    
    // Step 2: Prepare the endpoint
    val url = NetworkConstants.Endpoints.baseUrl + railId
    val params = HashMap<String, Any>()
    
    // Every outcome, including a thrown exception, is folded into one HPResponse so the logging
    // and loader-hiding steps below run on all paths.
    val response = try {
        // Step 3: Send the GET request
        val raw = ApiServiceFactory.apiService.get(url, params, HashMap())
        
        if (raw.isSuccessful) {
            // Step 4: Re-serialize the body and parse it as a PopupPOJO
            if (GsonHolder.gson == null) GsonHolder.gson = Gson()
            val gson = GsonHolder.gson!!
            // The body is serialized back to JSON and parsed again so that whatever type the
            // generic service returned becomes a PopupPOJO; a parse failure yields null data
            // rather than an error.
            val bodyJson = gson.toJson(raw.body())
            val data = try {
                if (GsonHolder.gson == null) GsonHolder.gson = Gson()
                GsonHolder.gson!!.fromJson<PopupPOJO>(
                    bodyJson,
                    object : TypeToken<PopupPOJO>() {}.type
                )
            } catch (e: Exception) { e.printStackTrace(); null }
            
            HPResponse<Any>(data, null, raw.headers().headersToMap())
        } else {
            // Step 5: Build the error from the error body, or an empty one
            val optionalErrorBodyJson = raw.errorBody()?.string()
            // With no error body an empty HPError is used, so the HTTP code and url are still
            // recorded.
            val err = (optionalErrorBodyJson?.let {
                if (GsonHolder.gson == null) GsonHolder.gson = Gson()
                GsonHolder.gson!!.fromJson(it, HPError::class.java)
            } ?: HPError()).apply {
                errorCode = NetworkErrorMapper.errorCodeOf(raw.code())
                requestType = url
                errorCodeInt = raw.code()
            }
            HPResponse<Any>(null, err, raw.headers().headersToMap())
        }
    } catch (e: Exception) {
        // Exceptions carry no response, so headers are null here.
        HPResponse<Any>(null, NetworkErrorMapper.errorFor(url, e), null)
    }

    NetworkErrorMapper.logError(response.error, url)

    // Step 6: Hide the loader
    deleteCartEvent.setValue(false)

    // Step 7: On failure, show the error's toast
    if (!response.isSuccess) {
        // Failures without a toast in the error end silently.
        response.error?.error?.toast?.let { toastEvent.setValue(it) }
        return
    }

    // Step 8: Emit the popup action
    val data = response.data as PopupPOJO? ?: return
    val responseAction = data.response ?: return
    val action = PopupActionHandler.createPopupAction(responseAction)
    action?.let { popupActionEvent.setValue(it) }
}
