/*
 * Posts the user's terms decision to the server and reacts to the reply. A JSON body with a
 * non-null response field sends the user home, and a parse failure shows an internet or generic
 * error toast depending on the exception and connectivity. When there is no body, the repository's
 * error is shown. The loading tracker is hidden before any of these, so it closes whichever way
 * the call ends.
 */
package com.elsavo.app.onboarding

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.elsavo.app.hpuikit.CustomToast
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.model.NetworkChangeReceiver
import com.elsavo.app.v2.beans.TNCSubmissionRequest
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import com.application.services.partner.R
import java.net.SocketTimeoutException
import java.net.UnknownHostException

suspend fun submitTNCAcceptance(activity: TnCActivity, tncId : Int) {

    val url = NetworkConstants.Endpoints.SUBMIT_TNC
    val request = TNCSubmissionRequest(tncId)
    val (responseString, error) = BaseHPRepository().rawPost(url, body = request)
    activity.flashSaleTracker?.hide()

    if (responseString != null) {

        try {
            // Creates the shared Gson once if none exists yet; later callers reuse it.
            if (GsonHolder.gson == null) {
                GsonHolder.gson = Gson()
            }
            val gson = GsonHolder.gson!!
            val o = gson.fromJson(responseString, JsonObject::class.java)
            if(o != null){
                val resultObject: JsonElement? = o["response"]
                // A missing or JSON-null response leaves the user on the terms screen with no
                // message.
                if (resultObject != null && resultObject !is JsonNull) {
                    TnCActivity.navigateHome(activity)
                }
            }

        } catch (exception: Exception) {
            // the error handling requires the root view to be set up
            activity.rootView
            if (exception is UnknownHostException || exception is SocketTimeoutException) {
                CustomToast(activity).showToast(HPToastPOJO(activity.resources.getString(R.string.internet_error)))
            } else {
                // Other exceptions still count as network trouble when the receiver reports no
                // connection.
                if(!NetworkChangeReceiver.isConnected){
                    CustomToast(activity).showToast(HPToastPOJO(activity.resources.getString(R.string.internet_error)))
                } else {
                    CustomToast(activity).showToast(HPToastPOJO(activity.resources.getString(R.string.error_occurred)))
                }
            }
        }

    } else {
        activity.showError(error)
    }
}
