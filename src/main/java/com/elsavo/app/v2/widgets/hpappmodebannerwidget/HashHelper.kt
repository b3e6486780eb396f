package com.elsavo.app.v2.widgets.hpappmodebannerwidget

import android.view.View

/**
 * The banner's visibility helper: each view shows when [visible] and is gone otherwise.
 */
object HashHelper {
    fun setVisibleIf(visible: Boolean, vararg views: View?) {
        views.forEach { it?.visibility = if (visible) View.VISIBLE else View.GONE }
    }
}
