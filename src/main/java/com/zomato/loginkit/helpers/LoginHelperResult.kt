package com.zomato.loginkit.helpers

import android.app.Activity
import com.zomato.loginkit.callbacks.GoogleLoginCallbacks

/**
 * The Google sign-in helper of a login screen: the activity that shows the sign-in and receives its
 * result, and the callbacks that result is handed to.
 */
class LoginHelperResult(val activity: Activity) {
    var callback: GoogleLoginCallbacks? = null

    /**
     * Starts the Google sign-in on the activity; the login screen hands its result (request code
     * GOOGLE_SIGN_IN_REQUEST_CODE) to [callback].
     */
    fun login(callback: GoogleLoginCallbacks) {
        this.callback = callback
        val options = com.google.android.gms.auth.api.signin.GoogleSignInOptions.Builder(
            com.google.android.gms.auth.api.signin.GoogleSignInOptions.DEFAULT_SIGN_IN
        ).apply {
            com.zomato.loginkit.LoginKitManager.googleClientId?.let { requestIdToken(it) }
            requestEmail()
        }.build()
        val client = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(activity, options)
        activity.startActivityForResult(client.signInIntent, GOOGLE_SIGN_IN_REQUEST_CODE)
    }

    /** The same sign-in, for a flow whose result goes to another callback (linking an account). */
    fun onResult(callback: GoogleLoginCallbacks) = login(callback)

    companion object {
        const val GOOGLE_SIGN_IN_REQUEST_CODE = 36865
    }
}
