/*
 * Rounded image view that shrinks itself evenly on both axes by a given factor.
 */
package com.zomato.ui.atomiclib.snippets

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZRoundedImageView

class ZParallaxImageView : ZRoundedImageView {
    var animatorSet: AnimatorSet? = null
    var scale : Float = 1.0f

    constructor(context: Context) : super(context)


    /**
     * The scale is 1 minus the factor, so 0.2 gives 0.8 and null gives 1.0; a negative factor
     * enlarges the view. The result is stored in scale and applied to scaleX and scaleY alike.
     */
    fun setScalingFactor(scalingFactor : Float?){
        scale = 1f - (scalingFactor ?: 0f)
        scaleX = scale
        scaleY = scale
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
