package com.zomato.sushilib.atoms.views

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * A view that clips itself (content and background) to rounded corners: setting [cornerRadius]
 * (px) installs a rounded outline and turns outline clipping on; null turns the clipping off.
 */
interface RoundedView {

    var cornerRadius: Float?
        get() = ((this as? View)?.outlineProvider as? RoundedCornerOutline)?.radius
        set(value) {
            val view = this as? View ?: return
            if (value == null) {
                view.clipToOutline = false
                return
            }
            view.outlineProvider = RoundedCornerOutline(value)
            view.clipToOutline = true
        }

    /**
     * The outline of the whole view with [radius] on every corner.
     */
    class RoundedCornerOutline(val radius: Float) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
}
