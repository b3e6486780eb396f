package com.elsavo.app.v2.utilities

import android.view.animation.Interpolator
import kotlin.math.E
import kotlin.math.cos
import kotlin.math.pow

/**
 * A damped spring: overshoots the end value and settles on it. [tension] sets how fast the swing
 * dies down (smaller settles sooner) and [friction] how often it swings.
 */
class SpringInterpolator(
    private val tension: Double,
    private val friction: Double
) : Interpolator {

    override fun getInterpolation(input: Float): Float {
        return (-1 * E.pow(-input / tension) * cos(friction * input) + 1).toFloat()
    }
}
