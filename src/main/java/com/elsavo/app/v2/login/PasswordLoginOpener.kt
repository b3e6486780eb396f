package com.elsavo.app.v2.login

import android.content.Intent

/**
 * Opens the password login for the phone number entered on the login screen ("PhoneNumber", as
 * the password screen reads it), for request code 1, whose result the login screen handles.
 */
class PasswordLoginOpener(private val loginActivity: HpLoginActivity) :
    Function1<String, Unit> {
    override fun invoke(phone: String) {
        val intent = Intent(loginActivity, HpPasswordActivity::class.java)
        intent.putExtra("PhoneNumber", phone)
        loginActivity.startActivityForResult(intent, 1)
    }
}
