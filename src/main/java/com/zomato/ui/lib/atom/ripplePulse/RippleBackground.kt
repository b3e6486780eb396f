/*
 * A layout that stacks circle views in its center and animates them as expanding, fading rings.
 * initAttributes does all setup once: it reads styled attributes, builds one shared Paint, adds
 * the circles and loads one AnimatorSet with three animators per circle. startAnimation and
 * stopAnimation then only run or end that set, guarded by rippleAnimationRunning. When the host
 * activity is a LifecycleOwner, its destroy event stops the set and unregisters the view.
 */
package com.zomato.ui.lib.atom.ripplePulse

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Paint
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.application.services.partner.R
import com.zomato.ui.lib.IndicatorStyleable
import com.zomato.ui.atomiclib.utils.ViewUtils2

class RippleBackground : RelativeLayout, LifecycleEventObserver {

    companion object {
        const val DEFAULT_RIPPLE_COUNT: Int = 6
        const val DEFAULT_DURATION: Int = 3000
        const val DEFAULT_SCALE: Float = 6.0f
        /**
         * Value of animationType that selects the staggered scale-and-fade; any other value takes
         * the keyframed branch in initAttributes.
         */
        const val TYPE_PULSE = 1
    }

    private var rippleColor: Int = 0
    private var rippleStrokeWidth: Float = 0f
    private var rippleRadius: Float = 0f
    private var duration: Int = 0
    private var rippleCount: Int = 0
    private var delay: Int = 0
    private var scaleFactor: Float = 0f
    private var style: Int = 0
    private var animationType: Int = 0

