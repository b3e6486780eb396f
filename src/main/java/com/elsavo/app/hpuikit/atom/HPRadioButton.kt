/*
 * SushiRadioButton subclass whose default style attribute is radioButtonStyle instead of 0, so the
 * theme's radio styling applies without explicit attributes.
 */
package com.elsavo.app.hpuikit.atom

import android.content.Context
import android.util.AttributeSet
import com.application.services.partner.R
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton

class HPRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.radioButtonStyle
) : SushiRadioButton(context, attrs, defStyleAttr)
