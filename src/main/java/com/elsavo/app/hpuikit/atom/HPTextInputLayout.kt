/*
 * TextInputLayout inflated under the HPTextInputLayoutTheme wrapper, with one fixed hint colour
 * for all states.
 */
package com.elsavo.app.hpuikit.atom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import com.application.services.partner.R
import com.google.android.material.textfield.TextInputLayout

/**
 * TextInputLayout smartworks with TextInputEditText for floating hint.
 * Supply EditText as a child of this layout
 */
open class HPTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextInputLayout(ContextThemeWrapper(context, R.style.HPTextInputLayoutTheme), attrs) {
    /**
     * A single empty state set matches every view state, so the hint keeps the same grey whether
     * focused, filled or disabled.
     */
    init {
        setHintTextColor(
            ColorStateList(
                arrayOf(intArrayOf()),
                intArrayOf(Color.parseColor("#696969"))
            )
        )
    }
}
