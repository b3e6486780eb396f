package com.elsavo.app.v2.utilities

import android.app.Activity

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
    }

    /** The app that hosts the module. */
    sealed class SourceApp {
        object Partner : SourceApp()

        object Consumer : SourceApp()
    }

    /** What a logout reports to its caller: the server's success flag and message. */
    data class LogoutResult(val success: Boolean, val message: String?)

    /** Receives the module's analytics events on behalf of the host app. */
    interface EventListener {
        fun onEvent(event: AnalyticsTracker.AnalyticsEvent)

        fun getPartnerName(): String?
    }

    @JvmStatic
    var state: ManagerState = ManagerState.InactiveManagerState

    @JvmStatic
    var sourceApp: SourceApp? = null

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
