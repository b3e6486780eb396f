/*
 * Extends ChangeBounds so that one chosen view starts its bounds animation from a zero-width strip
 * at its parent's right edge and appears to grow in from the right, while other views animate
 * normally.
 */
package com.zomato.ui.lib.molecules

import android.graphics.Rect
import android.transition.ChangeBounds
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup

internal class InterceptChangeBounds(private val interceptView: View) : ChangeBounds() {

    override fun captureStartValues(transitionValues: TransitionValues?) {
        super.captureStartValues(transitionValues)

        val view = transitionValues?.view ?: return

        // Only the intercepted view gets custom start bounds
        if(interceptView != view) {
            return
        }

        val parent = view.parent as? ViewGroup ?: return
        // Zero-width start bounds at the parent's right edge
        val bounds = Rect(parent.width, view.top, parent.width, view.bottom)
        // Writing under ChangeBounds' own bounds key replaces the start bounds that super just
        // captured.
        transitionValues.values[PROPNAME_BOUNDS] = bounds
    }

    private companion object {
        const val PROPNAME_BOUNDS = "android:changeBounds:bounds"
    }
}
