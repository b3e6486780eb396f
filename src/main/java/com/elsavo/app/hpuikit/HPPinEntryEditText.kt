package com.elsavo.app.hpuikit

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The edit text of the PIN dialog (dialog_pin's pin_et): the PIN is typed as plain text, and the
 * dialog checks it once the field holds four characters.
 */
open class HPPinEntryEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr)
