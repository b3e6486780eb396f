/*
 * Manages the partner app's session-level work: it starts, reconnects and stops the socket
 * service, posts local notifications for order events, polls for new orders on request, and
 * forwards settings and restaurant-status calls to one lazily built SettingsRepo. Many entry
 * points for session expiry, auth failure and logout lead into applyElsaVoSync, which launches
 * syncSettings either at once or after ElsaVoManager refreshes its session. The end-of-session
 * names lead into stopSocketServiceFromApp. State shared by all callers lives on the object:
 * serviceStopPending, deliveryAlertData, the blocking-error event and the store-not-linked
 * LiveData. Socket starts are serialized by socketStartMutex, and a 1000 ms delay inside the lock
 * spaces one start from the next.
 */
package com.application.services.partner

import android.app.ActivityManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.analytics.AnalyticsLogger
import com.application.services.partner.data.ErrorDisplayData
import com.application.services.partner.data.model.ShareFeedbackData
import com.application.services.partner.data.model.login.Country
import com.application.services.partner.data.model.login.ScheduleResponse
import com.application.services.partner.data.model.order.DeliveryStatusAlertData
import com.application.services.partner.data.repos.SettingsRepo
import com.application.services.partner.database.MxAppDatabase
import com.application.services.partner.network.PartnerNetworkCache
import com.application.services.partner.network.SettingsAPI
import com.application.services.partner.network.socket.SocketManager
import com.application.services.partner.network.socket.SocketService
import com.application.services.partner.network.AlertEvent
import com.application.services.partner.network.LiveConnectionManager
import com.application.services.partner.network.thumbnail.MemoryCacheHolder
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.isOne
import com.application.services.partner.utils.getNetworkType
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.NotificationHelper
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.NotificationSoundPlayer
import com.application.services.partner.utils.work.OnboardWork
import com.application.services.partner.utils.work.RegisterDeviceWork
import com.application.services.partner.utils.StatusToggleCallback
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.zmcommonskit.BasePreferenceManager
import com.facebook.internal.security.SharedAppState
import com.google.android.play.core.splitinstall.l0
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.isUserLoggedIn
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.LinkedHashSet
import kotlin.coroutines.CoroutineContext

object SettingsManager {

    /**
     * Built on first access from a Retrofit service for SettingsAPI with a fixed client name, and
     * every repository call below goes through this single instance.
     */
    private val settingsRepo:SettingsRepo by lazy {
        SettingsRepo(RetrofitHelper.createService(
            SettingsAPI::class.java,
            "Zomato-Android-Merchant"
        ))
    }

    /** The settings repository, for the steps that call it directly (the SFA logout steps). */
    @JvmName("sharedSettingsRepo")
    fun getSettingsRepo(): SettingsRepo = settingsRepo

    private val configMutex:Mutex = Mutex()
    /**
     * Held across the whole check-then-start in startServiceOrReconnectSocket, so two concurrent
     * callers cannot both see the service as stopped and both start it.
     */
    private val socketStartMutex:Mutex = Mutex()

    /**
     * Created on first access; mutableSetOf gives an insertion-ordered set, and it is shared by
     * every caller of the object.
     */
    val pendingSet: MutableSet<Any> by lazy { mutableSetOf() }

    private val TAG = SettingsManager::class.java.simpleName

    /**
     * Read by showNotification for type 6, where a non-blank notificationTitle replaces the
     * default title.
     */
    var deliveryAlertData:DeliveryStatusAlertData? = null

    private val blockingErrorEvent = LiveEvent<ErrorDisplayData>()
    /**
     * Exposes the same LiveEvent instance, not a read-only copy, so observers see every value set
     * by setBlockingError or posted by the blocking-error aliases.
     */
    val blockingErrorData = blockingErrorEvent

    /**
     * Set to true by stopSocketService when SocketService.isRunning is false, and cleared to false
     * by each start request that finds the user logged in.
     */
    var serviceStopPending:Boolean = false

    /** Whether the "store not linked" banner is to be shown, as the server's error codes tell it. */
    val storeNotLinkedBanner = MutableLiveData<Boolean>()

    fun toggleStoreNotLinkedBanner(status: Boolean) {
        // postValue lets background threads call this, but if several posts land before the main
        // thread runs, only the last value reaches observers.
        storeNotLinkedBanner.postValue(status)
    }

