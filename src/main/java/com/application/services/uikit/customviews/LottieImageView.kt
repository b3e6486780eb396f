/*
 * Shows either a static image or a Lottie animation in one frame, keeping both child views and
 * switching between them by visibility. setImageData picks animation mode when the data carries
 * lottie data and image mode otherwise, recording the choice in viewType, while setImageDrawable
 * always returns to image mode. resetAnimation and restartAnimation act only in animation mode, so
 * they do nothing until setImageData has chosen it. Story listeners are wrapped in
 * EndAnimationListener and attached to the animation view.
 */
package com.application.services.uikit.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.application.services.partner.ui.fragments.stories.InvokeCallbackAction
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.bindImageView
import com.application.services.uikit.utils.bindLottieView
import com.zomato.sushilib.atoms.drawables.IconDrawable

class LottieImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, but both views are created and added in init, so they always exist; the image view is
     * added first and the lottie view is drawn above it.
     */
    private val imageView: ImageView by lazy {
        ImageView(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
    }

    private val lottieView: LottieAnimationView by lazy {
        LottieAnimationView(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
    }

    var viewType = ImageViewType.IMAGE
        private set

    init {
        addView(imageView)
        addView(lottieView)
    }

    /**
     * Each call adds another wrapped listener and none are removed here; it attaches even in image
     * mode.
     */
    fun addStoryListener(listener: InvokeCallbackAction) {
        lottieView.addAnimatorListener(EndAnimationListener(listener))
    }

    /**
     * This acts only while in lottie mode. It rewinds to the start, removes the update listeners
     * added to the animation (the view's own progress listener stays), and cancels the animation.
     */
    fun resetAnimation() {
        if(viewType == ImageViewType.LOTTIE) {
            lottieView.setProgress(0F)
            lottieView.pauseAnimation()
            lottieView.removeAllUpdateListeners()
            lottieView.cancelAnimation()
        }
    }

    /**
     * This cancels the animation, rewinds to the start and plays it again. It has no effect in
     * image mode.
     */
    fun restartAnimation() {
        if(viewType == ImageViewType.LOTTIE) {
            lottieView.cancelAnimation()
            lottieView.setProgress(0F)
            lottieView.playAnimation()
        }
    }

    fun setImageData(imageData: ImageData?) {
        if(imageData != null && imageData.lottieData != null) {
            // Nothing here makes the lottie view visible again after an earlier call hid it.
            imageView.visibility = View.GONE
            lottieView.bindLottieView(imageData.lottieData)
            viewType = ImageViewType.LOTTIE
        }
        else {
            // Null image data also lands here, so bindImageView receives null; the image view is
            // likewise not made visible here.
            lottieView.visibility = View.GONE
            imageView.bindImageView(imageData)
            viewType = ImageViewType.IMAGE
        }
    }

    fun setImageDrawable(drawable: IconDrawable?) {
        // Hiding both views leaves viewType as it was, so after lottie mode the animation methods
        // still act on the hidden animation.
        if(drawable == null) {
            imageView.visibility = View.GONE
            lottieView.visibility = View.GONE
        }
        else {
            lottieView.visibility = View.GONE
            imageView.apply {
                visibility = View.VISIBLE
                setImageDrawable(drawable)
            }
            viewType = ImageViewType.IMAGE
        }
    }
}
