package com.elsavo.app.v2.utilities

import android.app.Activity
import android.content.Intent
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.login.HpLoginActivity
import com.elsavo.network.ApiServiceFactory
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Ends the module's session: tells the server through the logout endpoint, then hands the answer
 * to the caller's callback, which decides whether the local session is cleared. Without an
 * activity only the local session can be ended; the login screen is opened from the activity.
 */
class HPLogoutTask(private val activity: Activity? = null) {

    /** The server's answer to the logout request: its success flag and message. */
    data class LogoutResponse(val success: Boolean, val message: String?)

    /**
     * The request runs off the main thread; the callback is called on the main thread with the
     * outcome. A failed request is reported as unsuccessful, never thrown.
     */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    fun execute(callback: (HPLogoutTask, LogoutResponse) -> Unit = LogoutTaskCallback) {
        GlobalScope.launch(Dispatchers.Main) {
            val response = withContext(Dispatchers.IO) {
                try {
                    val result = ApiServiceFactory.apiService.post(
                        NetworkConstants.Endpoints.LOGOUT, HashMap(), HashMap<String, Any?>(), HashMap()
                    )
                    if (result.isSuccessful) {
                        val body = result.body()
                        val message = if (body != null && body.isJsonObject) {
                            body.asJsonObject.get("Message")?.takeIf { it.isJsonPrimitive }?.asString
                        } else null
                        LogoutResponse(true, message)
                    } else {
                        val error = result.errorBody()?.string()?.let {
                            try {
                                GsonHolder.gson.fromJson(it, HPError::class.java)
                            } catch (e: Exception) {
                                null
                            }
                        }
                        LogoutResponse(false, error?.error?.toast?.text)
                    }
                } catch (e: Exception) {
                    LogoutResponse(false, e.message)
                }
            }
            callback(this@HPLogoutTask, response)
        }
    }

    /** Clears the local session and then completes the logout. */
    fun logout() {
        clearSession()
        onLogoutComplete(this)
    }

    /** Clears the local session; the caller completes the logout. */
    fun performLogout() {
        clearSession()
    }

    /**
     * Forgets the signed-in user and everything the module keeps in its preferences.
     */
    fun clearSession() {
        SignedInUserCache.signedInUserResponse = null
        WApplication.sharedPreferences.edit().clear().apply()
    }

    /**
     * Opens the login screen, which shows the message as a toast, in place of the current
     * screens.
     */
    fun showMessage(message: String?) {
        openLogin(message)
    }

    private fun openLogin(message: String?) {
        val activity = activity ?: return
        val intent = Intent(activity, HpLoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        if (message != null) intent.putExtra("logoutMsg", message)
        activity.startActivity(intent)
        activity.finish()
    }

    companion object {
        /** Completes a logout whose session has been cleared: the login screen takes over. */
        @JvmStatic
        fun onLogoutComplete(task: HPLogoutTask) {
            task.openLogin(null)
        }
    }
}
