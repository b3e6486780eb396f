/*
 * Handles the user picking an out-of-stock duration option: it stores the option's tag on the
 * fragment, enables and recolors the save button, and shows the custom date and time layout only
 * for the custom option. That layout is prefilled with a time four hours from now. The fragment's
 * options radio group is cleared at the end.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.application.services.partner.R
import com.application.services.partner.menu.databinding.BottomSheetCollectionNameInputBinding
import com.application.services.partner.menu.databinding.MenuTimingBottomSheetBinding
import com.application.services.uikit.utils.AppContextHolder
import java.util.Calendar

class OOSTimingsCheckedListener(
    private val fragment: OOSTimingsFragment,
    private val binding: BottomSheetCollectionNameInputBinding
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val radio: RadioButton? = group.findViewById(checkedId)

        // The isPressed check skips check changes made in code, such as clearCheck, and a missing
        // button is skipped too.
        if (radio != null && radio.isPressed) {
            // The tag must be a String or the cast throws.
            val option = radio.tag as String
            fragment.selectedOption = option

            val addButton = binding.saveButton
            addButton.isEnabled = true
            addButton.setBackgroundColor(
                AppContextHolder.mContext.resources.getColor(
                    R.color.sushi_blue_500,
                    AppContextHolder.mContext.theme
                )
            )

            if (option == "custom") {
                val timingLayout: MenuTimingBottomSheetBinding =
                    binding.customTimingLayout as MenuTimingBottomSheetBinding

                timingLayout.root.visibility = View.VISIBLE

                val calendar = Calendar.getInstance()
                // Calendar carries the overflow into the date, so 21:30 becomes 01:30 the next
                // day.
                calendar.add(Calendar.HOUR_OF_DAY, 4)

                val selectedDate = calendar.time
                fragment.selectedDate = selectedDate

                timingLayout.dateButton.text =
                    fragment.dateFormat.format(selectedDate)

                // The time is formatted from the same stored instant as the date, so both buttons
                // agree.
                timingLayout.timeButton.text =
                    fragment.timeFormat.format(fragment.selectedDate)

            } else {
                val timingLayout: MenuTimingBottomSheetBinding =
                    binding.customTimingLayout as MenuTimingBottomSheetBinding

                // Any other option hides the custom layout and leaves selectedDate unchanged.
                timingLayout.root.visibility = View.GONE
            }

            // A null fragment binding skips the clear.
            fragment.binding?.optionsLayout
                ?.radioGroup
                ?.clearCheck()
        }
    }
}
