/*
 * Reacts to a choice in the sheet's radio group. It shows the date-time picker only for rb4,
 * enables submit and unchecks the cancel button. It then sets the sheet's selected date and day
 * offset from the chosen option and writes that date into the picker's date and time buttons.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.application.services.partner.R
import com.application.services.partner.databinding.DateTimePickerBinding
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton
import java.util.Calendar

class ResStatusCheckListener(
    private val sheet: ResStatusToggleBottomSheet
): RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val binding = sheet.binding!!
        // The sheet changes only when the checked button is pressed, so checks not made by touch
        // leave it as it is.
        if (binding.radioGroup.findViewById<RadioButton>(checkedId)?.isPressed == true) {
            (binding.otpHolder as DateTimePickerBinding).root.visibility = if (checkedId == R.id.rb4) View.VISIBLE else View.GONE
            binding.submitButton.isEnabled = true
            (binding.cancelButton as SushiRadioButton).isChecked = false
            sheet.dayOffset = 0
            // rb1 and rb2 give now plus 2 and plus 4 hours, and rb4 starts at now plus 4 hours.
            // rb3 gives tomorrow at 11:00:00, so a tap at 22:30 on the 5th gives 11:00 on the 6th.
            // Any other id keeps the previous date.
            sheet.selectedDate = when (checkedId) {
                R.id.rb1 -> Calendar.getInstance().apply {
                    add(
                        Calendar.HOUR_OF_DAY, 2
                    )
                }.time

                R.id.rb2 -> Calendar.getInstance().apply {
                    add(
                        Calendar.HOUR_OF_DAY, 4
                    )
                }.time

                R.id.rb3 -> Calendar.getInstance().apply {
                    add(Calendar.DAY_OF_MONTH, 1)
                    set(Calendar.HOUR_OF_DAY, 11)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                }.time

                R.id.rb4 -> Calendar.getInstance().apply {
                    add(
                        Calendar.HOUR_OF_DAY,
                        4
                    )
                }.time

                else -> sheet.selectedDate
            }
            if (checkedId == R.id.rb3) {
                sheet.dayOffset = 1
            }

            ((binding.otpHolder as DateTimePickerBinding).dateButton as SushiButton).text = sheet.dateFormat.format(sheet.selectedDate)
            ((binding.otpHolder as DateTimePickerBinding).timeButton as SushiButton).text = sheet.timeFormat.format(sheet.selectedDate)
        }
    }
}
