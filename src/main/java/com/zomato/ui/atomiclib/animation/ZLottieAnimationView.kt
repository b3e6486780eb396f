/*
 * Extends the Lottie view so URL-loaded animations are set up and guarded in one place. The
 * companion helpers and the member applyAnimationData pick a repeat count and visibility from
 * AnimationData and start a URL load, and setAnimationFromUrl moves the load and failure listeners
 * onto each new composition task. Animator listeners are wrapped so that a cancel suppresses the
 * end callback. The wrappers, the failure paths and a delayed main-thread post all share the
 * animationCancelled and animationEnabled flags. Failures thrown while playing or drawing disable
 * the view and go to the listener set through setFailureListener, and aspectRatio reshapes the
 * measured size.
 */
package com.zomato.ui.atomiclib.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.application.services.partner.ui.customviews.ncv.LottieResultListener
import com.application.services.partner.zmfeaturetour.ui.LottieLoadListener
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.FontWrapper

class ZLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LottieAnimationView(context, attrs, defStyle) {

    companion object {
        /**
         * Shared by every instance, it returns the regular app font whatever family the animation
         * asks for.
         */
        @JvmField
        val typefaceDelegate: FontAssetDelegate = object : FontAssetDelegate() {

            override fun fetchFont(fontFamily: String?): Typeface {
                return FontWrapper.getTypeface(FontWrapper.Fonts.Regular)
            }

        }

        // Bit 2 of visibility falls back to an infinite repeat count, bit 4 hides the view when there is no animation url.
        @JvmStatic
        fun applyAnimationData(
            view: ZLottieAnimationView,
            animationData: AnimationData?,
            repeatCount: Int,
            visibility: Int,
        ) {
            // For example, visibility 6 sets both bits and gives an endless repeat and GONE, while
            // visibility 0 keeps repeatCount and VISIBLE (0).
            val repeatCountV2 = if (visibility and 2 != 0) ValueAnimator.INFINITE else repeatCount
            val visibilityV2 = if (visibility and 4 != 0) View.GONE else 0

            // A null animationData skips the block below, so the view simply takes visibilityV2.
            var shouldShowAnimation = visibilityV2
            animationData?.let {
                if (!it.url.isNullOrBlank()) {
                    view.setAnimationFromUrl(it.url)
                    // The data's own repeat count wins over the computed one.
                    view.setRepeatCount(it.repeatCount ?: repeatCountV2)
                    view.playAnimation()
                    shouldShowAnimation = 0
                } else {
                    shouldShowAnimation = visibilityV2
                }
            }
            view.visibility = shouldShowAnimation
        }

        /** [applyAnimationData] with its defaults: endless repeat, and GONE when there is no url. */
        @JvmStatic
        fun applyAnimationData(view: ZLottieAnimationView, animationData: AnimationData?) =
            view.applyAnimationData(animationData)

        @JvmStatic
        fun loadAnimation(view: ZLottieAnimationView, animationData: AnimationData?) {
            val lottieData = animationData
            // Sets animationEnabled back to true five seconds later. The post is dropped if the
            // view detaches first, because onDetachedFromWindow clears the handler.
            view.mainHandler.postDelayed({ view.animationEnabled = true }, 5000L)
            val shouldShowAnimation: Int
            if (!lottieData?.url.isNullOrBlank()) {
                view.setAnimationFromUrl(lottieData?.url)
                view.scaleType = ImageView.ScaleType.CENTER_CROP
                // Unlike applyAnimationData, this only loads the composition and sets repeat
                // behaviour; it never calls playAnimation.
                view.setRepeatCount(lottieData?.repeatCount ?: ValueAnimator.INFINITE)
                view.setRepeatMode(ValueAnimator.RESTART)
                shouldShowAnimation = 0
            } else {
                // 8 is View.GONE.
                shouldShowAnimation = 8
                view.animationEnabled = false
            }
            view.visibility = shouldShowAnimation
        }
    }

    /**
     * Main-thread handler for the delayed re-enable posted by loadAnimation.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The latest URL load, kept so its listeners can be detached when another URL replaces it.
     */
    var compositionTask: LottieTask<LottieComposition>? = null

    var lottieFailureListener: LottieListener<Throwable>? = null

    /**
     * Holds only the wrapper made by the most recent addAnimatorListener call.
     */
    var listenerWrapper: AnimatorListenerWrapper? = null

    /**
     * Maps each caller's listener to its wrapper, so removeAnimatorListener can remove the wrapper
     * the animator actually holds.
     */
    private val wrappedListeners = HashMap<Animator.AnimatorListener, AnimatorListenerWrapper>()

    private var urlFailureListener: LottieListener<Throwable>? = null

    /**
     * A wrapper sets this on cancel and clears it on start, and wrappers read it to drop the end
     * callback.
     */
    var animationCancelled = false