    /**
     * Since Android O, getRunningServices returns only the caller's own services, which is enough
     * here. Integer.MAX_VALUE asks for all of them, and the match is on the exact fully qualified
     * class name.
     */
    @Suppress("DEPRECATION")
    fun isServiceRunning(serviceName: String, context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceName == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * Fire-and-forget: the caller returns at once while ClearResourcesOnLogoutCoroutine runs on
     * Dispatchers.Default. The default context is the application context, so no Activity is held
     * by the coroutine.
     */
    fun syncSettings(context: Context = AppContextHolder.mContext.applicationContext, forceSync: Boolean = true) {
        GlobalScope.launch(Dispatchers.Default) {
            ClearResourcesOnLogoutCoroutine(context, forceSync).run()
        }
    }

    /**
     * Logged in means either stored token is non-empty; when both keys are absent, the "" defaults
     * make this false.
     */
    val isLoggedIn: Boolean
        get() = !TextUtils.isEmpty(AppPreferences2.getString("access_token", "")) || !TextUtils.isEmpty(AppPreferences2.getString("z_access_token", ""))

    // The function form, for the callers that ask it as a call.
    @JvmName("isLoggedInNow")
    fun isLoggedIn(): Boolean = isLoggedIn

    /**
     * The type chooses the title, body and notification id. For example, type 0 with 3 pending
     * keys gives the plural new-order title for 3 and id 1008. Types 0, 1 and 5 share id 1008, so
     * each replaces the other's notification. The tab extras are added only when tabId is
     * non-null, so notification_type is missing from the intent otherwise.
     */
    fun showNotification(type: Int,tabId:String?,context: Context) {
        if(type == -1) return
        val intent = Intent(context, TabbedMainActivity::class.java)
        tabId?.let {
            intent.putExtra("tabId",it)
            intent.putExtra("notification_type",type)
        }
        val title: String
        val body: String
        val id: Int
        if (type == 0 || type == 1) {
            val size = PartnerNetworkCache.pendingKeys.size
            // With no pending orders there is nothing to announce, so no notification is built or
            // shown.
            if(size == 0) return

            title = AppContextHolder.mContext.resources.getQuantityString(R.plurals.new_order_received, size, size)
            body = context.getString(R.string.accept_message)
            id = 1008
        } else if (type == 4) {
            title = context.getString(R.string.start_preparing_notif_title)
            body = context.getString(R.string.start_preparing_notif_subtitle)
            id = 1011
        } else if(type == 5){
            val size = PartnerNetworkCache.retryKeys.size
            // A complaint notification needs at least one retry key; zero returns silently, like
            // the order case above.
            if(size <= 0) { return}
            title = AppContextHolder.mContext.resources.getQuantityString(R.plurals.new_customer_complaint_received, size, size)
            body = AppContextHolder.mContext.getString(R.string.new_customer_complaint_subtitle)
            id = 1008
        } else if (type == 6) {
            title = deliveryAlertData?.notificationTitle?.takeIf { it.isNotBlank() }
                ?: AppContextHolder.mContext.getString(R.string.dsa_notif_title)
            body = AppContextHolder.mContext.getString(R.string.dsa_notif_msg)
            id = 1012
        } else{
            title = context.getString(R.string.alarm_notif_title)
            body = context.getString(R.string.open_app_to_dismiss_alarm)
            id = 1010
        }

        NotificationHelper.getInstance(context).showNotification(title,body,intent,id)
    }

    fun notifyIfInBg(service: Service, count: Int, isSelfDelivery: Boolean, selfPickUp: Boolean, tabId:String?) {
        FirebaseCrashlytics.getInstance().log("notifyIfInBg")
        // The arguments go to NotifyIfInBgCoroutine on an IO-dispatched GlobalScope coroutine, so
        // the calling service thread is not blocked.
        GlobalScope.launch(Dispatchers.IO) {
            NotifyIfInBgCoroutine(service, count, isSelfDelivery, selfPickUp, tabId)
        }
    }


    suspend fun setBlockingError(error: ErrorDisplayData?) {
        // LiveData's setValue must run on the main thread. Unlike the postValue aliases below,
        // this suspends until the value is set.
        withContext(Dispatchers.Main){
            blockingErrorEvent.value = error
        }
    }

    /**
     * When true on Android 12 and later, a socket start is skipped if the app is in the background
     * and AppUtils reports that a foreground-service start is not allowed.
     */
    var foregroundCheckEnabled = true

    fun fetchOrderStatsAsync(
        startTime: String,
        endTime: String,
        isWindowChange: Boolean,
        timeType: Int,
        coroutineContext: CoroutineContext,
        tabName: String,
        resState: String
    ): LiveData<Result<ScheduleResponse>> {
        // The liveData builder runs its block only once the LiveData has an active observer,
        // executes setScheduleOff once in the given context and emits its Result. If the observers
        // go inactive, the block is cancelled after the builder's timeout.
        return liveData(coroutineContext) {
            emit(
                setScheduleOff(
                    startTime,
                    endTime,
                    isWindowChange,
                    timeType,
                    tabName,
                    resState
                )
            )
        }
    }

    fun startServiceOrReconnectSocket(context: Context){
        FirebaseCrashlytics.getInstance().log("Start or reconnect socket service")
        GlobalScope.launch(Dispatchers.IO){
            // A logged-out user gets a full teardown instead of a start, so no socket runs without
            // a token.
            if (!isLoggedIn) {
                stopSocketService(context)
                return@launch
            }

            // Cleared before taking the lock, so a stop recorded while the service was down is
            // dropped as soon as a new start is requested.
            serviceStopPending = false
            socketStartMutex.withLock {
                if (!isServiceRunning(SocketService::class.java.name, context)) {
                    FirebaseCrashlytics.getInstance().log("SettingsManager:startService")
                    AnalyticsEvent("start_service", arrayOf(AppPreferences2.resId, getNetworkType())).send()
                    try {
                        // Before Android O a plain startService works from the background; from O
                        // on, the service must be started as a foreground service.
                        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            val service = Intent(context, SocketService::class.java)
                            service.setPackage(context.packageName)
                            context.startService(service)
                        } else {
                            // Skip starting the foreground service unless the app is allowed to
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && foregroundCheckEnabled) {
                                // Returning from the launch here also leaves withLock, which
                                // releases the mutex on the way out and skips the 1000 ms delay.
                                if (!AppUtils2.isAppInForeground(context) && !AppUtils.isForegroundServiceStartAllowed()) {
                                    return@launch
                                }
                            }
                            // This inner catch logs a failed foreground start and keeps it out of
                            // the outer catch. Failures of the pre-O startService go to the
                            // start_service_error analytics event.
                            try {
                                val service = Intent(context, SocketService::class.java)
                                service.setPackage(context.packageName)
                                ContextCompat.startForegroundService(context, service)
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }
                    } catch (e: Exception) {
                        AnalyticsEvent("start_service_error", arrayOf(AppPreferences2.resId, getNetworkType(), e.message)).send()
                    }

                } else {
                    FirebaseCrashlytics.getInstance().log("SettingsManager:service already running")
                    // A running service is not started again; only its socket connection is
                    // checked and re-established.
                    LiveConnectionManager.ensureSocketConnected()
                }
                // Still inside the lock, so the next waiting caller starts its check at least one
                // second after this one.
                delay(1000)
            }
        }
    }


