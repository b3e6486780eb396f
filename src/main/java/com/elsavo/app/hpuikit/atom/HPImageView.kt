/*
 * Plain AppCompatImageView subclass adding no behaviour; JvmOverloads supplies constructor
 * overloads for layouts and code.
 */
package com.elsavo.app.hpuikit.atom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class HPImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
