/*
 * Plain AppCompatButton subclass; JvmOverloads generates the constructors that layout inflation
 * and code need.
 */
package com.elsavo.app.hpuikit.atom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class HPButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr)