    /** Starts the socket service (or reconnects a running one), as startServiceOrReconnectSocket. */
    fun startSocketService(context: Context) = startServiceOrReconnectSocket(context)

    /**
     * A high-priority push (RemoteMessage priority 1) wakes the app: the socket service is started
     * again, or its socket reconnected, so the order alerts that follow arrive live.
     */
    fun onHighPriorityMessage(context: Context) = startServiceOrReconnectSocket(context)

    /** The tab ids of the customer issues announced by push ("new_customer_issue"). */
    val customerIssueTabIds: MutableSet<String> = mutableSetOf()

    /**
     * The teardown order is: stop the service (or record the stop as pending), cancel the unique
     * RegisterDeviceWork and OnboardWork jobs, close the socket and remove its handlers, drop the
     * listener, then clear the live data. It checks the SocketService.isRunning flag rather than
     * querying ActivityManager.
     */
    fun stopSocketService(context: Context) {
        // Stop the socket service if it runs, otherwise mark the stop as pending
        if (SocketService.isRunning) {
            try {
                val intent = Intent(context, SocketService::class.java)
                intent.setPackage(context.packageName)
                context.stopService(intent)
            } catch (e: SecurityException) {
                l0.J(TAG, "Error occured", e)
            }
        }else{
            serviceStopPending = true
        }
        // Cancel the device registration and onboarding work
        val workManager = MerchantApp.getInstance().getWorkManager()
        workManager.cancelUniqueWork(RegisterDeviceWork.TAG)
        val workManager2 = MerchantApp.getInstance().getWorkManager()
        workManager2.cancelUniqueWork(OnboardWork.TAG)

        // Close the socket connection (if exists)
        SocketManager.socket?.close()

        // off runs after close, so the closed socket also loses its event handlers; both calls are
        // skipped when no socket exists.
        SocketManager.socket?.off()

        // Clear socket listener
        SocketManager.listener = null

        // Clear live data
        LiveConnectionManager.clearLiveData()
    }

