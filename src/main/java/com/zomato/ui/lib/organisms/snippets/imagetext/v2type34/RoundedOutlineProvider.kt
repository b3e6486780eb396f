package com.zomato.ui.lib.organisms.snippets.imagetext.v2type34

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundedOutlineProvider(private val inset: Int, private val radius: Float) : ViewOutlineProvider() {
    /**
     * Left, top and bottom edges are inset; for example, width 100, inset 2 and radius 8 give the
     * rectangle 2..106.
     */
    override fun getOutline(view: View, outline: Outline) {
        // Widened by the radius so the right corners fall outside the view.
        outline.setRoundRect(inset, inset, view.width + radius.toInt() - inset, view.height - inset, radius)
    }
}
