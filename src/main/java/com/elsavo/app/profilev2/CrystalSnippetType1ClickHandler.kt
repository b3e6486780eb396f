package com.elsavo.app.profilev2

import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.LoginPOJO
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPLoginTask
import com.elsavo.app.v2.utilities.clearUserData
import com.elsavo.app.v2.utilities.saveOutletId
import com.elsavo.app.v2.utilities.saveToken
import com.elsavo.network.GsonHolder

/**
 * Result of the sign-in the OTP screen starts: on success the token is kept and the user goes where
 * the server's action points (home without one); on failure the error's toast and, for a wrong
 * OTP, its message under the OTP boxes.
 */
class CrystalSnippetType1ClickHandler(val fragment: HPValidateOTPFragment) :
    (HPLoginTask, HPLoginTask.LoginResult) -> Unit {
    override fun invoke(task: HPLoginTask, result: HPLoginTask.LoginResult) {
        if (!result.success) {
            fragment.showToast(result.error?.error?.toast)
            if (result.error?.error?.code == "INVALID_PHONE_OTP_ERROR") {
                fragment.viewModel.showInvalidOtpError(result.error.error)
            }
            return
        }
        saveToken(result.token!!)
        clearUserData()
        val response = result.responseBody?.let { GsonHolder.getGson().fromJson(it, LoginPOJO::class.java) }?.response
        saveOutletId(response?.outletId)
        val action = response?.action
        val request = if (action?.actionType != null) {
            RedirectionController.RedirectionRequest(
                action.actionType,
                JsonUtils.toJsonString(action.actionData),
                emptyArray(),
                JsonUtils.toJsonString(action.trackingParams)
            )
        } else {
            RedirectionController.RedirectionRequest("HOME")
        }
        RedirectionController.handleFragmentAction(fragment, request)
        if (action?.actionType == null) fragment.activity?.finish()
    }
}
