/*
 * Logs in from HpPasswordActivity with a phone number and password pair, running HPLoginTask and
 * handling its result inline. The success path matches FragmentLoginResultHandler, but it
 * redirects through handleActivityAction and takes the "data" parcelable from the activity intent.
 * A failure only shows the server toast, with no inline password error.
 */
package com.elsavo.app.v2.login

import android.os.Bundle
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.FireBaseData
import com.elsavo.app.v2.beans.LoginPOJO
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPLoginTask
import com.elsavo.app.v2.utilities.clearSession
import com.elsavo.app.v2.utilities.saveAuthToken
import com.elsavo.app.v2.utilities.saveOutletId
import com.elsavo.network.GsonHolder

class LoginSubmitAction(private val activity: HpPasswordActivity) :
    (Pair<String, String>) -> Unit {
    override fun invoke(credentials: Pair<String, String>) {
        val (phoneNumber, password) = credentials
        // If either value is blank, no request is made and nothing is shown to the user.
        if (phoneNumber.isNotBlank() && password.isNotBlank()) {
            HPLoginTask(activity).login(phoneNumber, password) { task, result ->
                if (result.success) {
                    // token!! throws if a successful result has no token.
                    saveAuthToken(result.token!!)
                    clearSession()
                    // Without response JSON nothing follows the token save, so the screen stays as
                    // it is.
                    result.responseJson?.let {
                        val loginResponse = GsonHolder.gson.fromJson(it, LoginPOJO::class.java)
                        val response = loginResponse.response
                        saveOutletId(response?.outletId)

                        val action = response?.action
                        // An action sent by the server takes precedence; its data and tracking
                        // params are serialized again to JSON strings for the request.
                        if (action?.actionType != null) {
                            RedirectionController.handleActivityAction(
                                activity,
                                RedirectionController.RedirectionRequest(
                                    action.actionType,
                                    JsonUtils.toJsonString(action.actionData),
                                    arrayOf(),
                                    JsonUtils.toJsonString(action.trackingParams)
                                )
                            )
                        } else {
                            val bundle = Bundle()

                            val firebaseData: FireBaseData? = activity.intent?.getParcelableExtra("data")

                            // The is check passes null on when the extra is missing, so HOME
                            // always gets a bundle with a "data" key.
                            bundle.putParcelable("data", if (firebaseData is FireBaseData) firebaseData else null)
                            activity.finishAffinity()
                            RedirectionController.handleActivityAction(
                                activity,
                                RedirectionController.RedirectionRequest(
                                    "HOME",
                                    args = arrayOf(bundle)
                                )
                            )
                        }
                    }
                } else {
                    result.error?.error?.toast?.let {
                        activity.showToast(it)
                    }
                }
            }
        }
    }
}
