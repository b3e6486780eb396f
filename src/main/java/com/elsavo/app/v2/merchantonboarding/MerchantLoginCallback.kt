/*
 * Handles a partner login result: success saves the token and the response's outlet id, clears the
 * stored user and fires login completion with a null value plus analytics; failure logs out any
 * active session and posts the error.
 */
package com.elsavo.app.v2.merchantonboarding

import com.elsavo.app.v2.utilities.HPLoginTask
import com.elsavo.app.v2.utilities.HPLogoutTask
import com.elsavo.app.v2.utilities.clearUser
import com.elsavo.app.v2.utilities.isLoggedIn
import com.elsavo.app.v2.utilities.saveAuthToken

internal class MerchantLoginCallback(
    private val fragment: MerchantTCFragment
) : (HPLoginTask, HPLoginTask.LoginResult) -> Unit {
    override fun invoke(
        hpLoginTask: HPLoginTask,
        loginResponse: HPLoginTask.LoginResult
    ) {
        if (loginResponse.isSuccess) {
            // A successful result must carry a token, or the !! throws.
            saveAuthToken(loginResponse.token!!)
            fragment.viewModel.storeOutletIdFromJson(loginResponse.json)
            clearUser()
            fragment.viewModel.loginCompleted.setValue(null)
            fragment.viewModel.trackEvent("hp_partner_login_success")
        } else {
            if (isLoggedIn) {
                HPLogoutTask().execute()
            }
            fragment.viewModel.errorEvent.setValue(loginResponse.error)
        }
    }
}
