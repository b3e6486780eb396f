package com.zeus.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.DimenRes

/**
 * Clips a view to a rounded rectangle: the corner radius is the given dimension, or half the
 * view's height when none is given, which makes the short sides fully round.
 */
class RoundOutlineProvider(@DimenRes private val radiusRes: Int? = null) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        val radius = radiusRes?.let { view.resources.getDimension(it) } ?: (view.height / 2f)
        outline.setRoundRect(0, 0, view.width, view.height, radius)
        view.clipToOutline = true
    }
}
