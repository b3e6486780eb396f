/*
 * Reacts when the user checks a reject reason. Picking the option tagged "21" inserts the sheet's
 * date-time selector directly after that button in the radio group. Picking any other option
 * removes the selector if "21" was the previous choice. The chosen option is then stored on the
 * sheet and the action button enabled.
 */
package com.application.services.partner.order.ui.fragments

import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.core.view.children
import com.application.services.partner.data.model.AutoTurnOnOption
import com.application.services.partner.order.databinding.FooterHeaderListBinding
import com.application.services.uikit.customviews.ZButton

class RejectReasonCheckedListener(
    private val binding: FooterHeaderListBinding,
    private val rejectSheet: RejectBottomSheetFragment,
    private val autoTurnOnOption: AutoTurnOnOption,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        // Check changes made in code leave the selector, the stored option and the button
        // untouched.
        if (button.isPressed) {
            val dateTimeSelector = rejectSheet.dateTimeSelector
            val header = binding.indicatorView
            // option "21" shows the date-time selector right below the selected reason
            if (button.tag == "21") {
                (header as RadioGroup).run {
                    children.indexOf(button).let {
                        // A button not found in the group gives -1, so nothing is inserted.
                        if (it >= 0) it + 1 else null
                    }?.let {
                        addView(dateTimeSelector, it)
                    }
                }
            } else {

                // This reads the previous choice, so it must run before the assignment below
                // overwrites it.
                val option = rejectSheet.autoTurnOnOption?.id

                if (option == "21") {
                    (header as RadioGroup).removeView(dateTimeSelector)
                }
            }
            rejectSheet.autoTurnOnOption = autoTurnOnOption
            (binding.actionView as ZButton).isEnabled = true
        }
    }

}
