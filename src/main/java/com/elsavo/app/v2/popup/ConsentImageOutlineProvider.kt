package com.elsavo.app.v2.popup

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips the GST consent popup's header image to its bounds with corners of [cornerRadius] px. */
class ConsentImageOutlineProvider(private val cornerRadius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
    }
}
