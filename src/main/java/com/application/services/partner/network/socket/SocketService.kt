/*
 * Runs a foreground lifecycle service that keeps the socket connection alive. On creation it reads
 * the check frequency and wake lock flags from remote config, starts observing connection-related
 * live data, asks LiveConnectionManager to connect and shows the status notification. Each start
 * command repeats the notification and schedules periodic reconnect checks, through
 * ConnectionCheckWorker or a handler loop. isRunning and AppState.isSocketServiceRunning stay true
 * from onCreate until onDestroy.
 */
package com.application.services.partner.network.socket

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.PowerManager
import android.support.v4.media.ViewAndConcatHelpers
import androidx.camera.camera2.internal.SharedLiveDataObserver
import androidx.core.app.ServiceCompat
import androidx.lifecycle.LifecycleService
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.WorkManager
import com.application.services.partner.AppState
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.network.LiveConnectionManager
import com.application.services.partner.remoteconfig.RemoteConfigHelper
import com.application.services.partner.utils.CommonLiveEvents
import com.application.services.partner.utils.NotificationHelper
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.getUserAgent
import com.google.android.play.core.splitinstall.l0
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.TimeUnit

class SocketService: LifecycleService() {

    val sessionId: String = PartnerSettings.getResId()
    /**
     * The no-argument Handler uses the looper of the thread that creates it, which is the main
     * thread for a service, so checkRunnable runs there.
     */
    val handler: Handler = Handler()
    var checkFrequencyMs = 1 * 60 * 1000L
    var socketManager: SocketServiceTask? = null
    var wakeLock: PowerManager.WakeLock? = null

    override fun onCreate() {
        super.onCreate()
        val channelName = if (Build.MANUFACTURER.equals("Huawei", ignoreCase = true)) {
            "LocationManagerService"
        } else {
            "EndlessService::lock"
        }

        FirebaseRemoteConfig.getInstance().run {
            // Firebase returns 0 for a missing key, and checkRunnable sets a floor of one minute
            // on the delay: 0 gives 60000 ms, while 300000 stays 300000.
            checkFrequencyMs = getLong("socket_check_frequency_ms")
            if (getBoolean("should_acquire_socket_service_wakelock")) {
                val powerMgr: PowerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
                wakeLock = powerMgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, channelName).apply {
                    if (getBoolean("should_keep_device_awake"))
                        // Without a timeout the lock is held until onDestroy releases it; the else
                        // branch lets it lapse after one minute.
                        acquire()
                    else acquire(TimeUnit.MINUTES.toMillis(1))
                }
            }
        }
        // The observer fields are initialized when the service is constructed, before onCreate, so
        // they are set here even though they are declared further down.
        LiveConnectionManager.intValue.observe(this, networkObserver)
        LiveConnectionManager.alertEvent.observe(this, lifecycleObserver)
        SocketConnectionManager.connectionLiveData.observe(this, connectionObserver)
        LiveConnectionManager.ensureSocketConnected()
        CommonLiveEvents.observe(this, ConnectionStateHandler())
        startForegroundNotification()
        isRunning = true
        AppState.isSocketServiceRunning = true
    }

    fun startForegroundNotification() {
       val notificationHelper = NotificationHelper.getInstance(application)
       try {
           // Exceptions from startForeground are logged and swallowed, so onCreate and
           // onStartCommand carry on.
           startForeground(1009, notificationHelper.buildStatusNotification(this))
       }catch (error: Exception){
           l0.J("MerchantLogger", "Error occured", error)
       }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isHeld guard matters because a timed lock may already have lapsed.
        if (wakeLock != null || RemoteConfigHelper.getRemoteFlag("should_acquire_socket_service_wakelock"))
            wakeLock?.apply { if (isHeld) release() }
        // Passing null drops every pending checkRunnable post, which ends the handler loop.
        handler.removeCallbacksAndMessages(null)
        ServiceCompat.stopForeground(this@SocketService, ServiceCompat.STOP_FOREGROUND_REMOVE)
        isRunning = false
        AppState.isSocketServiceRunning = false
        AnalyticsEvent(
            "socket_service_destroy",
            arrayOf(PartnerSettings.getResId(), getUserAgent())
        ).send()

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        startForegroundNotification()
        checkConnection()
        // On Android O and later this only drops the foreground state and the service keeps
        // running; on older versions the service stops itself.
        if (AppState.shouldStopSocketService)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ServiceCompat.stopForeground(
                this@SocketService,
                ServiceCompat.STOP_FOREGROUND_REMOVE
            )
            else stopSelf()
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY
    }

    // Uses a periodic WorkManager job when enabled, otherwise a handler loop
    private fun checkConnection() {
        if (RemoteConfigHelper.getRemoteFlag("is_socket_connection_check_work_manager_enabled")) {
            // KEEP leaves an already enqueued job in place, so repeated start commands do not
            // reset its schedule.
            WorkManager.getInstance(this).enqueueUniquePeriodicWork(
                ConnectionCheckWorker.WORK_NAME,
                ExistingPeriodicWorkPolicy.KEEP,
                ConnectionCheckWorker.workRequestBuilder.build()
            )
        } else handler.run {
            // Removing first keeps a single loop however many start commands arrive, and the first
            // check comes one minute later.
            removeCallbacks(checkRunnable)
            postDelayed(checkRunnable, TimeUnit.MINUTES.toMillis(1))
        }
    }

    val checkRunnable = object: Runnable {
        override fun run() {
            LiveConnectionManager.ensureSocketConnected()
            handler.postDelayed(this, Math.max(checkFrequencyMs, 1 * 60 * 1000L))
        }
    }

    companion object{
        var isRunning = false
    }

    val networkObserver = LiveDataObserver(this, 0)

    val lifecycleObserver = LiveDataDispatchObserver(this, 0)

    val connectionObserver = SharedLiveDataObserver(this, 3)

    /**
     * Reconnects when CommonLiveEvents reports true and shows the status notification when it
     * reports false.
     */
    inner class ConnectionStateHandler: (Boolean) -> Unit {
        override fun invoke(connected: Boolean) {
            if (connected)
                LiveConnectionManager.ensureSocketConnected()
            else
                NotificationHelper.getInstance(application)
                    .showStatusNotification(this@SocketService)
        }
    }
}
