/*
 * Radio-group listener shared by two screens: type 0 treats the target as the rush-mode fragment,
 * and any other type treats it as a debug-settings binding.
 */
package com.application.services.partner.ui.fragments

import android.widget.RadioButton
import android.widget.RadioGroup
import com.elsavo.app.databinding.DebugSettingsBindingBase

class RadioGroupCheckListener(
    private val target: Any,
    private val type: Int
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, i: Int) {
        when (type) {
            0 -> {
                // The target is cast only here, so a type that does not match the target throws
                // ClassCastException.
                val fragment = target as RushModeActivationFragment
                val radioButton = group.findViewById<RadioButton?>(i)
                // isPressed limits this to user taps, so checks made in code leave the confirm
                // button and the pending selection unchanged.
                if (radioButton != null && radioButton.isPressed) {
                    fragment.binding?.btnConfirm?.isEnabled = true
                    // A tag that is not an Int is stored as null.
                    fragment.pendingSelection = radioButton.tag as? Int
                }
            }
            else -> {
                val b = target as DebugSettingsBindingBase
                // Each button is set against i, so only the one with a matching id stays checked,
                // and a cleared group, where i is -1, unchecks both.
                b.rbDeV.isChecked = b.rbDeV.id == i
                b.rbProd.isChecked = b.rbProd.id == i
                b.buttProcessURL.isEnabled = true
            }
        }
    }
}
