/*
 * Opens a time picker that starts at the current hour and minute.
 */
package com.application.services.partner.support.screens.timings.edittime

import com.application.services.partner.utils.CalendarUtils
import com.application.services.uikit.customviews.MinuteStepTimePickerDialog
import java.util.Calendar

class OpenTimePickerHandler (private val fragment: EditTimeFragment) :
    (Any?) -> Unit {
    override fun invoke(timePickerCallBack: Any?) {
        val mCurrentTime = Calendar.getInstance()
        // The same Calendar instance that seeds the dialog is handed to TimeSetListener, together
        // with the fragment and the untyped callback passed to invoke.
        val timeSetListener = TimeSetListener(mCurrentTime, fragment, timePickerCallBack)
        val timePickerDialog = MinuteStepTimePickerDialog(
            fragment.requireContext(), timeSetListener,
            CalendarUtils.getHour(mCurrentTime), CalendarUtils.getMinute(mCurrentTime), false, 15
        )
        timePickerDialog.show()
    }

}
