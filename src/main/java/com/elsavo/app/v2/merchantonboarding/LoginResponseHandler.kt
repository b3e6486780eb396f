/*
 * Handles the merchant login result for a MerchantTCFragment. On success it saves the returned
 * token, stores the outlet id from the response JSON, clears user data and tracks a success event.
 * On failure it logs out any active session and posts the error message to loginError.
 */
package com.elsavo.app.v2.merchantonboarding

import com.elsavo.app.v2.utilities.HPLoginTask
import com.elsavo.app.v2.utilities.HPLogoutTask
import com.elsavo.app.v2.utilities.clearUserData
import com.elsavo.app.v2.utilities.isLoggedIn
import com.elsavo.app.v2.utilities.saveAccessToken

/**
 * Lambda handler for login API response
 */
class LoginResponseHandler(
    private val fragment: MerchantTCFragment,
) : (HPLoginTask, HPLoginTask.LoginResult) -> Unit {

    override fun invoke(hpLoginTask: HPLoginTask, loginResponse: HPLoginTask.LoginResult) {
        with(fragment) {
            if (loginResponse.success) {
                // Success - save access token
                val token = loginResponse.token
                // A successful result must carry a token, because the !! throws otherwise.
                saveAccessToken(token!!)
                viewModel.storeOutletIdFromJson(loginResponse.responseJson)
                //clear the user data
                clearUserData()
                viewModel.errorMessage.value = loginResponse.responseJson

                viewModel.trackEvent("hp_partner_login_success")
            } else {
                // Error - logout and show error message
                if (isLoggedIn)
                    HPLogoutTask().logout()

                viewModel.loginError.value = loginResponse.errorMessage
            }
        }
    }
}
