/*
 * Reports a finished Facebook login by calling the handler's onLoginSuccess with FACEBOOK, the
 * details and the possibly null API response.
 */
package com.zomato.loginkit.oauth

import com.zomato.loginkit.LoginType
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.OauthApiResponse

internal class OauthFacebookLoginStep(
    private val helper: BaseOauthLoginHandler<*>,
    private val details: LoginDetails,
    private val response: OauthApiResponse?
) : Function0<Unit> {

    override fun invoke() {
        helper.onLoginSuccess(LoginType.FACEBOOK, details, response)
    }
}
