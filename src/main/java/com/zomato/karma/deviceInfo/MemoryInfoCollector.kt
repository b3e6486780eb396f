package com.zomato.karma.deviceInfo

import android.app.ActivityManager
import com.zomato.karma.KarmaSdkBridge

/**
 * Sources for the storage and memory fields; activityManager may be absent, and errorCallback may
 * be null, leaving failures unreported.
 */
class MemoryInfoCollector(
        val activityManager: ActivityManager?,
        val karmaSdkBridge: KarmaSdkBridge,
        val errorCallback: ((DataCaptureErrorStates, String?) -> Unit)?)
