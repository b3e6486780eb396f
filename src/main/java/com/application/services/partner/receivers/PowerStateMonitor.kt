/*
 * Reports battery-low state to a callback for a component that is both a Context and a
 * LifecycleOwner. At construction the monitor adds itself as an observer of the owner's lifecycle.
 * On each resume it registers a PowerStateReceiver for battery and power broadcasts and pushes the
 * current low-battery value at once. After that, the receiver re-reads the value whenever one of
 * those broadcasts arrives. The receiver is unregistered when the owner is destroyed.
 */
package com.application.services.partner.receivers

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.application.services.partner.utils.AppUtils2
import com.google.android.play.core.splitinstall.l0

class PowerStateMonitor<T>(val owner: T, val callback: (Boolean) -> Unit) : DefaultLifecycleObserver where T : Context, T : LifecycleOwner {
    init {
        owner.lifecycle.addObserver(this)
    }

    /**
     * Built lazily and then kept, so the instance registered in onResume is the same one passed to
     * unregisterReceiver in onDestroy.
     */
    private val receiver by lazy { PowerStateReceiver(this) }

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_BATTERY_LOW)
            addAction(Intent.ACTION_BATTERY_OKAY)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
            addAction(Intent.ACTION_POWER_CONNECTED)
        }
        ContextCompat.registerReceiver(
            this.owner,
            receiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        val isBatteryLow = AppUtils2.isBatteryLow(this.owner)
        callback(isBatteryLow)
    }

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; that case is logged here rather than crashing the owner.
        try {
            this.owner.unregisterReceiver(receiver)
        } catch (exception: IllegalArgumentException) {
            l0.J("MerchantLogger", "Error occured", exception)
        }
    }
}
