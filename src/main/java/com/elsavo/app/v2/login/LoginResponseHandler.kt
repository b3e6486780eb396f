/*
 * Handles the outcome of a login request. On success it stores the token, clears stored user data,
 * parses the response body into LoginPOJO and saves the outlet id. It then redirects either to the
 * action the server sent or to HOME, passing on any referral data from the launching intent. On
 * failure it shows the error's toast, and for an INVALID_PASSWORD_ERROR code also shows the error
 * message on screen.
 */
package com.elsavo.app.v2.login

import android.os.Bundle
import com.google.gson.Gson
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.FireBaseData
import com.elsavo.app.v2.beans.LoginPOJO
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.notification.utilities.RedirectionController.RedirectionRequest
import com.elsavo.app.v2.utilities.HPLoginTask
import com.elsavo.app.v2.utilities.clearUserData
import com.elsavo.app.v2.utilities.saveOutletId
import com.elsavo.app.v2.utilities.saveToken
import com.elsavo.network.GsonHolder

class LoginResponseHandler(private val activity: HpLoginActivity) :
    Function2<HPLoginTask, HPLoginTask.LoginResult, Unit> {
    override fun invoke(hpLoginTask: HPLoginTask, loginResponse: HPLoginTask.LoginResult) {
        if (loginResponse.success) {
            // A successful result must carry a token; with a null one, !! throws here before
            // anything is saved.
            saveToken(loginResponse.token!!)
            clearUserData()
            // With no response body nothing is parsed or redirected, and the activity stays open.
            loginResponse.responseBody?.let { body ->
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                val pojo = GsonHolder.gson!!.fromJson(body, LoginPOJO::class.java)
                val actionData = pojo.response
                saveOutletId(actionData?.outletId)
                val action = actionData?.action
                val redirectionType = action?.actionType
                // The server action is followed only when both the action and its type are
                // present; its data and tracking params are turned back into JSON strings.
                if (action != null && redirectionType != null) {
                    val redirectionData = RedirectionRequest(
                        redirectionType,
                        JsonUtils.toJsonString(action.actionData),
                        emptyArray(),
                        JsonUtils.toJsonString(action.trackingParams),
                    )
                    RedirectionController.handleActivityAction(activity, redirectionData)
                } else {
                    val args = Bundle()
                    val referralData = activity.intent?.getParcelableExtra<FireBaseData>("data")
                    args.putParcelable("data", referralData)
                    RedirectionController.handleActivityAction(
                        activity,
                        RedirectionRequest(
                            "HOME", args = arrayOf<Any>(
                                args
                            )
                        )
                    )
                    // Only this HOME branch finishes the login activity; the server-action branch
                    // leaves it open.
                    activity.finish()
                }
            }
        } else {
            loginResponse.error?.error?.toast?.let {
                activity.showToast(it)
            }
            // Any other error code gets only the toast, if there is one.
            if (loginResponse.error?.error?.code == "INVALID_PASSWORD_ERROR") {
                loginResponse.error?.error?.message?.let { activity.showError(it) }
            }
        }
    }
}
