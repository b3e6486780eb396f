/*
 * View Animation that sets a LinearLayout's height to targetHeight times the interpolated time on
 * each frame, going from 0 to exactly targetHeight at the end, and requests layout so the change
 * shows.
 */
package com.zomato.ui.lib.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout

class LayoutHeightAnimation(layout: LinearLayout, private val targetHeight: Int) : Animation() {
    private val view: View = layout

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        val layoutParams = view.layoutParams
        layoutParams.height = if (interpolatedTime == 1f) targetHeight else (targetHeight * interpolatedTime).toInt()
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true
}
