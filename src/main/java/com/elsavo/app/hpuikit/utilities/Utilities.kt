package com.elsavo.app.hpuikit.utilities

import android.view.View

/** Small view helpers of the HP UI kit, in the static form. */
object Utilities {

    /** The visibility for [visible]: VISIBLE, else GONE. */
    @JvmStatic
    fun setVisibility(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE
}