    fun stopSocketServiceFromApp() {
        // Uses the application context held by AppContextHolder, so callers without a Context can
        // end the session.
        val context = AppContextHolder.mContext.applicationContext
        stopSocketService(context)
    }

    /**
     * Despite the name, this forwards its arguments to the repository's toggleSelfDeliveryStatus
     * and returns that result.
     */
    suspend fun fetchRestaurantInfo(status:Int, reason:String, message:String) = settingsRepo.toggleSelfDeliveryStatus(status, reason, message)

    suspend fun fetchCountries(): Result<List<Country>> {
        return settingsRepo.fetchCountries()
    }

    suspend fun getDeliveryAlertConfig() = settingsRepo.getDeliveryAlertConfig()

    suspend fun getResDeliveryStatus() = settingsRepo.getResDeliveryStatus()

    suspend fun getResDevicesCount() = settingsRepo.getResDevicesCount()

    suspend fun getResToken() =  settingsRepo.getResToken(AppPreferences2.resId)

    /**
     * Fetches the restaurant's settings (its details) again and saves them, as the token
     * migration does before it keeps the new tokens.
     */
    suspend fun fetchRestaurantSettings(): Result<com.application.services.partner.data.model.Restaurant> =
        com.application.services.partner.utils.ConfigManager.configsRepo.fetchResDetails(AppPreferences2.resId)
            .onSuccess { com.application.services.partner.utils.ConfigManager.saveRestaurantConfig(it) }

    /**
     * All three conditions must hold for the sync to wait on the ElsaVoManager refresh. In both
     * branches isLogoutCall becomes syncSettings' forceSync.
     */
    fun applyElsaVoSync(isLogoutCall:Boolean){
        // When ElsaVo is active the sync waits for its session refresh to finish; otherwise it
        // runs at once.
        if (AppPreferences2.isElsavoEnabled && ElsaVoManager.isInitialized && isUserLoggedIn()) {
            ElsaVoManager.refreshSession(
                {
                    syncSettings(forceSync = isLogoutCall)
                }
            )
        } else {
            syncSettings(forceSync = isLogoutCall)
        }
    }

    suspend fun onboardRes() = settingsRepo.onboardRes()

