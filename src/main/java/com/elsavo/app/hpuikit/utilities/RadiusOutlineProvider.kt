/*
 * Rounds a view's outline with its top and right edges pushed radius px outside the view, so only
 * the bottom-left corner shows rounded.
 */
package com.elsavo.app.hpuikit.utilities

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RadiusOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(
            0, 0 - radius.toInt(),
            view.width + radius.toInt(),
            view.height,
            radius
        )
    }
}
