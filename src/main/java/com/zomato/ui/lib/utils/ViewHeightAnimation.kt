/*
 * View Animation that grows a view's height as targetHeight times the interpolated time, then on
 * the final frame switches it to WRAP_CONTENT so the view sizes to its content.
 */
package com.zomato.ui.lib.utils

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

class ViewHeightAnimation(private val view: View, private val targetHeight: Int) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        view.layoutParams.height = if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT.toFloat().toInt() else (targetHeight * interpolatedTime).toInt()
        view.requestLayout()
    }
    override fun willChangeBounds(): Boolean = true
}
