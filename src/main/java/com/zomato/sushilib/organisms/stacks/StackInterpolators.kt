package com.zomato.sushilib.organisms.stacks

import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/**
 * Shared single instances; these interpolators keep no per-animation state, so every stack
 * animation can reuse them.
 */
object StackInterpolators {
    val bounceInterpolator: BounceInterpolator = BounceInterpolator()
    val overshootInterpolator: OvershootInterpolator = OvershootInterpolator()
    val decelerateInterpolator: DecelerateInterpolator = DecelerateInterpolator()
    val fastOutSlowInInterpolator: FastOutSlowInInterpolator = FastOutSlowInInterpolator()
}
