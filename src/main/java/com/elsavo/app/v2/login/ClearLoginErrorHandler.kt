/*
 * Hides the activity's error view, keeping its layout space, whatever text is passed in.
 */
package com.elsavo.app.v2.login

import android.text.Editable
import android.view.View

class ClearLoginErrorHandler(private val loginActivity: HpLoginActivity) :
    Function1<Editable?, Unit> {
    override fun invoke(editable: Editable?) {
        loginActivity.binding.errorView.visibility = View.INVISIBLE
    }
}
