package com.zomato.karma.deviceInfo

import android.content.Context
import com.zomato.karma.KarmaSdkBridge

class DeviceInfoCaptureSession(
        val karmaSdkBridge: KarmaSdkBridge,
        val errorCallback: ((DataCaptureErrorStates, String?) -> Unit)?
) {
    /**
     * Starts null until a user id is assigned.
     */
    var userId: Long? = null

    val context: Context = karmaSdkBridge.context
}