    /**
     * Resets the SharedAppState sync and fetch timestamps to 0L. The three below are reset only on
     * logout, so a non-logout clear keeps the troubleshoot-bar, dialog and update-check times.
     */
    fun clearAllCachedData(context:Context, isLogoutCall: Boolean) {
        SharedAppState.lastSecondaryConfigSyncMs = 0L
        SharedAppState.lastRestaurantConfigSyncMs = 0L
        SharedAppState.lastFcmTokenSyncMs = 0L
        SharedAppState.lastDeviceDetailsSyncMs = 0L
        SharedAppState.lastUserProfileSyncMs = 0L
        SharedAppState.lastDelayedOrderAnnouncementMs = 0L
        SharedAppState.lastModalAssetsFetchSec = 0L
        SharedAppState.lastNotificationsFetchSec = 0L

        if (isLogoutCall) {
            SharedAppState.lastTroubleshootBarTapMs = 0L
            SharedAppState.lastDialogShownMs = 0L
            SharedAppState.lastUpdateCheckMs = 0L
        }

        // The cleanup then runs in a fixed order: reset the network cache, replace updated_ticket
        // with an empty set, stop the socket service, cancel every notification of this app, evict
        // the thumbnail memory cache, call ringAndVibrate, and remove the stored hash keys.
        PartnerNetworkCache.reset(true)
        AppPreferences2.putStringSet("updated_ticket", LinkedHashSet())
        stopSocketServiceFromApp()
        NotificationHelper.getInstance(context).notificationManager.cancelAll()
        MemoryCacheHolder.memoryCache.value.cache.evictAll()
        NotificationSoundPlayer.ringAndVibrate(context, 0, false)
        BasePreferencesManager.removeKeyFromPreference("unique_hash_timestamp_column")
        BasePreferencesManager.removeKeyFromPreference("unique_hash_encrypted_value_column")
        val preferences = BasePreferenceManager.preferences
        // When no preferences object exists, the tab, NPS, customer-issue and order-screen keys
        // below are left in place.
        if (preferences != null) {
            val editor = preferences.edit()
            editor.remove("tabs_config_merchant_view")
            editor.remove("tabs_config_merchant_view_timestamp")
            editor.remove("tabs_config_merchant_lorvabex_view")
            editor.remove("tabs_config__lorvabex_view_timestamp")
            editor.remove("nps_config")
            editor.remove("nps_config_timestamp")
            editor.remove("customer_issues_config")
            editor.remove("customer_issues_config_timestamp")
            editor.remove("returning_orders_get_all_timestamp")
            editor.remove("order_screen_comms_timestamp")
            editor.remove("order_screen_comms")
            // commit writes synchronously on the caller's thread and returns only after the
            // removals are stored.
            editor.commit()
        }
    }

    suspend fun resetConfigsAndDB(context:Context, isLogoutCall:Boolean){
        // The two DAO clears run on Dispatchers.IO and finish before clearAllCachedData starts, so
        // the database is empty before the caches and socket are torn down.
        withContext(Dispatchers.IO) {
            val dao = MxAppDatabase.instance.appDao()
            dao.clearData()
            dao.clearCache()
            dao
        }
        clearAllCachedData(context, isLogoutCall)
    }

    suspend fun scheduleGoOnline(tabName:String) = settingsRepo.scheduleGoOnline(tabName)

    /**
     * Forwards all six arguments unchanged; the overload below adds the warning's confirmedAction.
     */
    suspend fun setScheduleOff(start: String, end: String, isWindowChange: Boolean, timeType: Int, tabName: String, state: String) = settingsRepo.setScheduleOff(start, end, isWindowChange, timeType, tabName, state)

    /** The off window sent again from its scheduled-off warning, with the warning's confirm action. */
    suspend fun setScheduleOff(start: String, end: String, isWindowChange: Boolean, timeType: Int, tabName: String, state: String, confirmedAction: String?) =
        settingsRepo.setScheduleOff(start, end, isWindowChange, timeType, tabName, state, confirmedAction)

    suspend fun shareFeedback(data: ShareFeedbackData) = settingsRepo.shareFeedback(data)

    /** [toggleRestaurantStatus] under the name the order and support screens call it by. */
    suspend fun toggleResStatus(
        statusValue: Int,
        callerName: String,
        mgmtId: Int,
        res: String,
        imStatus: Int,
        isScheduleSet: Int,
        callback: StatusToggleCallback?,
    ) = toggleRestaurantStatus(statusValue, callerName, mgmtId, res, imStatus, isScheduleSet, callback)

