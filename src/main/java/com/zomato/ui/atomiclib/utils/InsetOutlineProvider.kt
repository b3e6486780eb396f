/*
 * Gives a view a rounded-rect outline inset on every side; a 100x50 view with inset 4 gets
 * (4,4)-(96,46).
 */
package com.zomato.ui.atomiclib.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class InsetOutlineProvider(val inset: Int, val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(inset, inset, view.width - inset, view.height - inset, radius)
    }

}
