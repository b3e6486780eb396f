/*
 * Writes a date chosen in a date picker into one of two screens, chosen by type. Type 0 updates
 * the schedule fragment's selected calendar and date button, and any other value fills the first
 * input of the PAN details activity. target and argument are cast in each branch, so callers must
 * pass the pair that matches type.
 */
package com.application.services.partner.ui.fragments.manageoutlet

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.application.services.partner.databinding.DateTimePickerBinding
import com.elsavo.app.databinding.FormInputBinding
import com.elsavo.app.v2.documents.HpPanDetailsActivity
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.zomato.sushilib.atoms.buttons.SushiButton
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class PanDateSetListener(private val type: Int, private val target: Any, private val argument: Any) :
    DatePickerDialog.OnDateSetListener {

    override fun onDateSet(
        picker: DatePicker?,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        if (type == 0) {
            val fragment = target as ScheduleTimeOffFragment
            val binding = argument as DateTimePickerBinding

            val tempCalendar = fragment.selectedCalendar.clone() as Calendar
            tempCalendar.set(year, month, dayOfMonth)

            // Only year, month and day change; the hour and minute already in selectedCalendar are
            // kept. The picker's month is zero-based, like Calendar's.
            fragment.selectedCalendar.set(year, month, dayOfMonth)
            (binding.dateButton as SushiButton).text = fragment.dateFormat.format(fragment.selectedCalendar.time)

            // This is set before updateSubmitState so that call reads the new state.
            fragment.pickerState.set(0)
            fragment.updateSubmitState()
        } else {
            val hpPanDetailsActivity = argument as HpPanDetailsActivity

            // The caller's Calendar is changed in place, so anyone holding it sees the chosen
            // date.
            val calendar = target as Calendar

            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            val myFormat = "dd/MM/yyyy"
            val sdf = SimpleDateFormat(myFormat, Locale.US)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val inputBinding: FormInputBinding = hpPanDetailsActivity.requireBinding()
            inputBinding.firstInput.setText( sdf.format(calendar.time))
            hpPanDetailsActivity.requireBinding().iconTwo.setVisibility(ViewUtils2.toVisibility(false))
            // This runs after the text is set so validation sees the new value.
            hpPanDetailsActivity.validateForm()
        }
    }
}
