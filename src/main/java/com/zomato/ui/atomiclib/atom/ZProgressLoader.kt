/*
 * Shows a looping loader made of two concentric ArcLoaderView rings, an outer one sized to the
 * view and an inner one at three quarters of it, both drawn with one shared stroke Paint. A single
 * ValueAnimator runs from 0 to 360 every 1000 ms, linearly and endlessly, feeding
 * AerobarTranslationUpdateListener with this view. The animator starts in init, is cancelled and
 * stripped of listeners on detach or when hidden, and restarts when a visibility change reports
 * VISIBLE. isAnimating mirrors those start and cancel calls.
 */
package com.zomato.ui.atomiclib.atom

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.application.services.partner.R
import com.application.services.partner.ui.customviews.AerobarTranslationUpdateListener
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.AtomicStyleable

class ZProgressLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val INITIAL_STATE = 0
    }

    private val strokeWidth: Float
    /**
     * Passed to both rings, so a colour set through setProgressLoaderColor reaches both of them.
     */
    private val paint: Paint
    private var animator: ValueAnimator? = null
    val primaryRing: ArcLoaderView
    val secondaryRing: ArcLoaderView

    var isAnimating = false

    /**
     * Outer ring diameter in px: the size_36 dimension at first, then the view width once
     * onSizeChanged sees a new non-zero width.
     */
    private var size : Float

    private fun setProgressLoaderColor(@ColorInt color: Int) {
        paint.color = color
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Listeners are removed too, so a later VISIBLE event finds listeners null and adds
        // LoaderRepeatListener exactly once.
        animator?.cancel()
        animator?.removeAllListeners()
        isAnimating = false
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only the width counts, because both rings are square; a zero width, or a change to
        // height alone, leaves the rings as they were.
        if (oldw != w && w != 0) {
            size = w.toFloat()
            // Deferred so the rings are updated after the current layout pass
            post {
                // The outer ring takes the new width; the inner one three quarters of it, both
                // centred and pivoting at their centres (integer division for the outer pivot).
                primaryRing.layoutParams = FrameLayout.LayoutParams(w, w).apply { gravity = Gravity.CENTER }
                primaryRing.pivotX = (w / 2).toFloat()
                primaryRing.pivotY = (w / 2).toFloat()
                // For instance, w = 49 gives an outer pivot of 24 (integer division), an inner
                // size of 36.75 laid out as 36, and an inner pivot of 18.375.
                val innerSize = w * 0.75
                secondaryRing.layoutParams = FrameLayout.LayoutParams(innerSize.toInt(), innerSize.toInt()).apply { gravity = Gravity.CENTER }
                secondaryRing.pivotX = (innerSize / 2).toFloat()
                secondaryRing.pivotY = (innerSize / 2).toFloat()
            }
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // visibility belongs to changedView, which may be this loader or one of its ancestors.
        if (visibility == View.VISIBLE) {
            animator?.start()
            // After the else branch below has run removeAllListeners, the list is null, so this
            // adds the repeat listener once rather than on every VISIBLE event.
            if (animator?.listeners == null) {
                animator?.addListener(LoaderRepeatListener(this))
            }
            isAnimating = true
        } else {
            animator?.cancel()
            animator?.removeAllListeners()
            isAnimating = false
        }
    }

    init {
        // The rings are stroked, not filled, with rounded caps and a width set by the
        // sushi_spacing_nano dimension.
        strokeWidth = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano).toFloat()
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.color = ThemeUtils.getColorFromAttr(R.attr.themeColor500, context)
        paint.strokeCap = Paint.Cap.ROUND

        // Index 0 of AtomicStyleable.ZProgressLoader overrides the theme colour set just above;
        // when it is absent, themeColor500 stays.
        context.theme?.let { theme ->
            theme.obtainStyledAttributes(
                attrs,
                AtomicStyleable.ZProgressLoader,
                defStyleAttr,
                0
            )?.let { styledAttributes ->
                setProgressLoaderColor(styledAttributes.getColor(
                    0,
                    ThemeUtils.getColorFromAttr(R.attr.themeColor500, context)
                ))
                styledAttributes.recycle()
            }
        }

        size = context.resources.getDimensionPixelSize(R.dimen.size_36).toFloat()

        // The inner ring gets 0.75 of the outer size, the same ratio onSizeChanged uses later.
        val ringToRingPadding = (size * 0.75).toFloat()

        primaryRing = ArcLoaderView(context, this, false, paint)
        with(size.toInt()) {
            primaryRing.layoutParams = FrameLayout.LayoutParams(this, this).apply {
                gravity = Gravity.CENTER
            }
        }
        primaryRing.pivotX = size / 2f
        primaryRing.pivotY = size / 2f
        addView(primaryRing)
        secondaryRing = ArcLoaderView(context, this, true, paint)
        with(ringToRingPadding.toInt()) {
            secondaryRing.layoutParams = FrameLayout.LayoutParams(this, this).apply {
                gravity = Gravity.CENTER
            }
        }
        secondaryRing.pivotX = ringToRingPadding / 2f
        secondaryRing.pivotY = ringToRingPadding / 2f
        addView(secondaryRing)

        animator?.removeAllUpdateListeners()
        // One full turn of values per 1000 ms cycle, repeating forever at a constant rate.
        animator = ValueAnimator.ofFloat(0f, 360f)
        animator?.addUpdateListener(AerobarTranslationUpdateListener(this, 7))
        animator?.repeatCount = ValueAnimator.INFINITE

        animator?.interpolator = LinearInterpolator()
        animator?.duration = 1000

        animator?.addListener(LoaderRepeatListener(this))
        animator?.start()
        if (animator?.listeners == null) {
            animator?.addListener(LoaderRepeatListener(this))
        }
    }

}
