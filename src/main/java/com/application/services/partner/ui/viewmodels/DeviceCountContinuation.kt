package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import com.application.services.partner.R
import com.application.services.partner.SettingsManager
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.AppContextHolder

/**
 * Fetches the device count and posts the result to [liveData], wrapping failures in [Resource.error]
 * with a localized fallback message.
 */
internal suspend fun ResSelectorVM.DeviceCountContinuation(liveData: MutableLiveData<Resource<Int>>) {
    // Success posts zero when the count is missing, so zero also covers absent data.
    SettingsManager.getResDevicesCount()
        .onSuccess { data ->
            liveData.value = Resource.success(data.deviceCount?.count ?: 0)
        }
        .exceptionOrNull()?.let {
            // Exceptions without a message fall back to the localized retry string.
            val message =
                it.message ?: AppContextHolder.mContext.getString(R.string.please_try_again)
            liveData.value = Resource.error(message)
        }
}
