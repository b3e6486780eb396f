/*
 * Holds the indicator settings that BaseIndicator.init fills from XML and turns into sizes,
 * animators, layout and tinted drawables.
 */
package com.application.services.uikit.customviews.indicator

import com.application.services.partner.R

class Config {
    /**
     * Negative sizes mean the 5dp default.
     */
    var width: Int = -1
    var height: Int = -1
    var margin: Int = -1
    var animatorResId = R.animator.scale_with_alpha
    var animatorInResId = 0
    var selectedDrawableResId = R.drawable.shape_indicator
    var unselectedDrawableResId: Int = 0
    var orientation: Int = 0
    var gravity: Int = 17
    var selectedColor: Int = -1
    var unselectedColor: Int = -1
    var animatorEnabled = true
}
