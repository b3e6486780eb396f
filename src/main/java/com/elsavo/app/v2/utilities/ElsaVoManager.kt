package com.elsavo.app.v2.utilities

import android.app.Activity
import kotlinx.coroutines.launch

/**
 * Entry point of the ordering module inside its host app: which app hosts it, in which state the
 * module is, and the host's callbacks for analytics and lifecycle events.
 */
object ElsaVoManager {

    /**
     * The module is active once its own user session is in place; before that it runs inside
     * the merchant app, inactive.
     */
    sealed class ManagerState {
        object ActiveManagerState : ManagerState()

        sealed class MxManagerState : ManagerState()

        object InactiveManagerState : MxManagerState()

        /**
         * A state the module is in while it is being changed over (an outlet switch waits for it
         * to pass); none of the states above is one.
         */
        interface PendingState
    }

    /** The app that hosts the module. */
    sealed class SourceApp {
        object Partner : SourceApp()

        object Consumer : SourceApp()
    }

    /** What a logout reports to its caller: the server's success flag and message. */
    data class LogoutResult(val success: Boolean, val message: String?) {
        /** [success] under the name the host's logout reads. */
        val isSuccess: Boolean get() = success

        /** [message] under the name the host's logout reads. */
        val errorMessage: String? get() = message
    }

    /** Whether the host's user is signed in to the module as a guest or with an account. */
    sealed class LoginState {
        object Guest : LoginState()

        object LoggedIn : LoginState()
    }

    /**
     * The data of a module deeplink's "data" parameter (JSON), as the host's landing screen turns it
     * into a notification click.
     */
    data class FireBaseDataDeepLink(
        @com.google.gson.annotations.SerializedName("notificationId") val notificationId: String? = null,
        @com.google.gson.annotations.SerializedName("actionType") val actionType: String? = null,
        @com.google.gson.annotations.SerializedName("actionData") val actionData: com.google.gson.JsonElement? = null,
        @com.google.gson.annotations.SerializedName("trackingParams") val trackingParams: com.google.gson.JsonElement? = null,
        @com.google.gson.annotations.SerializedName("OutletData") val outletInfo: com.google.gson.JsonElement? = null
    )

    /** Receives the module's analytics events on behalf of the host app. */
    interface EventListener {
        fun onEvent(event: AnalyticsTracker.AnalyticsEvent)

        fun getPartnerName(): String?
    }

    @JvmStatic
    var state: ManagerState = ManagerState.InactiveManagerState

    @JvmStatic
    var sourceApp: SourceApp? = null

    /** [state] under the name the host reads it by. */
    @JvmStatic
    val managerState: ManagerState
        get() = state

    /** The device's id as the module reports it to analytics (the Android id of this device). */
    @JvmStatic
    fun deviceId(): String = android.provider.Settings.Secure.getString(
        com.elsavo.app.model.WApplication.getInstance().contentResolver,
        android.provider.Settings.Secure.ANDROID_ID
    ).orEmpty()

    /** Whether the module is switched on for this host; the host also checks its own setting. */
    @JvmStatic
    var isEnabled: Boolean = true

    /** The module's data the host's landing tab hands over; cleared when the tab is left. */
    @JvmStatic
    var HYPER_PURE_DATA: Any? = null

    /** Guest until a user is signed in to the module. */
    @JvmStatic
    val loginState: LoginState
        get() = if (SignedInUserCache.signedInUserResponse != null) LoginState.LoggedIn else LoginState.Guest

    /** Whether the signed-in user has a phone number on the account. */
    @JvmStatic
    val isMobileNumberVerified: Boolean
        get() = !SignedInUserCache.signedInUserResponse?.user?.phoneNumber.isNullOrBlank()

    /** What the host's screens do with a CTA of the module (set when the home fragment attaches). */
    @JvmStatic
    var actionHandler: ((com.elsavo.app.hpuikit.models.CTAAction) -> Unit)? = null

