/*
 * Checks a picked time for the go-online sheet: the hour and minute replace those of the sheet's
 * selectedDate, keeping its day, seconds and millis. A time earlier than now is rejected; an
 * accepted time updates selectedDate and timeText, and enables the confirm button.
 */
package com.application.services.partner.zmfeaturetour.ui

import android.app.TimePickerDialog
import android.widget.TimePicker
import com.application.services.partner.R
import com.application.services.uikit.utils.showToastResId
import java.util.Calendar

class OnboardedTimePickListener(
    val sheet: OnboardedGoOnlineBottomSheet
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(
        timePicker: TimePicker?,
        selectedHour: Int,
        selectedMinute: Int
    ) {
        val calendar = Calendar.getInstance()
        calendar.time = sheet.selectedDate
        calendar[Calendar.HOUR_OF_DAY] = selectedHour
        calendar[Calendar.MINUTE] = selectedMinute
        // With the clock at 14:30 on that day, picking 14:10 shows the toast and leaves
        // selectedDate, the label and the button as they were; with no context the toast is
        // skipped but the time is still rejected.
        if (calendar.time.before(Calendar.getInstance().time)) {
            sheet.context?.let { showToastResId(R.string.past_time_error_msg, it) }
            return
        }
        sheet.selectedDate = calendar.time
        sheet.binding?.timeText?.text = sheet.timeFormat.value.format(sheet.selectedDate.time)
        sheet.binding?.confirmButton?.isEnabled = true
    }
}
