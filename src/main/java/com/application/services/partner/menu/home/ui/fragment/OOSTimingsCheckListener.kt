/*
 * Reacts to a user picking one of the out-of-stock timing radio buttons. It stores the button's
 * tag as the fragment's selected option, hides the custom timing view, enables the confirm button
 * and turns it blue, then clears the sheet's radio group.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder.mContext

class OOSTimingsCheckListener(private val fragment: OOSTimingsFragment): RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        group?.findViewById<RadioButton>(checkedId)?.let {
            // Only physical presses pass this check, so checks changed from code, including the
            // clearCheck below, are ignored.
            if (it.isPressed) {
                // The cast throws if a button's tag is unset or is not a String.
                fragment.selectedOption = it.tag as String
                fragment.bottomSheetBinding?.timingBinding?.root?.visibility = View.GONE
                fragment.bottomSheetBinding?.confirmButton?.isEnabled = true
                fragment.bottomSheetBinding?.confirmButton?.let { btn ->
                    btn.setBackgroundColor(mContext.resources.getColor(R.color.sushi_blue_500, mContext.theme))
                }
                fragment.bottomSheetBinding?.radioGroup?.clearCheck()
            }
        }
    }
}
