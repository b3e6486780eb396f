package com.application.services.uikit.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips the view, and what it draws, to a rectangle with corners of the given radius (px). */
fun View?.setRoundedOutline(cornerRadius: Float) {
    val view = this ?: return
    view.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
        }
    }
    view.clipToOutline = true
}

/** The same, with the view passed as an argument. */
@JvmName("setRoundedOutlineOf")
fun setRoundedOutline(view: View?, cornerRadius: Float) = view.setRoundedOutline(cornerRadius)
