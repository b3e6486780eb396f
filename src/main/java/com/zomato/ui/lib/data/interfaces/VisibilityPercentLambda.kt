/*
 * Wraps a ViewportTrackable as a (View) -> Float that forwards each call to getVisibilityPercent.
 */
package com.zomato.ui.lib.data.interfaces

import android.view.View

class VisibilityPercentLambda(private val trackable: ViewportTrackable) : (View) -> Float {
    override fun invoke(v: View): Float = trackable.getVisibilityPercent(v)
}
