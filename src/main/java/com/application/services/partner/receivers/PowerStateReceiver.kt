/*
 * Forwards battery and power broadcasts to a PowerStateMonitor's callback. It recomputes the
 * low-battery flag from the monitor's owner instead of reading the intent's extras, so all four
 * actions produce the same kind of update; a null intent or any other action does nothing.
 */
package com.application.services.partner.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import com.application.services.partner.utils.AppUtils2

class PowerStateReceiver<T>(private val monitor: PowerStateMonitor<T>) : BroadcastReceiver() where T : Context, T : LifecycleOwner {
    override fun onReceive(context: Context?, intent: Intent?) =
        when (intent?.action) {
            Intent.ACTION_BATTERY_LOW,
            Intent.ACTION_BATTERY_OKAY,
            Intent.ACTION_POWER_CONNECTED,
            Intent.ACTION_POWER_DISCONNECTED -> monitor.callback(AppUtils2.isBatteryLow(monitor.owner))
            else -> { }
        }
}
