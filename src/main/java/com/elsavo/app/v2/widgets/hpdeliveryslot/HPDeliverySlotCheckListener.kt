/*
 * Forwards a checked change on the slot's radio button to the config's view model as a copy of the
 * config holding the new state. A change is dropped while isClickBlocked is true; otherwise
 * blockClicksTemporarily runs first, so toggles that follow while it holds are not reported.
 */
package com.elsavo.app.v2.widgets.hpdeliveryslot

import android.widget.CompoundButton
import com.google.android.material.radiobutton.MaterialRadioButton
import com.elsavo.app.hpuikit.utilities.blockClicksTemporarily
import com.elsavo.app.hpuikit.utilities.isClickBlocked

// Reports the new selection of a delivery slot, ignoring toggles while clicks are blocked
class HPDeliverySlotCheckListener(
    private val radioButton: MaterialRadioButton,
    private val config: HPDeliverySlotWidgetConfig
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        if (!radioButton.isClickBlocked()) {
            radioButton.blockClicksTemporarily()
            // A copy is sent so the bound config stays as it is; nothing is reported when
            // viewModel is null.
            config.viewModel?.onWidgetAction(
                config.copy().apply { isSelected = isChecked },
                "action_delivery_slot_clicked"
            )
        }
    }
}
