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

    /**
     * Receives the kit's OAuth analytics; none is set until the client app sets one.
     */
    var trackingListener: TrackingListener? = null

    /**
     * Reports the OAuth API outcomes of the login handlers to the tracking listener.
     */
    val oauthJumboEvent: OauthJumboEvent = OauthJumboEvent()

    /**
     * Builds the kit's own OAuth service, for clients that do not lend the kit their network client.
     */
    val clientRetrofitManager: ClientRetrofitManager = ClientRetrofitManager()

    /**
     * Sends the OAuth API outcomes of the login handlers to the tracking listener as flow events:
     * the handler is the flow, the other fields go in the events CSV.
     */
    class OauthJumboEvent {

        fun trackEvent(action: String, handler: String, label: String) {
            trackingListener?.trackOauthFlow(action, handler, label)
        }

        fun trackApiFailure(url: String, handler: String, action: String, statusCode: String, failureReason: String) {
            trackingListener?.trackOauthFlow(
                EVENT_API_FAILURE, handler, listOf(action, url, statusCode, failureReason).joinToString(",")
            )
        }

        fun trackErrorResponse(url: String, handler: String, action: String, statusCode: String, message: String) {
            trackingListener?.trackOauthFlow(
                EVENT_ERROR_RESPONSE, handler, listOf(action, url, statusCode, message).joinToString(",")
            )
        }

        companion object {
            const val EVENT_API_FAILURE = "oauth_api_failure"
            const val EVENT_ERROR_RESPONSE = "oauth_error_response"
        }
    }

    /**
     * The kit's own OAuth service, over a plain client without the app's interceptors, for
     * clients that do not lend the kit their network client. Built once and reused.
     */
    class ClientRetrofitManager {

        private var service: com.zomato.loginkit.oauth.OauthLoginService? = null

        fun createService(): com.zomato.loginkit.oauth.OauthLoginService =
            service ?: retrofit2.Retrofit.Builder()
                .apply {
                    // As the app's oauth service: the base URL is set only when configured.
                    com.zomato.commons.network.NetworkConfigHolder.getNetworkConfigAtTag(AUTH_TAG).oauthBaseUrl
                        ?.let { baseUrl(it) }
                }
                .client(okhttp3.OkHttpClient.Builder().followRedirects(true).build())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build()
                .create(com.zomato.loginkit.oauth.OauthLoginService::class.java)
                .also { service = it }

        companion object {
            const val AUTH_TAG = "AUTH"
        }
    }

    /**
     * The kit's session store, under the accessor names its helpers and client apps call.
     */
    object Session {
        fun getInstance(): LoginSession = session

        fun instance(): LoginSession = session

        fun config(): LoginSession = session
    }
}
