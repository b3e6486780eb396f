package com.application.services.partner

import com.zomato.loginkit.LoginType
import com.zomato.loginkit.model.FailureData
import com.zomato.loginkit.model.LoginDetails

/**
 * The login screen's side of a login-kit login (see MerchantAuthLoginStatus): started, succeeded
 * with the user's details, failed, or cancelled.
 */
interface LoginCallback {
    fun onLoginStart(loginType: LoginType)

    fun onLoginSuccess(loginType: LoginType, loginDetails: LoginDetails)

    fun onLoginFailure(loginType: LoginType, failureData: FailureData)

    fun onLoginCancel(loginType: LoginType)
}
