/*
 * Handles the result of an HPLoginTask started from HpPasswordFragment. On success it stores the
 * token and outlet id, then either follows the action sent by the server or clears the task and
 * opens HOME, passing on the "data" parcelable from the fragment arguments. On failure it shows
 * the server toast and, for a wrong password, an inline error.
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

class FragmentLoginResultHandler(private val f: HpPasswordFragment) :
    (HPLoginTask, HPLoginTask.LoginResult) -> Unit {
    override fun invoke(task: HPLoginTask, result: HPLoginTask.LoginResult) {
        if (result.success) {
            // token!! throws if a successful result carries no token.
            saveAuthToken(result.token!!)
            clearSession()
            // With no response JSON the handler stops after saving the token, and no redirect
            // happens.
            result.responseJson?.let {
                val loginResponse = GsonHolder.gson.fromJson(it, LoginPOJO::class.java)
                val response = loginResponse.response

                saveOutletId(response?.outletId)

                val action = response?.action
                if (action?.actionType != null) {
                    RedirectionController.handleFragmentAction(
                        f,
                        RedirectionController.RedirectionRequest(
                            action.actionType,
                            JsonUtils.toJsonString(action.actionData),
                            arrayOf(),
                            JsonUtils.toJsonString(action.trackingParams)
                        )
                    )
                } else {
                    val bundle = Bundle()
                    val firebaseData : FireBaseData? = f.arguments?.getParcelable("data")

                    bundle.putParcelable("data", if (firebaseData is FireBaseData) firebaseData else null)
                    // finishAffinity closes this activity and those below it in the task before
                    // HOME is opened.
                    f.requireActivity().finishAffinity()
                    RedirectionController.handleFragmentAction(
                        f,
                        RedirectionController.RedirectionRequest(
                            "HOME",
                            args = arrayOf(bundle)
                        )
                    )
                }
            }
        } else {
            result.error?.error?.toast?.let {
                f.showToast(it)
            }
            // Only INVALID_PASSWORD_ERROR shows its message under the field; other error codes get
            // just the toast.
            if (result.error?.error?.errorCode == "INVALID_PASSWORD_ERROR") {
                result.error.error.message?.let {
                    f.showError(it)
                }
            }
        }
    }
}