    /**
     * Cleared when an animation starts, on a play or draw failure, and on a missing url in
     * loadAnimation. Only the delayed post from loadAnimation sets it again.
     */
    var animationEnabled = true

    val loadListener = LottieResultListener(this, 3)

    /**
     * A value of -1 means no aspect ratio. Any other value is width divided by height, and setting
     * it forces a new layout pass.
     */
    var aspectRatio: Float = -1f
        set(value) {
            field = value
            requestLayout()
        }

    init {
        setFontAssetDelegate(typefaceDelegate)
    }

    /** Pauses the animation where it is ([pauseAnimation]). */
    fun pause() = pauseAnimation()

    /** Stops the animation ([cancelAnimation]). */
    fun stop() = cancelAnimation()

    /**
     * Plays [animData] from its url, repeating as the data says or else [repeatCount] times, and
     * shows the view; with no url the view takes [visibility].
     */
    fun applyAnimationData(
        animData: AnimationData?,
        repeatCount: Int = ValueAnimator.INFINITE,
        visibility: Int = View.GONE,
    ) {
        if (!animData?.url.isNullOrBlank()) {
            setAnimationFromUrl(animData?.url)
            setRepeatCount(animData?.repeatCount ?: repeatCount)
            playAnimation()
            this.visibility = View.VISIBLE
        } else {
            this.visibility = visibility
        }
    }

    override fun addAnimatorListener(listener: Animator.AnimatorListener?) {
        // A null listener clears listenerWrapper and registers nothing.
        listenerWrapper = if (listener == null) null else AnimatorListenerWrapper(listener, this)
        val wrapper = listenerWrapper ?: return
        if (listener != null) wrappedListeners[listener] = wrapper
        super.addAnimatorListener(wrapper)
    }

    override fun removeAnimatorListener(listener: Animator.AnimatorListener?) {
        // A listener that was never wrapped here is passed on unchanged.
        super.removeAnimatorListener(listener?.let { wrappedListeners.remove(it) } ?: listener)
    }

    override fun removeAllAnimatorListeners() {
        wrappedListeners.clear()
        super.removeAllAnimatorListeners()
    }

    /** Stops a running animation, so that its frame can be set. */
    fun prepareAnimation() = cancelAnimation()

    /** Loads [animationData] into this view as the companion's loadAnimation does. */
    fun loadAnimation(animationData: AnimationData?) = Companion.loadAnimation(this, animationData)

    /** Starts the animation unless it is already running (a re-attached view resumes it once). */
    fun playAnimationIfNeeded() {
        if (!isAnimating) playAnimation()
    }

    /** Plays the animation again from its first frame. */
    fun restartAnimation() {
        progress = 0f
        playAnimation()
    }

    /** Runs [onEnd] each time the animation ends (not after a cancel). */
    fun setAnimationCallback(onEnd: () -> Unit) = addAnimatorListener(object : android.animation.AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) = onEnd()
    })

    override fun playAnimation() {
        try {
            super.playAnimation()
        } catch (t: Throwable) {
            // A failure while starting is reported instead of thrown, and it leaves the view
            // disabled.
            animationEnabled = false
            lottieFailureListener?.onResult(t)
        }
    }

    override fun onDetachedFromWindow() {
        // Drops pending posts, including the delayed re-enable, so none of them runs on a detached
        // view.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (t: Throwable) {
            animationEnabled = false
            // A draw failure also hides the view, so it is not drawn again.
            visibility = GONE
            lottieFailureListener?.onResult(t)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // For example, with ratio 1.5 a measured 300×0 becomes 300×200 and 0×200 becomes 300×200,
        // while 0×0 is left as measured.
        if (aspectRatio != -1f) {
            var finalWidth = measuredWidth
            var finalHeight = measuredHeight

            if (finalWidth == 0 && finalHeight == 0) {
                return
            } else if (finalWidth > 0) {
                finalHeight = (finalWidth / aspectRatio).toInt()
            } else {
                finalWidth = (finalHeight * aspectRatio).toInt()
            }

            setMeasuredDimension(finalWidth, finalHeight)
        }
    }

    override fun setAnimationFromUrl(url: String?) {
        // Detaches this view's listeners from the previous task, so a late result from the old URL
        // is not delivered here.
        compositionTask?.removeListener(loadListener as LottieListener<LottieComposition>)
        urlFailureListener?.let { compositionTask?.removeFailureListener(it) }
        val composition = com.airbnb.lottie.LottieCompositionFactory.fromUrl(context, url)
        composition.addListener(loadListener as LottieListener<LottieComposition>)
        val failureListener = LottieLoadListener(this)
        composition.addFailureListener(failureListener)
        urlFailureListener = failureListener
        compositionTask = composition
    }

    override fun setFailureListener(listener: LottieListener<Throwable>?) {
        super.setFailureListener(listener)
        // Kept here as well, so playAnimation and onDraw can report the failures they catch to the
        // same listener.
        lottieFailureListener = listener
    }
}
