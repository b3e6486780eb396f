package com.zomato.ui.atomiclib.utils

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.view.View
import com.zomato.ui.atomiclib.data.image.Border

/**
 * Draws [border] (a solid or gradient stroke of [borderWidth] px, rounded by [corners]) around
 * [view] on [canvas], from the top down to [toY]; returns the gradient to pass back in on the next
 * draw. The views call it from their draw passes; the work is ViewUtils2.drawBorderGradient's.
 */
fun drawBorder(
    view: View,
    canvas: Canvas?,
    border: Border,
    paint: Paint,
    path: Path,
    rect: Rect,
    gradient: LinearGradient?,
    borderWidth: Int,
    corners: FloatArray,
    toY: Int = view.measuredHeight
): LinearGradient? = ViewUtils2.drawBorderGradient(
    view, canvas, border, paint, path, rect, gradient, borderWidth, corners, viewHeight = toY
)