    /**
     * With success status "success": needConfirmation null saves the new status, delivery_enabled,
     * any off time, and clears the schedule keys. False saves the same but keeps the schedule
     * keys. True saves nothing locally. A non-"success" status resets the off time to endTime but
     * still calls onSuccess. A failed call resets the off time and calls onFailure. Null
     * extraParams and merchantView are sent as "".
     */
    suspend fun toggleRestaurantStatus(
        statusValue: Int,
        callerName: String,
        mgmtId: Int,
        res: String,
        imStatus: Int,
        isScheduleSet: Int,
        callback: StatusToggleCallback?,
        extraParams: String? = null,
        merchantView: String? = null
    ){
        val result = settingsRepo.toggleRestaurantStatus(
            statusValue,
            callerName,
            mgmtId,
            res,
            imStatus,
            isScheduleSet,
            extraParams.orEmpty(),
            merchantView.orEmpty()
        )

        if (result.isSuccess) {
            // isSuccess was checked just above, so getOrNull returns the response here.
            val response = result.getOrNull()!!
                if(response.status == "success"){
                if (response.needConfirmation != true){
                    val r = AppPreferences2.restaurant
                    // When no restaurant is stored, r is null and the status is not written into
                    // it.
                    r?.resStatus = statusValue
                    AppPreferences2.putBoolean2("delivery_enabled", statusValue.isOne())
                    AppPreferences2.saveRestaurant(r)
                    response.resOnTime?.let {
                        AppPreferences2.setRestaurantOffTime(it)
                    }
                    if(response.needConfirmation == null) {
                        AppPreferences2.putBoolean2("is_schedule_set", false)
                        AppPreferences2.putString("start_time", "")
                        AppPreferences2.putString("end_time", "")
                    }
                }
                // Runs whether or not confirmation was needed, with the isScheduleSet value the
                // caller passed.
                response.setAutoOnNextDay(isScheduleSet)
                // Only the value 1 logs the online tap; 0 and any other value log the offline tap.
                if(statusValue.toString() == "1"){
                    AnalyticsLogger.logEvent("res_online_toggle_tap")
                }else{
                    AnalyticsLogger.logEvent("res_offline_toggle_tap")
                }
            } else {
                AppPreferences2.setRestaurantOffTime(AppPreferences2.endTime)
            }
            callback?.onSuccess(response)

        } else {
            val error = result.exceptionOrNull()
            // A failed Result always carries its exception, so a failure reaches this branch and
            // then onFailure.
            if (error != null) {
                AppPreferences2.setRestaurantOffTime(AppPreferences2.endTime)
                callback?.onFailure(error)
            }
        }
    }


    /** The new-orders poll that runs while the server asks for polling instead of the socket. */
    private var newOrdersPollingJob: Job? = null

    /**
     * Polls the new order ids every [pollDelay] ms until stopped; an id that is neither pending
     * nor active yet is announced as a new order, the same path a socket new-order event takes.
     */
    fun startNewOrdersPollingJob(pollDelay: Long) {
        // Cancelling the previous job first keeps only one poll loop running, so a second call
        // replaces the first with the new delay.
        newOrdersPollingJob?.cancel()
        newOrdersPollingJob = GlobalScope.launch(Dispatchers.IO) {
            // isActive is checked once per round, and delay is cancellable, so
            // stopNewOrdersPollingJob ends the loop even during the wait. For example, with
            // pollDelay 5000 a failed fetch is skipped and retried 5 s later.
            while (isActive) {
                settingsRepo.getNewOrderIds().onSuccess { response ->
                    response.orderEntityList?.mapNotNull { it.orderId }?.forEach { orderId ->
                        if (!PartnerNetworkCache.pendingKeys.contains(orderId) &&
                            !PartnerNetworkCache.activeKeys.contains(orderId)
                        ) {
                            // Each id found in neither pendingKeys nor activeKeys is passed to
                            // LiveConnectionManager.onAlertEvent as a NewOrderEvent with flags
                            // true and false.
                            LiveConnectionManager.onAlertEvent(AlertEvent.NewOrderEvent(orderId, true, false))
                        }
                    }
                }
                delay(pollDelay)
            }
        }
    }

    fun stopNewOrdersPollingJob() {
        // Setting the field to null after cancelling lets a later startNewOrdersPollingJob start
        // fresh without a stale reference.
        newOrdersPollingJob?.cancel()
        newOrdersPollingJob = null
    }

    suspend fun logoutFromAllDevices() = settingsRepo.logoutMerchant()

