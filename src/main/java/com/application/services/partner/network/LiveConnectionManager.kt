/*
 * Receives live-connection callbacks and turns them into LiveData values that screens observe.
 * Alert events update the order-key sets in PartnerNetworkCache, may ring or notify, and record an
 * analytics metric. They are then published on alertEvent, unless a future scheduled delivery
 * alert is passed to a worker. App-action bundles are filtered by target version and dispatched by
 * appActionType; some run delayed coroutines and several forward the bundle through
 * postDataBundle. ensureSocketConnected registers this object as the socket listener before
 * connecting.
 */
package com.application.services.partner.network

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.analytics.MerchantRelayMetric
import com.application.services.partner.SettingsManager
import com.application.services.partner.network.socket.SocketManager
import com.application.services.partner.remoteconfig.FirebaseConfigFetchWorker
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.NotificationHelper
import com.application.services.partner.utils.NotificationSoundPlayer
import com.facebook.internal.security.SharedAppState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.jvm.internal.AppGlobals
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object LiveConnectionManager : NavigationListener {

    /**
     * Screen state set by the NavigationListener callbacks below, each through postValue so they
     * may be called from any thread: setTitle fills titleText, setVisible fills boolValue,
     * setLoading fills intFlag, navigateTo fills tokenText and setCount fills intValue.
     */
    val messageText = MutableLiveData<String>()
    val intValue = MutableLiveData<Int>()
    val boolValue = MutableLiveData<Boolean>()
    val titleText = MutableLiveData<String>()
    val intFlag = MutableLiveData<Int>()
    val booleanFlag = MutableLiveData<Boolean>()
    val tokenText = MutableLiveData<String?>()
    val alertEvent = MutableLiveData<AlertEvent?>()
    /**
     * One-shot channels: showMessage feeds stringEvent, dismiss feeds unitEvent, and
     * postDataBundle feeds bundleEvent with raw app-action bundles.
     */
    val stringEvent = LiveEvent<String?>()
    val unitEvent = LiveEvent<Unit?>()
    val bundleEvent = LiveEvent<Bundle?>()

    /** [alertEvent] and [unitEvent] under the names the trouble-shooting and home screens read. */
    val alertEvents: MutableLiveData<AlertEvent?>
        get() = alertEvent

    val unitEventAlias: LiveEvent<Unit?>
        get() = unitEvent

    /**
     * Posts null to the state holders and to bundleEvent so observers see an empty state;
     * stringEvent and unitEvent are not touched. Because postValue is asynchronous, observers see
     * the nulls only on a later main-thread pass.
     */
    fun clearLiveData() {
        intValue.postValue(null)
        titleText.postValue(null)
        alertEvent.postValue(null)
        boolValue.postValue(null)
        intFlag.postValue(null)
        tokenText.postValue(null)
        booleanFlag.postValue(null)
        messageText.postValue(null)
        bundleEvent.postValue(null)
    }

    /**
     * Shared exit for app actions that need a screen to react. It is used here by the polling,
     * forced-update and remote-config actions, and by handleNukeEventCoroutine after the restart
     * is requested.
     */
    fun postDataBundle(dataBundle: Bundle) {
        bundleEvent.postValue(dataBundle)
    }

    /**
     * Runs on the main thread inside GlobalScope, which lets the final branches assign
     * alertEvent.value directly instead of posting it. New and restaurant order alerts only queue
     * their orderId in pendingKeys, and only when it is not already active.
     */
    override fun onAlertEvent(alertEvent: AlertEvent) {
        GlobalScope.launch(Dispatchers.Main) {
            if (alertEvent is AlertEvent.ResOrderAlert) {
                // A null orderId skips the bookkeeping; the event is still published below.
                alertEvent.orderId?.let {
                    if (!PartnerNetworkCache.activeKeys.contains(it)) {
                        PartnerNetworkCache.pendingKeys.add(it)
                    }
                }
            }else if (alertEvent is AlertEvent.NewOrderEvent) {
                alertEvent.orderId?.let {
                    if (!PartnerNetworkCache.activeKeys.contains(it)) {
                        PartnerNetworkCache.pendingKeys.add(it)
                    }
                }
            }else if (alertEvent is AlertEvent.AlertExpiryEvent) {
                // An expiry moves the order from pending to active and records it in tokenCache;
                // the action string then decides what else is released or marked.
                alertEvent.orderId?.let { orderId ->
                    PartnerNetworkCache.pendingKeys.remove(orderId)
                    PartnerNetworkCache.activeKeys.add(orderId)
                    PartnerNetworkCache.tokenCache.add(orderId)
                    alertEvent.action?.let {
                        // These actions release the order's blocked state and cancel its job; any
                        // action string not listed falls through without effect.
                        when(it){
                            "decline",
                            "mark_order_ready",
                            "mark_order_delivered",
                            "move_to_delivery" -> {
                                // Holding the PartnerNetworkCache monitor makes the removal, the
                                // emptiness check and the refreshJob reset one step for any code
                                // that locks the same object. The refresh job stops only when the
                                // last blocked order is gone. With blocked {A, B}, declining A
                                // leaves the job running; declining B then cancels it and clears
                                // the reference.
                                synchronized(PartnerNetworkCache) {
                                    PartnerNetworkCache.blockedKeys.remove(orderId)
                                    PartnerNetworkCache.jobs.remove(orderId)?.cancel()
                                    if (PartnerNetworkCache.blockedKeys.isEmpty()) {
                                        PartnerNetworkCache.refreshJob?.cancel()
                                        PartnerNetworkCache.refreshJob = null
                                    }
                                    NotificationHelper.getInstance(MerchantApp.getInstance()).showStatusNotification(
                                        MerchantApp.getInstance()
                                    )
                                }
                            }

                            "live_customer_complaint" -> {
                                // Complaint keys are tracked separately: live_customer_complaint
                                // adds the order to retryKeys and live_customer_complaint_action
                                // removes it again.
                                PartnerNetworkCache.retryKeys.add(orderId)
                            }
                            "live_customer_complaint_action" ->  {
                                PartnerNetworkCache.retryKeys.remove(orderId)
                            }
                            "customer_complaint" -> {
                                SettingsManager.pendingSet.add(orderId)
                            }
                        }
                    }
                }
                val context = MerchantApp.getInstance()
                // The follow-up runs only when foreground checking is on and the player has
                // exactly one queued item whose value is 0 or 1. With [1] and no pending keys, it
                // calls ringAndVibrate(context, 0, false) and cancels notification 1008. With [1]
                // and pending keys, it shows a notification for the first pending order. With [1,
                // 0] or [2], it does nothing.
                if (SettingsManager.foregroundCheckEnabled) {
                    val sizeReady = NotificationSoundPlayer.pendingItems.size == 1
                    val priority = NotificationSoundPlayer.pendingItems.firstOrNull()
                    val ready = sizeReady && (priority == 1|| priority == 0)
                    if (ready) {
                        if (PartnerNetworkCache.pendingKeys.isNullOrEmpty()) {
                            NotificationSoundPlayer.ringAndVibrate(context, 0, false)
                            NotificationHelper.getInstance(context)
                                .cancelNotification(1008)
                        } else {
                            SettingsManager.showNotification(
                                0,
                                PartnerNetworkCache.pendingKeys.first(),
                                context
                            )
                        }
                    }
                }

                // Both ids are parsed with toLongOrNull, so a missing or non-numeric value becomes
                // null in the metric instead of throwing.
                val meta = MerchantRelayMetric.MetaData(
                    alertEvent.orderId?.toLongOrNull(),
                    AppPreferences2.getResId().toLongOrNull()
                )
                val metric = MerchantRelayMetric.Builder()
                    .setEventName(MerchantRelayMetric.EventName.EVENT_NAME_ORDER_STATUS_CHANGE)
                    .setEntityModel(
                        MerchantRelayMetric.EntityModel(
                            MerchantRelayMetric.EntityType.ENTITY_TYPE_ORDER,
                            alertEvent.orderId?.toLongOrNull()
                        )
                    )
                    .setMetaData(meta)
                    .setRelayMode(MerchantRelayMetric.RelayMode.RELAY_MODE_SOCKET)
                    .build()
                AnalyticsEvent(metric).track()
            }
            // This if is separate from the chain above, so every alert, including the ones already
            // handled there, reaches one of the publishing branches below.
            if(alertEvent is AlertEvent.DeliveryStatusAlert){

                AnalyticsEvent(
                    "ad_alert_received",
                    AppPreferences2.getResId(),
                    alertEvent.isScheduled.toString(),
                    alertEvent.refId
                ).track()
                // scheduled alerts far enough in the future are handed to a background worker
                if(alertEvent.isScheduled && alertEvent.expiryMs > System.currentTimeMillis() + AppGlobals.serverClockOffsetMs) {
                    // Reached when the device time plus serverClockOffsetMs is still before
                    // expiryMs. For example, with now 1000, offset 200 and expiryMs 1500 the alert
                    // goes here; with expiryMs 1100 the else branch publishes it at once.
                    ConfigManager.setupDeliveryStatusDataWork(alertEvent)
                }else{
                    LiveConnectionManager.alertEvent.value = alertEvent
                }
            }else LiveConnectionManager.alertEvent.value = alertEvent
        }
    }

    /**
     * Ignores the whole bundle, analytics included, unless appActionTargetVersion equals 560 or
     * reads as 0, which is also the value when it is missing or non-numeric.
     */
    override fun onExtrasReceived(data: Bundle) {
        val targetVersion = data.getString("appActionTargetVersion")?.toLongOrNull()?:0L
        // act only on events aimed at every version or at this build
        if(targetVersion == 0.toLong() || targetVersion == 560L) {
            val jitterDelayStart = data.getString("jitterDelayStart")?.toLongOrNull()?: 0L
            // Without jitter keys the window is 0 to 90000 ms. The value drawn here is only
            // logged; the coroutines below receive the bounds and draw their own, so the logged
            // delay need not match the one waited.
            val jitterDelayEnd = data.getString("jitterDelayEnd")?.toLongOrNull()?: 90000L
            val jitterTime = AppUtils2.randomInRange(jitterDelayStart,jitterDelayEnd)
            FirebaseCrashlytics.getInstance().log("Jitter delay: $jitterTime before ${data.getString("appActionType",null)} action")
            data.getString("appActionType",null)?.let {
                // Actions with empty branches, and unknown action types, do nothing here, though
                // the analytics event below is still sent.
                when (it) {
                    AppActionType.NONE.value -> {

                    }
                    AppActionType.POLLING.value -> {
                        // toBoolean on a nullable String is true only for "true" in any letter
                        // case, so a missing should_poll stops polling. A delay_poll in the bundle
                        // wins over the remote-config poll_delay_ms value.
                        val shouldPoll  = data.getString("should_poll").toBoolean()
                        if(shouldPoll) {
                            val pollDelay =
                                data.getString("delay_poll")?.toLongOrNull()
                                    ?: FirebaseRemoteConfig.getInstance().getString("poll_delay_ms").toLong()
                            SettingsManager.startNewOrdersPollingJob(pollDelay)
                        }else{
                            SettingsManager.stopNewOrdersPollingJob()
                        }
                        postDataBundle(data)
                    }
                    AppActionType.POLLING_IN_ACTIVE_STATE.value -> {

                    }
                    AppActionType.STOP_SOCKET.value -> {

                    }
                    AppActionType.START_SOCKET.value -> {

                    }
                    AppActionType.FORCE_APP_UPDATE.value -> {
                        // The same parsing applies: only "true" turns the hard push flag on, and
                        // anything else, including absence, turns it off.
                        val isImmediateHardUpdate = data.getString("isImmediateHardUpdate").toBoolean()
                        AppPreferences2.setHardPushEnabled(isImmediateHardUpdate)
                        postDataBundle(data)
                    }
                    AppActionType.RELOG_IN.value -> {

                    }
                    AppActionType.LOGOUT.value -> {

                    }
                    AppActionType.RELAUNCH_APP.value -> {
                        // Both restart actions launch the same coroutine, so the jitter and
                        // restart delay never block the caller of onExtrasReceived.
                        GlobalScope.launch {
                            handleNukeEventCoroutine(jitterDelayStart, jitterDelayEnd, data)
                        }
                    }
                    AppActionType.FORCE_STOP_AND_RESTART.value -> {
                        GlobalScope.launch {
                            handleNukeEventCoroutine(jitterDelayStart, jitterDelayEnd, data)
                        }
                    }
                    AppActionType.UPDATE_SETTINGS.value -> {

                    }
                    AppActionType.REFRESH_ORDERS_PULL.value -> {

                    }
                    AppActionType.ORDERS_PULL_TO_REFRESH.value -> {
                        GlobalScope.launch {
                            nukeBundleDelay(jitterDelayStart, jitterDelayEnd, data)
                        }
                    }
                    AppActionType.API_THRESHOLD_RESET.value -> {
                        // reset every API call threshold
                        SharedAppState.lastSecondaryConfigSyncMs = 0L
                        SharedAppState.lastRestaurantConfigSyncMs = 0L
                        SharedAppState.lastFcmTokenSyncMs = 0L
                        SharedAppState.lastDeviceDetailsSyncMs = 0L
                        SharedAppState.lastUserProfileSyncMs = 0L
                        SharedAppState.lastDelayedOrderAnnouncementMs = 0L
                        SharedAppState.lastModalAssetsFetchSec = 0L
                        SharedAppState.lastNotificationsFetchSec = 0L
                        SharedAppState.lastTroubleshootBarTapMs = 0L
                        SharedAppState.lastDialogShownMs = 0L
                        SharedAppState.lastUpdateCheckMs = 0L
                    }
                    AppActionType.FETCH_RES_CONFIG_API.value -> {
                        // Clears only the restaurant config timestamp, then passes the launched
                        // coroutine's own scope to nukeDismiss together with the jitter bounds.
                        SharedAppState.lastRestaurantConfigSyncMs = 0L
                        GlobalScope.launch {
                            nukeDismiss(this, jitterDelayStart, jitterDelayEnd)
                        }
                    }

                    AppActionType.FETCH_SECONDARY_CONFIG_API.value -> {
                        // Same pattern for the secondary config timestamp; nukeDelayTwoStep gets
                        // only the jitter bounds.
                        SharedAppState.lastSecondaryConfigSyncMs = 0L
                        GlobalScope.launch {
                            nukeDelayTwoStep(jitterDelayStart, jitterDelayEnd)
                        }
                    }

                    AppActionType.FETCH_REMOTE_CONFIG.value -> {
                        // A missing or non-numeric minRemoteConfigFetchIntervalMs schedules the
                        // worker with 0.
                        val minRemoteConfigFetchIntervalMs =
                            data.getString("minRemoteConfigFetchIntervalMs")?.toLongOrNull() ?: 0L
                        FirebaseConfigFetchWorker.schedule(minRemoteConfigFetchIntervalMs)
                        postDataBundle(data)
                    }

                    else -> {}
                }
            }
            // Sent for every bundle that passed the version filter, with the whole bundle rendered
            // by Bundle.toString.
            AnalyticsEvent("nuke_event_received", AppPreferences2.getResId(), data.toString()).track()
        }
    }

    override fun setTitle(title: String?) {
        titleText.postValue(title)
    }

    override fun setVisible(shouldDelete: Boolean) {
        boolValue.postValue(shouldDelete)
    }

    override fun setLoading(loading: Boolean) {
        // Loading is exposed as 1 or 0 on intFlag rather than as a Boolean.
        intFlag.postValue(if (loading) 1 else 0)
    }

    override fun navigateTo(token: String?) {
        tokenText.postValue(token)
    }

    override fun setCount(length: Int) {
        intValue.postValue(length)
    }

    override fun showMessage(text: String?) {
        stringEvent.postValue(text)
    }

    override fun dismiss() {
        unitEvent.postValue(Unit)
    }
    /**
     * Where push messages (FCMService) post what they carry: the same handling as the socket's
     * alert events (postEvent) and app actions (handleAppAction).
     */
    val eventBus: LiveConnectionManager
        get() = this

    /** An alert event that came by push, handled as one from the socket. */
    fun postEvent(alertEvent: AlertEvent) = onAlertEvent(alertEvent)

    /** An app action that came by push (its data as extras), handled as one from the socket. */
    fun handleAppAction(appAction: Bundle) = onExtrasReceived(appAction)

    fun ensureSocketConnected(){
        // A null socket is logged as not connected.
        FirebaseCrashlytics.getInstance().log("LiveStream isConnected : ${SocketManager.socket?.connected() ?: false}")

        // Covers both a missing socket and a disconnected one. The listener is set first, so it is
        // already in place when connectSocket runs on the IO dispatcher.
        if(SocketManager.socket?.connected() != true){
            SocketManager.listener = this
            GlobalScope.launch(Dispatchers.IO) {
                com.application.services.partner.network.socket.connectSocket()
            }
        }
    }
}
