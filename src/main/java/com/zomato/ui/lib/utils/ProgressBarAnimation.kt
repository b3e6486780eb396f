package com.zomato.ui.lib.utils

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

/**
 * Fills [progressBar] from the fraction [from] to the fraction [to] of its max over the animation;
 * from 0 to 1 on a bar of max 100 it is at 50 half way.
 */
class ProgressBarAnimation(
    private val progressBar: ProgressBar,
    private val from: Float,
    private val to: Float
) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        val fraction = from + (to - from) * interpolatedTime
        progressBar.progress = (fraction * progressBar.max).toInt()
    }
}
