/*
 * A rounded card that shows a V4ImageTextSnippetDataType4 item: a stroked gradient or solid
 * background, a title, a subtitle, and two optional images that each show either a Lottie
 * animation or a static image. The init block inflates the layout and looks up the child views, so
 * they exist before setData runs. setData stores the item and configures each child from it. The
 * click listener reads that stored item when the card is clicked and passes it to the interaction.
 * Attaching to and detaching from the window resume and pause both animations.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type4

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setTextData as setTextIfValidOrGone
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.lottie.ZLottieImageView
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.loadImageOrHide
import com.zomato.ui.atomiclib.utils.ViewUtils2.setLazyTrackedClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMarginsFromResources
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.setStrokedGradientBackground

class V4ImageTextSnippetType4View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V4ImageTextSnippetType4Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<V4ImageTextSnippetDataType4> {

    /**
     * Used as every corner radius: each background call takes eight floats, an x and y radius for
     * each of the four corners, all equal to this value.
     */
    private val spacing: Float = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat()

    interface V4ImageTextSnippetType4Interaction {
        fun onV4ImageTextSnippetType4Clicked(snippet: V4ImageTextSnippetDataType4?)
    }

    // Views
    private val titleView: StaticTextView?
    private val subtitleView: StaticTextView?
    private val topLeftImage: ZLottieImageView?
    private val rightImage: ZLottieImageView?

    var data: V4ImageTextSnippetDataType4? = null
        /**
         * Other code can read the bound item, but only setData changes it.
         */
        private set

    /**
     * A null item sets data to null, so clicks stop forwarding, and returns early; the child views
     * keep whatever an earlier call bound.
     */
    override fun setData(item: V4ImageTextSnippetDataType4?) {
        data = item
        item ?: return
        val bgGradientData = item.bgGradientData
        // Inside with(spacing), this is the radius float, so the floatArrayOf entries are the
        // radius; the view itself is reached through the labelled this.
        with(spacing) {
            if (bgGradientData != null) {
                // A gradient takes priority over bgColorData; the border is drawn transparent at
                // the femto spacing width.
                this@V4ImageTextSnippetType4View.setStrokedGradientBackground(
                    bgGradientData,
                    floatArrayOf(this, this, this, this, this, this, this, this),
                    resources.getColor(R.color.color_transparent),
                    resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                )
            } else {
                // The color falls back to sushi_white when bgColorData cannot be resolved to a
                // color or when context is null.
                val bgColor = context?.let {
                    ViewUtils.resolveColorData(it, item.bgColorData)
                        ?: resources.getColor(R.color.sushi_white)
                } ?: run {
                    resources.getColor(R.color.sushi_white)
                }
                this@V4ImageTextSnippetType4View.setRoundedBackground(
                    bgColor,
                    floatArrayOf(this, this, this, this, this, this, this, this)
                )
            }
        }

        if (bgGradientData == null) this.setRoundedBackground(
            context?.let {
                ViewUtils.resolveColorData(it, item.bgColorData)
                    ?: resources.getColor(R.color.sushi_white)
            } ?: run {
                resources.getColor(R.color.sushi_white)
            },
            floatArrayOf(spacing, spacing, spacing, spacing, spacing, spacing, spacing, spacing)
        )

        // Text configs
        titleView?.setTextIfValidOrGone(TextData.fromTextModel(22, item.titleData, textColorResId = R.color.sushi_grey_900))
        // Title and subtitle are built with the sizes 22 and 12 and the colors grey 900 and grey
        // 700.
        subtitleView?.setTextIfValidOrGone(TextData.fromTextModel(12, item.subtitleData, textColorResId = R.color.sushi_grey_700))

        // A non-empty animation URL selects the Lottie view and hides the static image; otherwise
        // the static image is shown and the Lottie view is hidden.
        item.topLeftImageData?.also { imageData ->
            topLeftImage?.visibility = View.VISIBLE
            if (!imageData.animation?.url.isNullOrEmpty()) {
                topLeftImage?.imageView?.visibility = View.GONE
                topLeftImage?.lottieAnimationView?.visibility = View.VISIBLE
                topLeftImage?.lottieAnimationView?.setAnimationFromUrl(imageData.animation?.url)
                topLeftImage?.lottieAnimationView?.playAnimation()

                topLeftImage?.lottieAnimationView?.layoutParams?.apply {
                    // A missing width or height falls back separately, so a single given value
                    // keeps the other default (size_112 by size_32).
                    this.width = imageData.width ?: resources.getDimensionPixelOffset(R.dimen.size_112)
                    this.height = imageData.height ?: resources.getDimensionPixelOffset(R.dimen.size_32)
                }
            } else {
                topLeftImage?.imageView?.visibility = View.VISIBLE
                topLeftImage?.lottieAnimationView?.visibility = View.GONE
                topLeftImage?.imageView?.layoutParams?.apply {
                    this.width = imageData.width ?: resources.getDimensionPixelOffset(R.dimen.size_112)
                    this.height = imageData.height ?: resources.getDimensionPixelOffset(R.dimen.size_32)
                }
                topLeftImage?.imageView.loadImageOrHide(imageData, null)
            }
        } ?: kotlin.run {
            // With no image data, the whole container is hidden, not just its inner views.
            topLeftImage?.visibility = View.GONE
        }

        item.rightImageData?.also { imageData ->
            rightImage?.visibility = View.VISIBLE
            if (!imageData.animation?.url.isNullOrEmpty()) {
                rightImage?.imageView?.visibility = View.GONE
                rightImage?.lottieAnimationView?.visibility = View.VISIBLE
                rightImage?.lottieAnimationView?.setAnimationFromUrl(imageData.animation?.url)
                // An unset repeat count becomes 1 here. The top-left animation has no
                // setRepeatCount call in setData.
                val repeatCount = imageData.animation?.repeatCount ?: 1
                rightImage?.lottieAnimationView?.setRepeatCount(repeatCount)
                rightImage?.lottieAnimationView?.playAnimation()

                rightImage?.lottieAnimationView?.layoutParams?.apply {
                    // The right image defaults to size_72 on each side that is not given.
                    this.width = imageData.width ?: resources.getDimensionPixelOffset(R.dimen.size_72)
                    this.height = imageData.height ?: resources.getDimensionPixelOffset(R.dimen.size_72)
                }
            } else {
                rightImage?.imageView?.visibility = View.VISIBLE
                rightImage?.lottieAnimationView?.visibility = View.GONE

                rightImage?.imageView?.layoutParams?.apply {
                    this.width = imageData.width ?: resources.getDimensionPixelOffset(R.dimen.size_72)
                    this.height = imageData.height ?: resources.getDimensionPixelOffset(R.dimen.size_72)
                }
                rightImage?.imageView.loadImageOrHide(imageData, null)
            }
        } ?: kotlin.run {
            rightImage?.visibility = View.GONE
        }
    }

    init {
        inflate(ctx, R.layout.layout_v4_image_text_snippet_type4, this)

        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        topLeftImage = findViewById(R.id.top_left_image)
        rightImage = findViewById(R.id.right_image)

        // The default outline comes from the background, so children such as the images are
        // clipped to the rounded corners.
        clipToOutline = true

        setMarginsFromResources(
            this,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_femto,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_femto
        )

        // The first lambda supplies the current data when a click happens, not when the listener
        // is set. The handler skips the callback while nothing is bound.
        setLazyTrackedClickListener({ data }) {
            data?.let { interaction?.onV4ImageTextSnippetType4Clicked(it) }
        }
    }

    /**
     * Resumes animations that onDetachedFromWindow paused, for example when a recycled view is
     * attached again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        topLeftImage?.lottieAnimationView?.resumeAnimation()
        rightImage?.lottieAnimationView?.resumeAnimation()
    }

    /**
     * Pauses both animations while the view is off the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        topLeftImage?.lottieAnimationView?.pauseAnimation()
        rightImage?.lottieAnimationView?.pauseAnimation()
    }
}
