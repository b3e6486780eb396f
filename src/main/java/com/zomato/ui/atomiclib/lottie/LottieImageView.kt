/*
 * Shows either a Lottie animation or a still image for an ImageData2, inside a transparent frame
 * that has at most one of its two children attached. The companion's bindData chooses which child
 * to attach and records an impression once per model. It then sizes the frame either from the
 * model's width, height and aspect ratio or by filling the parent. onMeasure shares aspectRatio
 * with both children, and setting aspectRatio requests a new layout so the measured size is
 * recomputed.
 */
package com.zomato.ui.atomiclib.lottie

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.application.services.partner.R
import com.application.services.partner.atomic.PartnerAtomicTracker
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2.dimen
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImage
import com.zomato.ui.atomiclib.utils.dpToPx as toDimensionPixelOffset

class LottieImageView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    /**
     * A value of -1 means no ratio, and onMeasure then keeps the size from super.
     */
    var aspectRatio: Float = -1f
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * Both children start GONE and unattached. bindData adds whichever one the data needs.
     */
    val imageView = ZRoundedImageView(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        adjustViewBounds = true
        visibility = View.GONE
    }

    val lottieAnimationView = ZLottieAnimationView(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        adjustViewBounds = true
        visibility = View.GONE
    }

    init {
        setBackgroundColor(getColorFromToken(context, ColorToken.COLOR_BASE_TRANSPARENT))
    }

    private fun setAnimationListener(listener: Animator.AnimatorListener) {
        lottieAnimationView.addAnimatorListener(listener)
    }

    /**
     * Example: a measured width of 300 with aspectRatio 1.5 gives a height of 200. With width 0
     * and height 200, the width becomes 300. When both are 0, the measured size is left as it is.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        lottieAnimationView.aspectRatio = aspectRatio
        imageView.setAspectRatio(aspectRatio)
        if (aspectRatio != -1f) {
            var width = measuredWidth
            var height = measuredHeight
            if (width == 0 && height == 0) {
                return
            }
            if (width > 0) {
                height = (width.div(aspectRatio)).toInt()
            } else {
                width = (height.times(aspectRatio)).toInt()
            }
            setMeasuredDimension(width, height)
        }
    }

    companion object {

        /**
         * The default style of the view's gravity.
         */
        const val DEFAULT_STYLE = 0

        fun bindData(view: LottieImageView, data: ImageData2?) {
            val imageView = view.imageView
            val lottieAnimationView = view.lottieAnimationView
            val url = data?.url
            // The view is hidden, with both children removed, for a null model or for one whose
            // url is non-null but blank and that has no animation. A null url still passes.
            if (data != null && (url == null || url.isNotBlank() || data.animation != null)) {
                // The model is marked as tracked after the impression call, so binding it again
                // sends no second impression. It is marked even when there is no provider or
                // tracker.
                if (!data.isTracked) {
                    AtomicLibUtils.providers?.let {
                        it.onDestroy()
                    }?.trackImpression(data, null)
                    data.isTracked = true
                }
                val imageData = data.resolveThemedData()
                view.visibility = View.VISIBLE

                // Size the view from the image dimensions when at least two of width, height and
                // aspect ratio are given, otherwise fill the parent and keep the aspect ratio
                val widthFromData = listOf(
                        imageData.width ?: imageData.animation?.width,
                        imageData.height ?: imageData.animation?.height,
                        imageData.aspectRatio ?: imageData.animation?.aspectRatio
                )
                // Example: a width of 40 and an aspect ratio of 2 with no height count as two
                // values, so the explicit-size branch runs. A ratio alone falls through to the
                // fill-parent branch.
                val isXhdpiParamsAvailable = widthFromData.count { it != null } >= 2
                if (isXhdpiParamsAvailable) {
                    // The size is applied only when the model's own url is non-empty, and it reads
                    // the model's raw width, height and ratio rather than the themed copy. With an
                    // empty url, the layout params are left untouched.
                    when (!data.url.isNullOrEmpty()) {
                        true -> {
                            val width = data.width
                            val height = data.height
                            val aspectRatio = data.aspectRatio

                            // Example: width 40 with aspectRatio 2 gives the pixel value of 40
                            // divided by 2. When there is neither a width-and-ratio pair nor a
                            // height, size_24 is used.
                            val heightDp = when {
                                width != null && aspectRatio != null -> {
                                    val widthFinal = width.toDimensionPixelOffset()
                                    (widthFinal / aspectRatio).toInt()
                                }
                                height != null -> {
                                    height.toDimensionPixelOffset()
                                }
                                else -> dimen(R.dimen.size_24, view.context)
                            }
                            // Twice the border width is subtracted from both sides. For example, a
                            // border of 1 with a height of 80 px gives 78.
                            val border = data.border?.width?.times(2)?.toInt() ?: 0
                            val heightFinal = heightDp - border

                            val widthDp = when {
                                width != null -> {
                                    width.toDimensionPixelOffset()
                                }
                                // With a height but no aspectRatio, the width comes out as 0.
                                height != null -> {
                                    val heightFinal = height.toDimensionPixelOffset()
                                    (heightFinal * (aspectRatio ?: 0f)).toInt()
                                }
                                else -> dimen(R.dimen.size_24, view.context)
                            }
                            val widthFinal = widthDp - border
                            val layoutParams = view.layoutParams

                            // The params are replaced and a layout requested only when the size
                            // actually changes.
                            if (layoutParams.height != heightFinal || layoutParams.width != widthFinal) {
                                layoutParams.width = widthFinal
                                layoutParams.height = heightFinal
                                view.layoutParams = layoutParams
                                view.requestLayout()
                            }
                        }
                        false -> {}
                    }
                } else {
                    // The ratio defaults to 1, so a model with no ratio is measured as a square.
                    view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                    view.aspectRatio = imageData.aspectRatio ?: imageData.animation?.aspectRatio ?: 1f
                }
                // An animation counts only when its url is non-blank. Otherwise the still image
                // branch runs.
                val animationData = imageData.animation?.takeIf { !it.url.isNullOrBlank() }
                if (animationData != null) {
                    imageView.visibility = View.GONE
                    view.removeView(imageView)
                    val animation = animationData.imageData
                    // When the animation has no usable image of its own, the resolved image data
                    // is stored as its imageData.
                    if (animation?.url.isNullOrBlank()) {
                        animationData.imageData = imageData
                    }
                    if (lottieAnimationView.parent == null) {
                        view.addView(lottieAnimationView)
                    }
                    // Loading starts only when retryCount is 0. The failure callback receives this
                    // view, the animation data and 0.
                    if (animationData.retryCount == 0) {
                        lottieAnimationView.setFailureListener(LottieResultCallback(view, animationData, 0))
                        ZLottieAnimationView.loadAnimation(lottieAnimationView, animationData)
                    }

                    lottieAnimationView.aspectRatio = view.aspectRatio
                } else {
                    lottieAnimationView.visibility = View.GONE
                    view.removeView(lottieAnimationView)
                    if (imageView.parent == null) {
                        view.addView(imageView)
                    }
                    // The still image is loaded from the original model, not from the themed copy.
                    imageView.loadImage(data, null)
                }
            } else {
                view.removeView(imageView)
                view.removeView(lottieAnimationView)
                view.visibility = View.GONE
            }
        }
    }
}
