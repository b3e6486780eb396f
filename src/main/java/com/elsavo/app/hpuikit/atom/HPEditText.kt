/*
 * Plain AppCompatEditText subclass adding no behaviour; JvmOverloads supplies constructor
 * overloads for layouts and code.
 */
package com.elsavo.app.hpuikit.atom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class HPEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr)
