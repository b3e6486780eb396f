package com.zomato.ui.lib.utils.rv.viewrenderer

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.application.services.partner.R

/**
 * Rounds a type 11 image-text snippet by the base corner radius and clips its children, the image
 * included, to that shape.
 */
class ImageTextType11OutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        view ?: return
        val radius = view.resources.getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat()
        outline?.setRoundRect(0, 0, view.width, view.height, radius)
        view.clipToOutline = true
    }
}