    /**
     * Shared by every RippleCircle, so one color change recolors all ripples; never set by the
     * one-argument constructor, which skips initAttributes.
     */
    private lateinit var paint: Paint
    private lateinit var layoutParams: LayoutParams
    private val ripples: MutableList<RippleCircle> = ArrayList()
    private var animatorSet: AnimatorSet? = null
    private var animators: ArrayList<Animator>? = null
    /**
     * Keeps startAnimation from restarting a running set and stopAnimation from ending an idle
     * one.
     */
    private var rippleAnimationRunning: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }

    fun initAttributes(context: Context, attrs: AttributeSet?) {
        if (isInEditMode) {
            return
        }
        if (attrs == null) {
            throw IllegalArgumentException("Attributes should be provided to this view,")
        }
        (ViewUtils2.findActivity(context) as? LifecycleOwner)?.lifecycle?.addObserver(this)
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, IndicatorStyleable.RippleBackground)

        // Attribute indices within the styleable array
        rippleColor = typedArray.getColor(0, ContextCompat.getColor(getContext(), R.color.rippleColor))
        rippleStrokeWidth = typedArray.getDimension(6, resources.getDimension(R.dimen.rippleStrokeWidth))
        rippleRadius = typedArray.getDimension(3, resources.getDimension(R.dimen.rippleRadius))
        duration = typedArray.getInt(2, DEFAULT_DURATION)
        rippleCount = typedArray.getInt(4, DEFAULT_RIPPLE_COUNT)
        scaleFactor = typedArray.getFloat(5, DEFAULT_SCALE)
        style = typedArray.getInt(7, 0)
        animationType = typedArray.getInt(1, 0)
        typedArray.recycle()
        // Stagger step between ripples: with the defaults, 3000 / 6 = 500 ms.
        delay = duration / rippleCount

        paint = Paint()
        paint.isAntiAlias = true

        // Style 0 draws filled discs, so the stroke width is zeroed and adds nothing to the view
        // size or to the inset in RippleCircle.onDraw.
        if (style == 0) {
            rippleStrokeWidth = 0f
            paint.style = Paint.Style.FILL
        } else {
            paint.style = Paint.Style.STROKE
        }

        paint.color = rippleColor

        // Square side that holds the circle plus its stroke: radius 40 px and stroke 2 px give 84
        // px; in fill style the same radius gives 80 px.
        val rippleSize: Int = ((rippleRadius + rippleStrokeWidth) * 2).toInt()
        // One LayoutParams instance is shared by every circle, so all circles sit centered on top
        // of each other.
        layoutParams = LayoutParams(rippleSize, rippleSize)
        layoutParams.addRule(CENTER_IN_PARENT, TRUE)

        animatorSet = AnimatorSet()
        animatorSet?.interpolator = AccelerateDecelerateInterpolator()

        animators = ArrayList()

        // Each circle gets scaleX, scaleY and alpha animators with identical timing, so the three
        // move in step and rippleCount circles yield 3 × rippleCount animators.
        for (i in 0 until rippleCount) {
            val rippleCircle: RippleCircle = RippleCircle(getContext(), rippleStrokeWidth, paint)
            addView(rippleCircle, layoutParams)
            ripples.add(rippleCircle)

            if (animationType == TYPE_PULSE) {
                val scaleXAnimator: ObjectAnimator = ObjectAnimator.ofFloat(rippleCircle, "ScaleX", 1.0f, scaleFactor)
                scaleXAnimator.repeatCount = ObjectAnimator.INFINITE
                scaleXAnimator.repeatMode = ObjectAnimator.RESTART
                // Ripple i starts i × delay later: with the defaults at 0, 500, … 2500 ms,
                // spreading six rings evenly across one 3000 ms cycle.
                scaleXAnimator.startDelay = i.toLong() * delay
                scaleXAnimator.duration = duration.toLong()
                animators!!.add(scaleXAnimator)

                val scaleYAnimator: ObjectAnimator = ObjectAnimator.ofFloat(rippleCircle, "ScaleY", 1.0f, scaleFactor)
                scaleYAnimator.repeatCount = ObjectAnimator.INFINITE
                scaleYAnimator.repeatMode = ObjectAnimator.RESTART
                scaleYAnimator.startDelay = i.toLong() * delay
                scaleYAnimator.duration = duration.toLong()
                animators!!.add(scaleYAnimator)

                val alphaAnimator: ObjectAnimator = ObjectAnimator.ofFloat(rippleCircle, "Alpha", 1.0f, 0f)
                alphaAnimator.repeatCount = ObjectAnimator.INFINITE
                alphaAnimator.repeatMode = ObjectAnimator.RESTART
                alphaAnimator.startDelay = i.toLong() * delay
                alphaAnimator.duration = duration.toLong()
                animators!!.add(alphaAnimator)
            } else {
                // Keyframes 0, 1, 2, 3, then scaleFactor are spread evenly over the duration, so
                // the ring grows from nothing; here every circle waits the same single delay.
                val scaleXAnimator: ObjectAnimator = ObjectAnimator.ofFloat(rippleCircle, "ScaleX", 0.0f, 1.0f, 2.0f, 3.0f, scaleFactor)
                scaleXAnimator.repeatCount = ObjectAnimator.INFINITE
                scaleXAnimator.repeatMode = ObjectAnimator.RESTART
                scaleXAnimator.startDelay = delay.toLong()
                scaleXAnimator.duration = duration.toLong()
                animators!!.add(scaleXAnimator)

                val scaleYAnimator: ObjectAnimator = ObjectAnimator.ofFloat(rippleCircle, "ScaleY", 0.0f, 1.0f, 2.0f, 3.0f, scaleFactor)
                scaleYAnimator.repeatCount = ObjectAnimator.INFINITE
                scaleYAnimator.repeatMode = ObjectAnimator.RESTART
                scaleYAnimator.startDelay = delay.toLong()
                scaleYAnimator.duration = duration.toLong()
                animators!!.add(scaleYAnimator)

                val alphaAnimator: ObjectAnimator = ObjectAnimator.ofFloat(rippleCircle, "Alpha", 0.5f, 0f)
                alphaAnimator.repeatCount = ObjectAnimator.INFINITE
                alphaAnimator.repeatMode = ObjectAnimator.RESTART
                alphaAnimator.startDelay = delay.toLong()
                alphaAnimator.duration = duration.toLong()
                animators!!.add(alphaAnimator)
            }
        }

        // One set drives every animator, so start, end and the interpolator apply to all ripples
        // at once.
        animatorSet!!.playTogether(animators)
    }

    /** Starts the ripples unless they are running already; stopAnimation ends them. */
    fun startAnimation() {
        if (!rippleAnimationRunning) {
            // Circles are created invisible, so they appear only when the animation begins.
            ripples.forEach { it.visibility = VISIBLE }
            animatorSet?.start()
            rippleAnimationRunning = true
        }
    }

    /** Draws the ripple circles in [color] from now on. */
    fun setStrokeColor(color: Int) {
        // The paint is absent when the view came from the one-argument constructor; invalidating
        // makes each circle redraw with the new color.
        if (::paint.isInitialized) paint.color = color
        ripples.forEach { it.invalidate() }
    }

    fun stopAnimation() {
        if (rippleAnimationRunning) {
            if (animatorSet != null) {
                animatorSet?.end()
                rippleAnimationRunning = false
            }
        }
    }

    /**
     * Writes only the guard flag, without touching the animator set, so it decides whether the
     * next startAnimation or stopAnimation call acts.
     */
    fun setRippleAnimationRunning(running: Boolean) {
        rippleAnimationRunning = running
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // On destroy the animation is stopped, the animator list emptied and the observer removed,
        // so the activity no longer calls back into this view.
        if (event == Lifecycle.Event.ON_DESTROY) {
            stopAnimation()
            animators?.let {
                it.clear()
            }
            (ViewUtils2.findActivity(context) as? LifecycleOwner)?.lifecycle?.removeObserver(this)
        }
    }
}
