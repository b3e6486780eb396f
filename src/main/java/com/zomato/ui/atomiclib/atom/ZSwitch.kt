/*
 * Adds nothing to SushiSwitch but a constructor whose default style attribute is the theme's
 * switchStyle.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import com.application.services.partner.R
import com.zomato.sushilib.molecules.inputfields.SushiSwitch

class ZSwitch @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.switchStyle,
    defStyleRes: Int = 0
) : SushiSwitch(ctx, attrs, defStyleAttr, defStyleRes)
