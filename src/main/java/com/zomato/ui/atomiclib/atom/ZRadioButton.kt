/*
 * Radio button that defaults to the theme's radioButtonStyle and can take a tint for its control.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import com.application.services.partner.R
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton

class ZRadioButton @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.radioButtonStyle
) : SushiRadioButton(ctx, attrs, defStyleAttr) {

    /**
     * Tints the radio circle with [color].
     */
    fun setControlColor(color: Int) {
        // valueOf builds a single-colour list, so checked, unchecked and disabled states all get
        // the same tint.
        androidx.core.widget.CompoundButtonCompat.setButtonTintList(this, android.content.res.ColorStateList.valueOf(color))
    }
}
