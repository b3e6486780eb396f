package com.zomato.ui.atomiclib.utils.video.toro

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewParent

object ToroUtils {

    /**
     * Fraction (0f..1f) of the view's drawing area that is visible on screen and, when the parent
     * is a View, inside the parent's visible bounds. 0f when the view is null, empty or hidden.
     */
    @JvmStatic
    fun visibleAreaOffset(parent: ViewParent?, view: View?): Float {
        if (view == null) return 0f
        val drawRect = Rect()
        view.getDrawingRect(drawRect)
        val drawArea = drawRect.width() * drawRect.height()
        if (drawArea <= 0) return 0f
        val viewRect = Rect()
        if (!view.getGlobalVisibleRect(viewRect, Point())) return 0f
        if (parent is View) {
            val parentRect = Rect()
            if (!parent.getGlobalVisibleRect(parentRect) || !viewRect.intersect(parentRect)) return 0f
        }
        return viewRect.width() * viewRect.height() / drawArea.toFloat()
    }

    @JvmStatic
    fun getVisibleAreaOffset(parent: ViewParent?, view: View?): Float = visibleAreaOffset(parent, view)

    @JvmStatic
    fun <T> checkNotNull(reference: T?, message: String): T {
        if (reference == null) throw NullPointerException(message)
        return reference
    }
}
