package com.zomato.loginkit

import android.app.Dialog
import com.zomato.loginkit.helpers.GoogleLoginData
import com.zomato.loginkit.model.FailureData
import com.zomato.loginkit.model.LoginDetails

/**
 * Receives the outcome of a login flow run by a login helper and lets the helper start a Google
 * login or show a dialog on the client's screen.
 */
interface LoginStatusListener {
    fun onLoginDetails(loginType: LoginType?, loginDetails: LoginDetails)

    fun onLoginResponse(loginType: LoginType?, failureData: FailureData?)

    fun onLoginError(loginType: LoginType?)

    fun onLoginCancelled(loginType: LoginType?)

    fun showDialog(dialog: Dialog)

    fun requestLogin(googleLoginData: GoogleLoginData?)

    fun loginWithHash(hash: String, googleLoginData: GoogleLoginData?)
}
