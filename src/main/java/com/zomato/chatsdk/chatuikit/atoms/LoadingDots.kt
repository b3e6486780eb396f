/*
 * Draws three small dots in a row and animates their top padding over a repeating 900 ms cycle,
 * stepping through the first, second and third dot's timing windows in turn. computePositions
 * turns the timing constants into per-dot start, center and end values. addDots builds the dot and
 * spacer views, and setupAnimator creates the ValueAnimator whose listener maps each value onto
 * those windows. Once the animator exists, all three methods return early, so the positions and
 * views stay fixed. Attach, detach and visibility changes start or end the animator.
 */
package com.zomato.chatsdk.chatuikit.atoms

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.init.AtomicLibUtils

class LoadingDots @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var dotCount: Int = 0
    private var dots: ArrayList<ImageView>? = null
    /**
     * True between onAttachedToWindow and onDetachedFromWindow; setVisibility starts the animator
     * only while this is set.
     */
    protected var attached: Boolean = false
    /**
     * Created on the first attach or the first setVisibility(VISIBLE) and never cleared, so
     * detaching only ends it and a later attach restarts the same animator.
     */
    private var animator: ValueAnimator? = null
    private var dotSize: Int = 0
    private var animationDuration: Int = 0
    private var horizontalPadding: Int = 0
    private var travelDistance: Int = 0
    /**
     * Animator values where each dot's window starts, peaks and ends, filled by computePositions.
     */
    private var dotStartPositions: IntArray? = null
    private var dotCenterPositions: IntArray? = null
    private var dotEndPositions: IntArray? = null
    private var extraHeight: Int = 0
    /**
     * Half of travelDistance (200), the highest top padding a dot reaches, at its center position.
     */
    private var centerOffset: Int = 0

    init {
        initialize()
    }

    private fun initialize() {
        // animationDuration, horizontalPadding and travelDistance serve as positions on the
        // animator's 0..900 timeline; horizontalPadding is also the resting top padding in the
        // listener.
        dotCount = 3
        dotSize = AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_nano)
        animationDuration = 900
        horizontalPadding = 20
        travelDistance = 400
        extraHeight = AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_micro)

        this.orientation = HORIZONTAL
        this.gravity = Gravity.BOTTOM

        computePositions()
        addDots(context)
    }

    private fun computePositions() {
        if (animator != null) {
            return
        }
        // With the defaults, 900 − (20 + 400) = 480, split over dotCount − 1 = 2 gaps, gives a
        // local step of 240 that shadows the field. Starts are 20 + 240·i (20, 260, 500), centers
        // add 200 (220, 460, 700) and ends add 400 (420, 660, 900). dotCount must be at least 2
        // for this division.
        val animationDistance =
            animationDuration - (horizontalPadding + travelDistance)
        val horizontalPadding = animationDistance / (dotCount - 1)
        centerOffset = travelDistance / 2
        dotStartPositions = IntArray(dotCount)
        dotCenterPositions = IntArray(dotCount)
        dotEndPositions = IntArray(dotCount)
        for (i in 0 until dotCount) {
            val startPosition = this.horizontalPadding + horizontalPadding * i
            dotStartPositions?.set(i, startPosition)
            dotCenterPositions?.set(i, startPosition + centerOffset)
            dotEndPositions?.set(i, startPosition + travelDistance)
        }
    }

    private fun setupAnimator() {
        if (animator != null) {
            return
        }
        computePositions()
        addDots(context)
        // Counts from 0 to 900 over 900 ms and repeats forever; each frame's value is the current
        // position on the shared timeline.
        this.animator =
            ValueAnimator.ofInt(0, animationDuration).apply {
                addUpdateListener { animation ->
                    val value = animation.animatedValue as Int
                    var offset: Int
                    // The branch is chosen by comparing value with the first, then second, then
                    // third dot's end, and depends only on value, not on which dot is being
                    // updated.
                    for (dot in dots!!) {
                        var leftpadding: Int
                        var rightpadding: Int
                        when {
                            value < dotEndPositions!![0] -> {
                                offset = dotStartPositions!![0]
                                when {
                                    // Inside a window the padding climbs as value − start up to
                                    // centerOffset, then falls as end − value. For the first dot,
                                    // 120 gives 100, 220 gives the peak 200 and 320 gives 100.
                                    value > offset -> {
                                        leftpadding = value - offset
                                        rightpadding =
                                            dotEndPositions!![0] - value
                                        if (leftpadding <= centerOffset) {
                                            dot.setPadding(0, leftpadding, 0, 0)
                                        } else {
                                            dot.setPadding(0, rightpadding, 0, 0)
                                        }
                                    }
                                    value == offset -> {
                                        dot.setPadding(0, 0, 0, 0)
                                    }
                                    else -> {
                                        // Below the first start (value under 20), the resting
                                        // padding is the horizontalPadding field, 20, not the
                                        // local step from computePositions.
                                        dot.setPadding(0, horizontalPadding, 0, 0)
                                    }
                                }
                            }
                            // Covers 420 to 659, where value is already past 260. Padding runs as
                            // value − 260 from 160 up to 200 at 460, then as 660 − value down to
                            // 0.
                            value < dotEndPositions!![1] -> {
                                if (value < dotStartPositions!![1]) {
                                    dot.setPadding(0, 0, 0, 0)
                                    dots!![0].setPadding(0, horizontalPadding, 0, 0)
                                } else {
                                    offset = dotStartPositions!![1]
                                    when {
                                        value > offset -> {
                                            leftpadding = value - offset
                                            rightpadding =
                                                dotEndPositions!![1] - value
                                            if (leftpadding <= centerOffset) {
                                                dot.setPadding(0, leftpadding, 0, 0)
                                            } else {
                                                dot.setPadding(0, rightpadding, 0, 0)
                                            }
                                        }
                                        value == offset -> {
                                            dot.setPadding(0, 0, 0, 0)
                                        }
                                        else -> {
                                            dot.setPadding(0, horizontalPadding, 0, 0)
                                        }
                                    }
                                }
                            }
                            // Covers 660 to 899, where value is already past 500. Padding runs
                            // from 160 up to 200 at 700, then back to 0. A value of exactly 900
                            // matches no branch and leaves the paddings unchanged.
                            value < dotEndPositions!![2] -> {
                                if (value < dotStartPositions!![1]) {
                                    dot.setPadding(0, 0, 0, 0)
                                    dots!![0].setPadding(0, horizontalPadding, 0, 0)
                                } else if (value < this@LoadingDots.dotStartPositions!![2]) {
                                    if (value < this@LoadingDots.dotStartPositions!![1]) {
                                        dot.setPadding(0, 0, 0, 0)
                                        dots!![0].setPadding(
                                            0,
                                            horizontalPadding, 0, 0
                                        )
                                    } else {
                                        dot.setPadding(0, 0, 0, 0)
                                        dots!![1].setPadding(
                                            0,
                                            horizontalPadding, 0, 0
                                        )
                                    }
                                } else {
                                    offset = dotStartPositions!![2]
                                    when {
                                        value > offset -> {
                                            leftpadding = value - offset
                                            rightpadding =
                                                dotEndPositions!![2] - value
                                            if (leftpadding <= centerOffset) {
                                                dot.setPadding(0, leftpadding, 0, 0)
                                            } else {
                                                dot.setPadding(0, rightpadding, 0, 0)
                                            }
                                        }
                                        value == offset -> {
                                            dot.setPadding(0, 0, 0, 0)
                                        }
                                        else -> {
                                            dot.setPadding(0, horizontalPadding, 0, 0)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                duration = animationDuration.toLong()
                repeatCount = ValueAnimator.INFINITE
            }
    }

    /**
     * Builds dot, spacer, dot, spacer, dot. Each dot is a dotSize square, and each spacer is
     * size_2 wide and dotSize tall; no spacer follows the last dot.
     */
    private fun addDots(context: Context) {
        if (animator != null) {
            return
        }
        // Clearing first keeps the second call, from setupAnimator, from doubling the views built
        // during init.
        removeAllViews()
        dots = ArrayList(dotCount)

        val layoutParams1 =
            LayoutParams(dotSize, dotSize)
        val layoutParams2 =
            LayoutParams(
                resources.getDimensionPixelSize(R.dimen.size_2),
                dotSize
            )

        for (i in 0 until dotCount) {
            val dot = ImageView(context)
            // The grey tint is applied only when the drawable is a GradientDrawable; otherwise the
            // drawable's own color stays.
            dot.setImageResource(R.drawable.dots)
            (dot.drawable as? GradientDrawable)?.setColor(
                ThemeUtils.resolveColor(
                    context,
                    R.color.sushi_grey_600
                )
            )
            addView(dot, layoutParams1)
            (dots as? ArrayList<ImageView>)?.add(dot)
            if (i < dotCount - 1) {
                addView(View(context), layoutParams2)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        setupAnimator()
        // Starts only if already visible; otherwise a later setVisibility(VISIBLE) starts it.
        if (visibility == View.VISIBLE) {
            animator?.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        animator?.end()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Reports extraHeight (micro spacing) more than LinearLayout measured, without measuring
        // the children again.
        setMeasuredDimension(measuredWidth, measuredHeight + extraHeight)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        when (visibility) {
            View.VISIBLE -> {
                // May create the animator before attach. Starting waits until attached and skips
                // an animator that is already running, so its cycle is not restarted.
                setupAnimator()
                if (attached) {
                    if (animator?.isRunning == false) {
                        animator?.start()
                    }
                }
            }
            View.GONE, View.INVISIBLE -> {
                animator?.end()
            }
            else -> {
            }
        }
    }

    companion object
}
