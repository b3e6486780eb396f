package com.application.services.partner.ui.usecase

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The return time chosen when an outlet is turned off: option "21" is a date and time picked by the
 * user, the other options a time computed by the screen. The time is sent in the server's
 * "yyyy-MM-dd HH:mm:ss" form.
 */
class OutletAutoTurnOnUseCase {

    /**
     * The message to show when the chosen time cannot be used (a picked time that is not in the
     * future), or null when it can.
     */
    fun validate(optionId: String?, date: Date): String? =
        if (optionId == CUSTOM_TIME_OPTION_ID && !date.after(Date())) {
            AppContextHolder.mContext.getString(R.string.past_time_error_msg)
        } else {
            null
        }

    /** The time to turn the outlet on again; null while no option is chosen. */
    fun getAutoTurnOnTime(optionId: String?, date: Date): String? =
        optionId?.let { SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US).format(date) }

    /** The same time for an option given by its key. */
    fun calculate(optionKey: String?, date: Date): String? = getAutoTurnOnTime(optionKey, date)

    companion object {
        const val CUSTOM_TIME_OPTION_ID = "21"
        const val SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
    }
}
