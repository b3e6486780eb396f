package com.elsavo.app.hpuikit.utilities

import android.widget.CompoundButton

/** Whether the switch or check box is on ([CompoundButton.isChecked]). */
var CompoundButton.checked: Boolean
    get() = isChecked
    set(value) {
        isChecked = value
    }
