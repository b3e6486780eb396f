package com.zomato.loginkit.helpers

import android.app.Activity
import com.zomato.loginkit.callbacks.GoogleLoginCallbacks

/**
 * The Google sign-in helper of a login screen: the activity that shows the sign-in and receives its
 * result, and the callbacks that result is handed to.
 */
class LoginHelperResult(val activity: Activity) {
    var callback: GoogleLoginCallbacks? = null
}
