/*
 * Posts the entered pincode to the pincode endpoint and shows a loader the whole time. On a reply
 * that carries a message, it shows that message as a toast, waits half a second and closes the
 * popup.
 */
package com.elsavo.app.v2.popup

import com.google.gson.Gson
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.beans.SuccessPOJO
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.delay

suspend fun SubmitPincodeCoroutine(activity: HPPincodePopupActivity, pincode: String) {
    HPPincodePopupActivity.toggleLoader(activity, true)
    val result = activity.repository.rawPost(
        NetworkConstants.Endpoints.pincodeEndpoint,
        body = HashMap<String, String>().apply {put("Pincode", pincode)})
    val first: String? = result.first
    // A null body means the call failed, and the second element of the pair is handed to
    // showError.
    if (first == null) {
        activity.showError(result.second)
    } else {
        // The shared Gson instance is created on first use if it does not exist yet.
        if (GsonHolder.gson == null) {
            GsonHolder.gson = Gson()
        }
        val successPOJO: SuccessPOJO? = GsonHolder.gson!!.fromJson(first, SuccessPOJO::class.java)
        val message = successPOJO?.response?.message
        // If the reply has no message, or a blank one, the popup stays open and only the loader is
        // hidden.
        if (!message.isNullOrBlank()) {
            activity.showToast(HPToastPOJO(message))
            delay(500L)
            HPPincodePopupActivity.closePopup(activity)
        }
    }
    HPPincodePopupActivity.toggleLoader(activity, false)
}
