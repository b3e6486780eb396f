/*
 * Shows a rounded static image followed by a Lottie animation in one horizontal row, both created
 * hidden at a default size taken from a dimension resource. setData sizes and binds the image from
 * ResolvedImageData, then either starts the animation from its animationData or hides the
 * animation view. The AnimationData object carries load state across binds: its loadState is set
 * to 1 on the first URL load, so binding the same object again only resizes and restarts playback.
 */
package com.zomato.ui.atomiclib.lottie

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.airbnb.lottie.LottieDrawable
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ZLottieImageView : LinearLayout, DataBindable<ResolvedImageData> {

    /**
     * Pixel fallback for both children's width and height when the data gives none.
     */
    private val defaultSize = resources.getDimensionPixelOffset(R.dimen.size24)

    val imageView: ZRoundedImageView

    val lottieAnimationView: ZLottieAnimationView

    @JvmOverloads
    constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(ctx, attrs, defStyleAttr, defStyleRes) {
        imageView = ZRoundedImageView(context).apply {
            layoutParams = LayoutParams(defaultSize, defaultSize)
            visibility = GONE
        }
        lottieAnimationView = ZLottieAnimationView(context).apply {
            layoutParams = LayoutParams(defaultSize, defaultSize)
            visibility = GONE
        }
        gravity = Gravity.CENTER_VERTICAL
        // The image is added first, so the animation sits after it in the row.
        addView(imageView)
        addView(lottieAnimationView)
    }

    private fun setLottieAnimationData(animationData: AnimationData) {
        lottieAnimationView.run {
            try {
                // Each side is scaled and falls back on its own, e.g. a width with a null height
                // gives a scaled width and a defaultSize height.
                val width = animationData.width?.run {
                    ViewUtils2.scaleDimension(toInt())
                } ?: defaultSize
                val height = animationData.height?.run {
                    ViewUtils2.scaleDimension(toInt())
                } ?: defaultSize
                // The existing params object is written only when a side differs.
                if (layoutParams.width != width || layoutParams.height != height) {
                    layoutParams.apply {
                        this.width = width
                        this.height = height
                    }
                }
            } catch (e: Exception) {
                // A failure while sizing is logged and the method goes on, so playback still
                // starts.
                AtomicLibUtils.logException(e)
            }

            // The animation is loaded from its URL only on the first bind
            if (animationData.loadState == 0) {
                animationData.loadState = 1
                setAnimationFromUrl(animationData.url.orEmptyString())
            }

            visibility = View.VISIBLE
            scaleType = ImageView.ScaleType.CENTER_CROP
            playAnimation()
            repeatMode = LottieDrawable.RESTART
            // A null repeatCount gives 0, which plays once without repeating.
            repeatCount = animationData.repeatCount ?: 0
        }
    }

    override fun setData(data: ResolvedImageData?) {
        var width = defaultSize
        var height = defaultSize

        if (data != null && data.width != null) {
            width = ViewUtils2.scaleDimension(data.width!!)
        }

        if (data != null && data.height != null) {
            height = ViewUtils2.scaleDimension(data.height!!)
        }

        if (imageView.layoutParams.width != width || imageView.layoutParams.height != height) {
            imageView.layoutParams.apply {
                this.width = width
                this.height = height
            }
        }
        ViewUtils2.bindImageData(imageView, data, null)
        // The aspect ratio is 1f when data or its ratio is null.
        imageView.setAspectRatio(if (data != null && data.aspectRatio != null) data.aspectRatio!! else 1f)
        // The animation is shown only when animationData and its url are both non-null, e.g.
        // animationData with a null url hides the animation view while the image is still bound.
        when {
            data?.animationData != null && data.animationData!!.url != null -> {
                setLottieAnimationData(data.animationData!!)
            }
            else -> {
                lottieAnimationView.visibility = View.GONE
            }
        }
    }
}
