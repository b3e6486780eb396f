/*
 * A one-shot layout listener that, on the view's next layout, runs a 200 ms circular reveal. The
 * reveal is centred at the view's bottom-left corner and grows from radius 0 to the view's
 * diagonal, which is 500 for a 300 by 400 view.
 */
package com.zomato.chatsdk.chatuikit.helpers

import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.DecelerateInterpolator

class CircularRevealListener : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, oldl: Int, oldt: Int, oldr: Int, oldb: Int) {
        // Removed first so that later layout passes don't restart the reveal.
        v.removeOnLayoutChangeListener(this)
        val anim = ViewAnimationUtils.createCircularReveal(v,
            0, b - t, 0.0f, Math.hypot((r - l).toDouble(), (b - t).toDouble()).toInt().toFloat())
        anim.interpolator = DecelerateInterpolator(2.0f)
        anim.duration = 200
        anim.start()
    }
}
