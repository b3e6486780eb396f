package com.zomato.karma.deviceInfo

import android.app.ActivityManager
import android.content.Context
import android.hardware.SensorManager
import android.os.BatteryManager
import android.telephony.TelephonyManager
import com.zomato.karma.KarmaSdkBridge

/**
 * System managers are nullable, so any may be absent; errorCallback may be null, leaving failures
 * unreported.
 */
class DataCaptureCollector(
        val telephonyManager: TelephonyManager?,
        val sensorManager: SensorManager?,
        val batteryManager: BatteryManager?,
        val karmaSdkBridge: KarmaSdkBridge,
        val activityManager: ActivityManager?,
        val errorCallback: ((DataCaptureErrorStates, String?) -> Unit)?) {
    /**
     * Read once at construction from the bridge.
     */
    val context: Context = karmaSdkBridge.context

    companion object
}
