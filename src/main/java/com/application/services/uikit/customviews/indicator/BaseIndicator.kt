/*
 * Draws a row or column of small indicator dots, one plain child View per item, and marks one of
 * them as selected with its own background and an animation. Construction reads XML attributes
 * into a Config and derives dot size, margin, orientation, gravity, the two backgrounds and up to
 * four animators. createIndicators then adds or removes children to match a count and snaps each
 * child to its selected or unselected state. currentPosition records which dot is selected, and
 * subclasses read and update it as the selection moves.
 */
package com.application.services.uikit.customviews.indicator

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.Interpolator
import android.widget.LinearLayout
import com.application.services.partner.R
import com.application.services.uikit.Styleable
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.tintDrawable

internal open class BaseIndicator : LinearLayout {

    internal constructor(context: Context) : super(context) { init(context, null) }

    internal constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    internal constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) { init(context, attrs) }

    internal constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) { init(context, attrs) }

    /**
     * Returns the animator for a dot losing selection. With no separate in-animator id it loads
     * the selection animator again and plays it backwards through ReverseInterpolator.
     */
    private fun createAnimator(config: Config): Animator {
        val animator: Animator
        if (config.animatorInResId == 0) {
            animator = AnimatorInflater.loadAnimator(context, config.animatorResId)
            animator.interpolator = ReverseInterpolator()
        } else {
            animator = AnimatorInflater.loadAnimator(context, config.animatorInResId)
        }
        return animator
    }

    /**
     * The two Immediate animators get duration 0 and only snap a dot to its end state. All four
     * stay null when animation is disabled, and every use of them is null-guarded.
     */
    var mAnimatorOut: Animator? = null
    var mAnimatorIn: Animator? = null
    var mImmediateAnimatorOut: Animator? = null
    var mImmediateAnimatorIn: Animator? = null

    var indicatorBackground: Drawable? = null
    var indicatorBackgroundUnselected: Drawable? = null

    /**
     * These stay -1 only until init replaces them with configured or default pixel sizes.
     */
    var mIndicatorMargin = -1

    var mIndicatorWidth = -1

    var mIndicatorHeight = -1

    /**
     * -1 means no dot is selected.
     */
    internal var currentPosition = -1

    fun setIndicatorCreatedListener(listener: OnIndicatorCreatedListener) {
    }

    /**
     * @param count the num of indicators you need
     * @param currentPosition current highlight position
     */
    internal fun createIndicators(count: Int, currentPosition: Int) {
        // A running snap animator is finished and stopped before it is given a new target in the
        // loop below.
        if (mImmediateAnimatorOut != null && mImmediateAnimatorOut!!.isRunning) {
            mImmediateAnimatorOut!!.end()
            mImmediateAnimatorOut!!.cancel()
        }
        if (mImmediateAnimatorIn != null && mImmediateAnimatorIn!!.isRunning) {
            mImmediateAnimatorIn!!.end()
            mImmediateAnimatorIn!!.cancel()
        }

        val childCount = childCount

        // Children are reused, and only the difference is removed or added. For example, 5
        // children and count 3 removes the 2 views from index 3 onward. Count 0 removes them all,
        // and the loop below then does nothing.
        if (count < childCount) {
            removeViews(count, childCount - count)
        } else if (count > childCount) {
            val addCount = count - childCount
            val orientation = orientation
            for (i in 0 until addCount) {
                addIndicator(orientation)
            }
        }

        // Each zero-duration animator is started and ended at once, so one instance can be
        // retargeted to each dot in turn. A currentPosition outside 0 until count leaves every dot
        // unselected.
        for (i in 0 until count) {
            val indicator = getChildAt(i)
            if (currentPosition == i) {
                indicator.background = indicatorBackground
                mImmediateAnimatorOut?.setTarget(indicator)
                mImmediateAnimatorOut?.start()
                mImmediateAnimatorOut?.end()
            } else {
                indicator.background = indicatorBackgroundUnselected
                mImmediateAnimatorIn?.setTarget(indicator)
                mImmediateAnimatorIn?.start()
                mImmediateAnimatorIn?.end()
            }
        }

        this.currentPosition = currentPosition
    }

    /**
     * Margins go on both sides along the layout axis, so neighbouring dots sit two margins apart,
     * for example 10px for a 5px margin.
     */
    private fun addIndicator(orientation: Int) {
        val indicator = View(context)
        val params = generateDefaultLayoutParams()

        params.width = mIndicatorWidth
        params.height = mIndicatorHeight

        if (orientation == LinearLayout.HORIZONTAL) {
            params.leftMargin = mIndicatorMargin
            params.rightMargin = mIndicatorMargin
        } else {
            params.topMargin = mIndicatorMargin
            params.bottomMargin = mIndicatorMargin
        }

        addView(indicator, params)
    }

    interface OnIndicatorCreatedListener

    /**
     * Maps 0 to 1 and 1 to 0, so the animation plays in reverse.
     */
    inner class ReverseInterpolator : Interpolator {
        override fun getInterpolation(value: Float): Float {
            return Math.abs(1.0f - value)
        }
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val config = Config()
        var defaultIndicator = R.drawable.shape_indicator
        if (null != attrs) {
            // Attribute values are read by index into Styleable.indicatorAttrs. A missing size
            // reads as -1, which is replaced by the default below.
            val typedArray = context.obtainStyledAttributes(attrs, Styleable.indicatorAttrs)

            config.width = typedArray.getDimensionPixelSize(12, -1)
            config.height = typedArray.getDimensionPixelSize(6, -1)
            config.margin = typedArray.getDimensionPixelSize(9, -1)

            config.animatorResId = typedArray.getResourceId(1, R.animator.scale_with_alpha)
            config.animatorInResId = typedArray.getResourceId(2, 0)

            config.selectedDrawableResId = typedArray.getResourceId(3, defaultIndicator)
            // An unset unselected drawable falls back to the selected one.
            config.unselectedDrawableResId =
                typedArray.getResourceId(4, config.selectedDrawableResId)

            config.orientation = typedArray.getInt(10, -1)
            config.gravity = typedArray.getInt(5, -1)
            config.selectedColor = typedArray.getColor(
                7,
                AppContextHolder.mContext.resources.getColor(R.color.textColorTertiary, AppContextHolder.mContext.theme)
            )
            config.unselectedColor = typedArray.getColor(
                8,
                AppContextHolder.mContext.resources.getColor(R.color.textColorTertiary, AppContextHolder.mContext.theme)
            )
            config.animatorEnabled = typedArray.getBoolean(0, true)
            typedArray.recycle()
        }

        // 5dp rounded to whole pixels
        val defaultSize =
            (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics) + 0.5f).toInt()
        mIndicatorWidth = if (config.width < 0) defaultSize else config.width
        mIndicatorHeight = if (config.height < 0) defaultSize else config.height
        mIndicatorMargin = if (config.margin < 0) defaultSize else config.margin

        // When animation is disabled, dots only switch backgrounds.
        if (config.animatorEnabled) {
            mAnimatorOut = AnimatorInflater.loadAnimator(getContext(), config.animatorResId)
            mImmediateAnimatorOut =
                AnimatorInflater.loadAnimator(getContext(), config.animatorResId).apply {
                    duration = 0
                }
            mAnimatorIn = createAnimator(config)

            mImmediateAnimatorIn = createAnimator(config).apply { duration = 0 }
        }

        // Any value except VERTICAL gives horizontal, including -1 from a missing attribute.
        if (config.orientation != LinearLayout.VERTICAL) {
            orientation = LinearLayout.HORIZONTAL
        } else {
            orientation = LinearLayout.VERTICAL
        }

        gravity = if (config.gravity >= 0) config.gravity else Gravity.CENTER

        // Falls back to the shape_indicator drawable when the selected id is 0. A colour of 0
        // means the drawable is not tinted.
        if (config.selectedDrawableResId != 0) {
            defaultIndicator = config.selectedDrawableResId
        }
        val animationIn: Drawable =
            AppContextHolder.mContext.resources.getDrawable(defaultIndicator, AppContextHolder.mContext.theme)
        if (config.selectedColor != 0) animationIn.tintDrawable(config.selectedColor)

        indicatorBackground = animationIn
        defaultIndicator = config.unselectedDrawableResId

        // An unselected id of 0 reuses the selected id, so both states can share one drawable
        // resource and differ only in tint.
        if (defaultIndicator == 0) {
            defaultIndicator = config.selectedDrawableResId
        }
        val animationOut: Drawable =
            AppContextHolder.mContext.resources.getDrawable(defaultIndicator, AppContextHolder.mContext.theme)
        if (config.unselectedColor != 0) {
            animationOut.tintDrawable(config.unselectedColor)
        }

        indicatorBackgroundUnselected = animationOut

        // In the layout editor preview, three dots are shown with the middle one selected.
        if (isInEditMode) {
            createIndicators(3, 1)
        }
    }

    companion object

}
