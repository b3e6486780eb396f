/*
 * Hands each redirection request unchanged to RedirectionController, together with the login
 * activity.
 */
package com.elsavo.app.v2.login

import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.notification.utilities.RedirectionController.RedirectionRequest

class LoginRedirectHandler(private val loginActivity: HpLoginActivity) :
    Function1<RedirectionRequest, Unit> {
    override fun invoke(redirectionData: RedirectionRequest) {
        RedirectionController.handleActivityAction(loginActivity, redirectionData)
    }
}
