/*
 * Renders one type 5 view-pager page: a rounded white card with a title, four subtitles, a right
 * info panel with an optional colored fill and border, and either a Lottie animation or a static
 * image. setData stores the item, fills the texts, styles the panel and then binds the image. The
 * stored item is what the shared animation listener and the attach hook read through
 * animationData. Playback progress is kept in the item's animationState, so a finished animation
 * is not restarted on reattach, and detaching cancels playback and drops listeners.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type5

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.airbnb.lottie.LottieDrawable
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemView

class ViewPagerSnippetType5View2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseViewPagerItemView<ViewPagerSnippetType5ItemData>(context, attrs, defStyleAttr) {
    /**
     * Used as the Lottie progress when autoplay is off; 1f is the end of the animation, so the
     * last frame is shown without playing.
     */
    private val alpha = 1f
    /**
     * One listener instance is reused across binds; since it reads animationData when the callback
     * fires, it marks whichever item is bound at that moment.
     */
    private val animationListener: AnimatorListenerAdapter
    private val cornerRadius: Float
    private val borderStrokeWidth: Int
    private val imageView: ZRoundedImageView
    private val lottieView: ZLottieAnimationView
    private val rightInfoContainer: LinearLayout
    private val subtitleView: ZTextView
    private val subtitle2View: ZTextView
    private val subtitle3View: ZTextView
    private val subtitle4View: ZTextView
    private val titleView: ZTextView

    private var itemData: ViewPagerSnippetType5ItemData? = null

    /**
     * Read fresh on each access, so it follows itemData after every setData and is null before the
     * first bind.
     */
    private val animationData: AnimationData?
        get() = itemData?.imageData?.animation

    init {
        animationListener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // state 2 marks the animation as played to the end
                animationData?.animationState = 2
            }
        }
        // Inflated without attaching and then added, so the card root is a child of this view and
        // can take its own rounded background below.
        val view = LayoutInflater.from(context).inflate(R.layout.item_viewpager_type5, this, false)
        addView(view)
        imageView = findViewById(R.id.image)
        lottieView = findViewById(R.id.lottieAnimationView)
        rightInfoContainer = findViewById(R.id.rightInfoContainer)
        subtitleView = findViewById(R.id.subtitle)
        subtitle2View = findViewById(R.id.subtitle2)
        subtitle3View = findViewById(R.id.subtitle3)
        subtitle4View = findViewById(R.id.subtitle4)
        titleView = findViewById(R.id.title)
        cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
        borderStrokeWidth = resources.getDimensionPixelOffset(R.dimen.border_stroke_width)
        val backgroundColor = resources.getColor(R.color.sushi_white)
        ViewUtils2.setCornerRadiusBackground(resources.getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat(), backgroundColor, view)
    }

    /**
     * With animation data the Lottie view is configured and shown; without it, Lottie is stopped
     * and hidden and the image view is set or hidden.
     */
    private fun setImageData(imageData: ImageData2?) {
        val animation = imageData?.animation
        if (animation != null) {
            with(lottieView) {
                // Stops any playback from a previous bind before the new one is configured.
                removeAllAnimatorListeners()
                cancelAnimation()

                // Loops unless shouldLoop is explicitly false: null or true uses repeatCount, or
                // INFINITE when that is null; for example, shouldLoop false gives 0 repeats, a
                // single play.
                val repeatCount = if (animation.shouldLoop != false) {
                    animation.repeatCount ?: LottieDrawable.INFINITE
                } else {
                    0
                }

                setRepeatCount(repeatCount)
                setRepeatMode(ValueAnimator.RESTART)

                when {
                    // A local asset is preferred over a URL when both are set.
                    animation.localAnimation != null -> {
                        setAnimation(animation.localAnimation!!)
                    }
                    animation.url != null -> {
                        setAnimationFromUrl(animation.url)
                    }
                }

                if (animation.autoplay != false) {
                    // Cleared again before adding, so exactly one listener is attached, whatever
                    // was added earlier.
                    removeAllAnimatorListeners()
                    addAnimatorListener(animationListener)
                    playAnimation()
                } else {
                    progress = this@ViewPagerSnippetType5View2.alpha
                }

                visibility = View.VISIBLE
            }
        } else {
            lottieView.apply {
                removeAllAnimatorListeners()
                cancelAnimation()
                visibility = View.GONE
            }
            ViewUtils2.setImageOrHide(
                imageView,
                ResolvedImageData.create(imageData),
                null
            )
        }
    }

    /**
     * A background color that does not resolve clears the background and ignores the border;
     * otherwise the border falls back to the fill, so with no borderColor2 the border has the same
     * color as the fill.
     */
    private fun setRightInfoContainerBg(data: ViewPagerSnippetType5ItemData) {
        val bgColor = ViewUtils2.resolveColorData(context, data.bgColor2)
        if (bgColor == null) {
            rightInfoContainer.background = null
            return
        }
        val bgBorder = ViewUtils2.resolveColorData(context, data.borderColor2) ?: bgColor
        ViewUtils2.setSolidBackgroundWithDefaults(
            rightInfoContainer,
            bgColor,
            cornerRadius,
            bgBorder,
            borderStrokeWidth
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // state 0: the animation has not been played to the end yet
        if (animationData?.animationState == 0 && animationData?.autoplay != false) {
            lottieView.apply {
                removeAllAnimatorListeners()
                addAnimatorListener(animationListener)
                playAnimation()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Listeners go before cancelling, so stopping an off-screen animation does not reach the
        // shared listener.
        lottieView.apply {
            removeAllAnimatorListeners()
            cancelAnimation()
        }
    }

    override fun setData(data: ViewPagerSnippetType5ItemData?) {
        // Null input leaves the previous contents and stored item unchanged.
        if (data == null) return
        itemData = data

        ViewUtils2.setTextData(
            titleView,
            TextData3.factory.fromTextModel(23, data.titleData)
        )

        ViewUtils2.setTextData(
            subtitleView,
            TextData3.factory.fromTextModel(13, data.subtitleData, colorResId = R.color.sushi_grey_700)
        )

        ViewUtils2.setTextData(
            subtitle2View,
            TextData3.factory.fromTextModel(39, data.subtitle2Data)
        )

        ViewUtils2.setTextData(
            subtitle3View,
            TextData3.factory.fromTextModel(32, data.subtitle3Data)
        )

        ViewUtils2.setTextData(
            subtitle4View,
            TextData3.factory.fromTextModel(13, data.subtitle4Data)
        )

        // The image is bound last, after itemData is stored, so a listener attached there updates
        // this item.
        setRightInfoContainerBg(data)
        setImageData(data.imageData)
    }
}
