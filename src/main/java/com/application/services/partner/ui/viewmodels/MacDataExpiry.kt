package com.application.services.partner.ui.viewmodels

import com.application.services.partner.R
import com.application.services.partner.data.model.order.MacData
import com.application.services.uikit.utils.AppContextHolder
import com.google.android.play.core.splitinstall.l0
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class MacDataExpiry(
    val macData: MacData,
) {
    /** The cancellation request itself (its state), under the name the order card reads it by. */
    val orderedItem: MacData
        get() = macData

    /**
     * When no timeout is given, 180 seconds is used, which is 180000 ms.
     */
    val timeoutMillis: Long =
        TimeUnit.SECONDS
            .toMillis(
                macData.timeOutForMac ?: 180L,
            )

    // Parse time of the MAC start plus the timeout, or 0 when the start time is missing or invalid
    val expiryMillis: Long = run {
        // The pattern expects a literal trailing Z, so the time is read as UTC only because of the
        // zone set next.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")

        val initAtMillis = macData.macInitAt?.let {
            try {
                sdf.parse(it)?.time
            } catch (e: ParseException) {
                l0.J(TAG, "Error occured", e)
                null
            }
        }
        // With a 180 second default timeout, a start at 12:00:00 UTC expires at 12:03:00 UTC. A
        // missing or unparseable start gives 0.
        initAtMillis?.let { it + timeoutMillis } ?: 0L
    }

    val color: Int =
        AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_600, AppContextHolder.mContext.theme)

    val level = 2

    companion object {
        val TAG = MacDataExpiry::class.java.simpleName
    }
}
