/*
 * Rounded-rect outline grown right and down by the radius: a 100x50 view with radius 8 gets
 * (0,0)-(108,58), so those corners lie past the view's edges.
 */
package com.zomato.ui.atomiclib.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RadiusOutlineProvider(val radius: Float) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width + radius.toInt(), view.height + radius.toInt(), radius)
    }

}
