package com.application.services.uikit.customviews

import android.content.Context
import android.util.AttributeSet
import com.application.services.partner.R
import com.zomato.sushilib.atoms.buttons.SushiButton

class ZButton @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.buttonStyle,
    defStyleRes: Int = 0,
) : SushiButton(ctx, attrs, defStyleAttr, defStyleRes) {

    /**
     * Null arguments leave the matching property unchanged, so callers can update one attribute at
     * a time.
     */
    fun configure(
        dimension: Int? = null, buttonType: Int? = null, buttonColor: Int? = null,
    ) {
        dimension?.let { setButtonDimension(it) }
        buttonType?.let { setButtonType(it) }
        buttonColor?.let { setButtonColor(it) }
    }

    /** Enables the button when [enable] is true, disables it otherwise. */
    fun enableDisable(enable: Boolean) {
        isEnabled = enable
    }

    companion object {
        /** [configure] in the rating screens' form: the dimension, the colour and the button type. */
        @JvmStatic
        fun applyStyle(button: ZButton, dimension: Int, buttonColor: Int?, buttonType: Int) =
            button.configure(dimension, buttonType, buttonColor)
    }

}
