/*
 * Scales a snippet view evenly with a spring's value and tells the helper's listener that the view
 * is hidden once the spring comes to rest.
 */
package com.zomato.ui.lib.utils

import android.view.View
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ZV2ImageTextSnippetType40

/**
 * Spring listener that scales a view based on spring animation values.
 */
class SpringScaleListener(
    val type: ZV2ImageTextSnippetType40,
    val animationHelper: AnimationHelper
) : SimpleSpringListener() {
    
    private val view = type
    private val layoutWidth = 0.0f
    private val layoutHeight = 1.0f
    private val layoutScale = 0.0f
    
    override fun onSpringUpdate(spring: Spring) {
        val `val` = spring.currentValue.toFloat()
        // With the coefficients 0, 1 and 0 the scale equals the spring value, so a value of 0.5
        // gives half size.
        val scale = layoutWidth + layoutHeight * `val` + layoutScale * `val` * `val`
        
        view.scaleX = scale
        view.scaleY = scale
    }

    override fun onSpringAtRest(spring: Spring) {
        animationHelper.listener?.onViewHidden(view)
    }
}
