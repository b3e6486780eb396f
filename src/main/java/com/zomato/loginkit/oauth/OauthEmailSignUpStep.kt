/*
 * Reports a finished email sign-up through onLoginSuccess with EMAIL_SIGN_UP. It passes a second
 * LoginDetails where the other login steps pass an API response.
 */
package com.zomato.loginkit.oauth

import com.zomato.loginkit.LoginType
import com.zomato.loginkit.model.LoginDetails

internal class OauthEmailSignUpStep(
    private val helper: BaseOauthLoginHandler<*>,
    private val details: LoginDetails,
    private val signUpDetails: LoginDetails
) : Function0<Unit> {

    override fun invoke() {
        helper.onLoginSuccess(LoginType.EMAIL_SIGN_UP, details, signUpDetails)
    }
}
