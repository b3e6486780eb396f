/*
 * Outline provider that rounds only the top corners of a view with a fixed radius.
 */
package com.elsavo.app.v2.popup

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundedOutlineProvider2(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        outline ?: return
        // The bottom edge sits one radius below the view, so the lower corners fall outside it.
        // For example, height 100 and radius 16 give 116.
        val offset = view?.height?.toFloat()?.plus(radius)

        outline.setRoundRect(0, 0, view?.width ?: 0, offset!!.toInt(), radius)
    }
}
