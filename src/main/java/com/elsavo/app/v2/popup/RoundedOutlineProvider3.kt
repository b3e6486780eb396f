package com.elsavo.app.v2.popup

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundedOutlineProvider3(
    private val radius: Float
) : ViewOutlineProvider() {

    // The outline reaches past the bottom edge so only the top corners show as rounded.
    override fun getOutline(v: View?, o: Outline?) {
        // For example, a 100px tall view with radius 16 gets an outline 116px tall, which pushes
        // the bottom corners out of sight.
        o?.setRoundRect(
            0,
            0,
            v!!.width,
            (v.height + radius).toInt(),
            radius
        )
    }
}
