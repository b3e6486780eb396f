package com.zomato.loginkit

import android.content.Context
import com.zomato.loginkit.oauth.LoginActionHandler
import java.util.HashMap

/**
 * Entry point of the login kit: holds the application context and the Google client id given at
 * init, and the hooks the client app plugs in.
 */
object LoginKitManager {

    /**
     * Client app side of the OAuth flow: stores its login state and supplies the request params.
     */
    interface ClientDelegate {
        fun setOauthEnabled(isEnabled: Boolean)

        fun getLoginChallenge(): String

        fun getLoginHelper(authLoginActions: AuthLoginActions): LoginActionHandler<*>

        fun getAuthParams(): HashMap<String, String>

        fun getTokenParams(code: String): HashMap<String, String>

        fun setLoginChallenge(loginChallenge: String)

        fun onOauthStart()

        fun onOauthEnd()

        fun clearLoginData()

        fun isLoggedIn(): Boolean

        fun getRedirectUri(): String

        fun isNetworkKitIntegrationEnabled(): Boolean

        fun isSuccessStatus(statusCode: Int): Boolean
    }

    /**
     * Receives the analytics events of the OAuth flow.
     */
    interface TrackingListener {
        fun trackOauthFlow(eventName: String, flow: String, eventsCsv: String)

        fun trackOauthValidationFail(flow: String, screen: String, clientId: String, userId: String, errorMessage: String)

        fun trackOauthFail(flow: String, stage: String, clientId: String, userId: String, errorMessage: String)
    }

    /**
     * Supplies the user agent the kit's network client sends.
     */
    interface UserAgentProvider {
        fun getUserAgent(): Any
    }

    lateinit var context: Context
        private set

    var googleClientId: String? = null
        private set

    private var clientDelegate: ClientDelegate? = null

    val session: LoginSession = LoginSession()

    fun init(context: Context, googleClientId: String) {
        this.context = context.applicationContext ?: context
        this.googleClientId = googleClientId
    }

    fun setClientDelegate(clientDelegate: ClientDelegate) {
        this.clientDelegate = clientDelegate
    }

    fun getClientDelegate(): ClientDelegate =
        checkNotNull(clientDelegate) { "LoginKitManager: no ClientDelegate set" }
}
