/*
 * Shows each toast on the login activity; a null toast is passed on as is.
 */
package com.elsavo.app.v2.login

import com.elsavo.app.hpuikit.HPToastPOJO

class LoginToastHandler(private val loginActivity: HpLoginActivity) :
    Function1<HPToastPOJO?, Unit> {
    override fun invoke(toast: HPToastPOJO?) {
        loginActivity.showToast(toast)
    }
}
