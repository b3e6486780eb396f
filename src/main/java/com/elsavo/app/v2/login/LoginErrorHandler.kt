/*
 * Passes each error message unchanged to the activity's showError.
 */
package com.elsavo.app.v2.login

class LoginErrorHandler(private val loginActivity: HpLoginActivity) :
    Function1<String, Unit> {
    override fun invoke(message: String) {
        loginActivity.showError(message)
    }
}
