/*
 * Posts the four password fields as a raw body and then dismisses the progress dialog opened by
 * the submit click. A non-null first result value counts as success and triggers a logout that
 * uses PasswordChangeLogoutCallback. Otherwise the second value is shown as an error.
 */
package com.elsavo.app.user

import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.utilities.HPLogoutTask
import com.elsavo.network.NetworkConstants

suspend fun ChangePasswordActivity.updatePassword(
    oldPass: String,
    newPass: String,
    confirmPass: String,
    phoneNumber: String
) {
    val params = HashMap<String, String?>()
    params["OldPassword"] = oldPass
    params["NewPassword"] = newPass
    params["ConfirmedPassword"] = confirmPass
    params["PhoneNumber"] = phoneNumber

    val result =
        BaseHPRepository().rawPost(NetworkConstants.Endpoints.CHANGE_PASSWORD, body = params)

    getProgressDialog().dismiss()

    when {
        result.first != null -> {
            HPLogoutTask(this).execute(PasswordChangeLogoutCallback)
        }
        else -> showError(result.second)
    }
}
