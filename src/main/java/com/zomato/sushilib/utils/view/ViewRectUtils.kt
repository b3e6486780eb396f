package com.zomato.sushilib.utils.view

import android.graphics.RectF
import android.view.View
import androidx.core.view.doOnLayout

/**
 * Helpers for a view's bounds and for work that needs the view measured and laid out.
 */
object ViewRectUtils {

    /**
     * The bounds of [view] in screen coordinates (they include the window's offset on screen).
     */
    @JvmStatic
    fun getRectOnScreen(view: View): RectF {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return RectF(
            location[0].toFloat(),
            location[1].toFloat(),
            (location[0] + view.width).toFloat(),
            (location[1] + view.height).toFloat()
        )
    }

    /**
     * Runs [action] once [view] is laid out: at once when it already is and no layout is pending,
     * otherwise after its next layout.
     */
    @JvmStatic
    fun runWhenLaidOut(view: View, action: () -> Unit) {
        view.doOnLayout { action() }
    }
}