    /*
     * The names the repositories use for the session handling of error code 1008 (and 950, 954,
     * 955 without display data): each is applyElsaVoSync.
     */
    fun setSessionExpired(isLogoutCall: Boolean) = applyElsaVoSync(isLogoutCall)
    fun setIsSessionExpired(isLogoutCall: Boolean) = applyElsaVoSync(isLogoutCall)
    fun setElsaVoSync(isLogoutCall: Boolean) = applyElsaVoSync(isLogoutCall)
    fun syncElsaVoSetting(isLogoutCall: Boolean) = applyElsaVoSync(isLogoutCall)
    fun elsaVoSync(isLogoutCall: Boolean) = applyElsaVoSync(isLogoutCall)
    fun setElsaVo(isLogoutCall: Boolean) = applyElsaVoSync(isLogoutCall)
    fun manageElsaVo(isLogoutCall: Boolean) = applyElsaVoSync(isLogoutCall)
    fun setIsAuthElsaVo(isLogoutCall: Boolean) = applyElsaVoSync(isLogoutCall)
    fun setElsaVoMode(isLogoutCall: Boolean) = applyElsaVoSync(isLogoutCall)
    fun setAuthExpired(isLogoutCall: Boolean) = applyElsaVoSync(isLogoutCall)
    fun handleUnauthorized(isLogoutCall: Boolean) = applyElsaVoSync(isLogoutCall)
    /**
     * The parameter is named isForceUpgrade, but it is passed on as isLogoutCall and so becomes
     * syncSettings' forceSync.
     */
    fun handleAuthFailure(isForceUpgrade: Boolean) = applyElsaVoSync(isForceUpgrade)
    fun logout(isLogoutCall: Boolean) = applyElsaVoSync(isLogoutCall)
    fun forceLogout(isLogoutCall: Boolean) = applyElsaVoSync(isLogoutCall)
    fun logoutUser(isLogoutCall: Boolean) = applyElsaVoSync(isLogoutCall)
    fun setForceLogout(isLogoutCall: Boolean) = applyElsaVoSync(isLogoutCall)
    fun setLogoutRequired(isLogoutCall: Boolean) = applyElsaVoSync(isLogoutCall)

    /** The same, for the repositories that set it as a flag; the last value set is kept. */
    var isElsaVo: Boolean = false
        /**
         * Every assignment stores the value and launches a sync, even when the value has not
         * changed. Assigning false still syncs, with forceSync false.
         */
        @JvmName("setElsaVoFlag") set(value) {
            field = value
            applyElsaVoSync(value)
        }
    var isAuthFail: Boolean = false
        set(value) {
            field = value
            applyElsaVoSync(value)
        }

    /** Error codes 1020 and 715 end the session: the socket service is stopped. */
    fun logout() = stopSocketServiceFromApp()
    fun invalidateSession() = stopSocketServiceFromApp()
    fun resetSession() = stopSocketServiceFromApp()

    /** The names the repositories use to show a blocking error (null clears it). */
    fun updateBlockingError(error: ErrorDisplayData?) = blockingErrorEvent.postValue(error)
    fun showBlockingError(error: ErrorDisplayData?) = blockingErrorEvent.postValue(error)
    fun setBlockingErrorData(error: ErrorDisplayData?) = blockingErrorEvent.postValue(error)
    fun showErrorDisplay(error: ErrorDisplayData?) = blockingErrorEvent.postValue(error)

    /** More names of applyElsaVoSync (error 1008, and 950/954/955 without display data, or a 401). */
    fun setAuth(isLogoutCall: Boolean) = applyElsaVoSync(isLogoutCall)
    fun requestLogout(isLogoutCall: Boolean) = applyElsaVoSync(isLogoutCall)
    fun handleSessionExpired(isLogoutCall: Boolean) = applyElsaVoSync(isLogoutCall)
    /**
     * Works like isElsaVo: each assignment stores the value and calls applyElsaVoSync with it as
     * isLogoutCall.
     */
    var showSessionExpired: Boolean = false
        set(value) {
            field = value
            applyElsaVoSync(value)
        }

    /** More names of the end of the session for error codes 1020 and 715: the socket service is stopped. */
    fun onAccessRevoked() = stopSocketServiceFromApp()
    fun handleBlockingError() = stopSocketServiceFromApp()
    fun refreshUserData() = stopSocketServiceFromApp()
    fun resetState() = stopSocketServiceFromApp()
    /**
     * The only value of type SettingsManager is this object, so this stops the socket service the
     * same way as the other aliases.
     */
    fun clearSession(manager: SettingsManager) = manager.stopSocketServiceFromApp()

    /** The restaurant the signed-in tenant works on: the stored res id. */
    fun getTenantRestaurantId(): String = AppPreferences2.resId

    /** The tenant the app reports to its SDKs, as the Karma bridge names it. */
    fun getTenantId(): String = "zomato"
}