    /** The host's callbacks ([eventCallback]), as the home fragment tells it that it attached. */
    @JvmStatic
    val client: AnalyticsLifecycleListener?
        get() = eventCallback

    /** Keeps the host's app id and push token for the module ("app_id", "fcm_token" in [dataMap]). */
    @JvmStatic
    fun setToken(appId: Any?, token: String) {
        dataMap["app_id"] = appId
        dataMap["fcm_token"] = token
    }

    /** Loads the signed-in user again (sign-in-user) and keeps the answer in [SignedInUserCache]. */
    @JvmStatic
    fun syncUser() {
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch {
            com.elsavo.app.v2.base.BaseHPRepository().signInUserV2().data?.response?.let {
                SignedInUserCache.signedInUserResponse = it
            }
        }
    }

    /** Logs the user out of the module (HPLogoutTask) and tells [onResult] how it went. */
    @JvmStatic
    fun getLogoutCallBackCallBack(onResult: (LogoutResult) -> Unit) {
        HPLogoutTask().execute(LogoutResultHandler(onResult, false))
    }

    /**
     * The host app's client type as the server names it: "MERCHANT_ANDROID" inside the partner
     * app, "DINING_ANDROID" inside the consumer app; null before the host set [sourceApp].
     */
    @JvmStatic
    fun getClientType(): String? = when (sourceApp) {
        SourceApp.Partner -> "MERCHANT_ANDROID"
        SourceApp.Consumer -> "DINING_ANDROID"
        null -> null
    }

    /** The client details sent with impressions: the host's client type ([getClientType]). */
    @JvmStatic
    fun getClientDetails(): String? = getClientType()

    /** The host's lifecycle callbacks, told when the module's activities start. */
    @JvmStatic
    var eventCallback: AnalyticsLifecycleListener? = null

    @JvmStatic
    var listener: EventListener? = null

    @JvmStatic
    var isInitialized: Boolean = false

    /** The activity that opened the module's flow, when the host keeps it. */
    @JvmStatic
    var lastActivity: Activity? = null

    /** Values the host shares with the module, such as its icon ("hpIcon"). */
    @JvmStatic
    val dataMap: HashMap<String, Any?> = HashMap()

    /**
     * Events may be sent before the host finished its own setup: the host is told of the launch
     * once, and the module counts as initialized from then on.
     */
    @JvmStatic
    fun ensureInitialized() {
        if (!isInitialized) {
            eventCallback?.onAppLaunch()
            isInitialized = true
        }
    }

    /**
     * The module's session ended on the server while it runs inside the host: the screen that
     * got the answer is closed and the host gets control back.
     */
    @JvmStatic
    fun onUnauthorized(activity: Activity) {
        state = ManagerState.InactiveManagerState
        lastActivity = null
        activity.finish()
    }

    /** The configuration and callback of a launch from outside the host; the partner app sets neither. */
    @JvmStatic
    var externalConfig: Any? = null

    @JvmStatic
    var externalCallback: Any? = null

    /** The module's bundled default values (raw hp_default_data_map), read by the host at start. */
    @JvmStatic
    var defaultDataMap: HashMap<String, String> = HashMap()

    /** Sends a plain event of the module (no values) to the host's listener. */
    @JvmStatic
    fun logEvent(eventName: String) {
        AnalyticsTracker.sendEventWithDefaults(eventName)
    }

    @JvmStatic
    fun trackEvent(eventName: String) = logEvent(eventName)

    @JvmStatic
    fun initialize() = ensureInitialized()

    /** The host opens the module's flow: a new analytics session starts with it. */
    @JvmStatic
    fun startFlow() {
        SessionTracker.startSession()
    }

    /** Ends the running analytics session and starts a new one, then hands control back. */
    @JvmStatic
    fun refreshSession(onRefreshed: () -> Unit) {
        SessionTracker.endSession(SessionTracker.sessionId)
        onRefreshed()
    }
}
