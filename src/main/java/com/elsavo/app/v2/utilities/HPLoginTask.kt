package com.elsavo.app.v2.utilities

import android.app.Activity
import com.elsavo.network.ApiServiceFactory
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Signs the user in to the module: posts the credentials to a login endpoint and hands the
 * outcome (the session token from the response headers, the response body, or the server's error)
 * to the caller's callback on the main thread. Storing the token is the callback's part.
 */
class HPLoginTask(private val activity: Activity? = null) {

    /** The outcome of one login request. */
    data class LoginResult(
        val success: Boolean,
        val token: String? = null,
        val responseJson: String? = null,
        val error: HPError? = null
    ) {
        val isSuccess: Boolean
            get() = success

        val responseBody: String?
            get() = responseJson

        val json: String?
            get() = responseJson

        /** The server's message for a failed login. */
        val errorMessage: String?
            get() = error?.error?.message
    }

    /** Logs in with a phone number and password. */
    fun login(
        phoneNo: String,
        password: String,
        networkCallBack: (HPLoginTask, LoginResult) -> Unit
    ) = login(
        true,
        NetworkConstants.Endpoints.LOGIN,
        hashMapOf("PhoneNumber" to phoneNo, "Password" to password),
        null,
        networkCallBack
    )

    /**
     * Posts [params] to [endpoint] (in the body when [paramsInBody], else as the query) with the
     * extra [headers]. A failed request is reported as an unsuccessful result, never thrown.
     */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    fun login(
        paramsInBody: Boolean,
        endpoint: String,
        params: HashMap<String, Any>,
        headers: Map<String, String>?,
        callback: (HPLoginTask, LoginResult) -> Unit
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                try {
                    val response = ApiServiceFactory.apiService.post(
                        endpoint,
                        if (paramsInBody) HashMap() else HashMap<String, Any?>(params),
                        if (paramsInBody) params else HashMap<String, Any?>(),
                        headers ?: HashMap()
                    )
                    if (response.isSuccessful) {
                        LoginResult(
                            success = true,
                            token = response.headers()[TOKEN_HEADER],
                            responseJson = GsonHolder.getGson().toJson(response.body())
                        )
                    } else {
                        val error = response.errorBody()?.string()?.let {
                            try {
                                GsonHolder.getGson().fromJson(it, HPError::class.java)
                            } catch (e: Exception) {
                                null
                            }
                        } ?: HPError()
                        error.errorCodeInt = response.code()
                        LoginResult(success = false, error = error)
                    }
                } catch (e: Exception) {
                    LoginResult(success = false, error = HPError())
                }
            }
            if (activity?.isFinishing != true) callback(this@HPLoginTask, result)
        }
    }

    /** [login] under the name the OTP screen calls it by. */
    fun execute(
        paramsInBody: Boolean,
        endpoint: String,
        params: HashMap<String, Any>,
        headers: Map<String, String>?,
        callback: (HPLoginTask, LoginResult) -> Unit
    ) = login(paramsInBody, endpoint, params, headers, callback)

    companion object {
        /** The response header that carries the session token. */
        const val TOKEN_HEADER = "Authorization"
    }
}
