/*
 * Shows one horizontal snippet row: an optional rounded image with a tag above it, a title, two
 * subtitles and a Lottie animation on the right, and it animates the image and its colours when
 * bound. setData stores the data in currentData, which every later callback and delayed task
 * reads, lays out the views, and after 500 ms runs each container animation listed for the image.
 * The wobble path chains a lift-and-bounce with a rotation shake and repeats itself, counted by
 * shakeCount, until the data's repeat count is reached. When the first container animation carries
 * ColorSwitchData and the switch is not done, the bind applies the switch colours instead of the
 * normal background. finishColorSwitch then restores the data colours and marks the switch done,
 * so later binds skip it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type44

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ColorSwitchData
import com.zomato.ui.atomiclib.data.image.ContainerAnimationConfig
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextLayoutData
import com.zomato.ui.atomiclib.lottie.AnimationDataListener
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.ImageBounceAnimatorListener
import com.zomato.ui.lib.utils.ImageShrinkAnimatorListener
import com.zomato.ui.lib.utils.SnippetViewUtils

/**
 * Taps on the whole row go to interaction with whatever data is bound at that moment; a null
 * listener makes taps do nothing.
 */
@Suppress("ktlint")
class V2ImageTextSnippetType44View @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: InteractionListener? = null
) : LinearLayout(ctx, attributeSet, defStyle), DataBindable<V2ImageTextSnippetDataType44> {

    @Suppress("ktlint")
    interface InteractionListener {
        fun v2ImageTextSnippetType44SnippetClick(item: V2ImageTextSnippetDataType44?)
    }

    /**
     * Rotation keyframes for the shake, in degrees. They alternate sign with shrinking size, so
     * the image swings less each time, and they start and end at 0 so it comes to rest upright.
     */
    private val shakeDistances by lazy {
        return@lazy floatArrayOf(0f, -8f, 6f, -4f, 2f, -1f, 1f, -.5f, 0f)
    }

    private val shakeStartDelay = 100L
    private val shakeDuration = 900L
    private val shakeInterpolatorFactor = 1.6f
    /**
     * Fraction of the image height used as the lift distance; bounceDistance is the fallback when
     * the height is still 0.
     */
    private val bounceFactor = 0.175f
    private val bounceDistance = ViewUtils.dpToPx(10).toFloat()
    private val firstBounceDelay = 150L
    private val firstBounceDuration = 300L
    private val bounceDuration = 500L
    /**
     * Used both as the delay before the bind-time animations start and as the first wobble's
     * delay, so a wobble begins about 1 s after setData.
     */
    private val initialDelay = 500L
    val screenWidth = ViewUtils.getScreenWidth()
    val imageWidth = resources.getDimensionPixelOffset(R.dimen.size_72)
    /**
     * Size passed to setRoundedImageLayout for the image container.
     */
    private val imageSize = resources.getDimensionPixelSize(R.dimen.size_51)
    /**
     * Used as the tag's left and right padding; a null value becomes 0 at the call site.
     */
    val sidePadding = context?.resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)

    init {
        // Must run before the findViewById initializers below, since Kotlin runs initializers and
        // init blocks in declaration order; moved later, the lookups would find no views for these
        // non-null fields.
        View.inflate(ctx, R.layout.layout_v2_image_text_snippet_type_44, this)
    }

    private val contentContainer: LinearLayout = findViewById(R.id.content_container)
    private val container: LinearLayout = findViewById(R.id.container)
    val fillAnimContainer: View = findViewById(R.id.fill_anim_container)
    val rightLottieView: ZLottieAnimationView = findViewById(R.id.right_lottie_container)
    private val imageView: ZRoundedImageView = findViewById(R.id.image)
    private val imageContainer: FrameLayout = findViewById(R.id.imageContainer)
    private val imageTopTag: ZTag = findViewById(R.id.image_top_tag)
    val subtitleView: ZTextView = findViewById(R.id.subtitle)
    val subtitle2View: ZTextView = findViewById(R.id.subtitle2)
    val titleView: ZTextView = findViewById(R.id.title)
    /**
     * Set on every bind, even to null. Delayed animations, listeners and the colour-switch methods
     * read it when they run, so they act on the newest data, not the data bound when they were
     * scheduled.
     */
    var currentData: V2ImageTextSnippetDataType44? = null

    /**
     * A tap on the snippet, handed to the interaction with the bound data.
     */
    fun handleClick() {
        interaction?.v2ImageTextSnippetType44SnippetClick(currentData)
    }
    /**
     * Number of wobble cycles finished for the current bind; reset to 0 when a wobble starts from
     * setData.
     */
    var shakeCount: Int = DEFAULT_COUNT
    private var currentAnimator: ValueAnimator? = null

    init {
        layoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = HORIZONTAL
        // Needed on this view directly, because disableClipChildren stops at the first view with
        // no parent, and during construction this view has none yet.
        clipChildren = false
        // Climbs from the image through its parents so the lifted, scaled or rotated image is not
        // clipped by its containers.
        disableClipChildren(imageView)
        setOnClickListener {
            interaction?.v2ImageTextSnippetType44SnippetClick(currentData)
        }
    }

    companion object {
        const val DEFAULT_COUNT = 0

        // Lets the view and every ancestor draw children outside their bounds, so animations are not cut off.
        fun disableClipChildren(view: View) {
            // Ends the recursion at the root; that view itself is left unchanged.
            if (view.parent == null) return
            if (view is ViewGroup) {
                view.clipChildren = false
            }
            // Views inside a window may have a non-View parent such as a view root, which also
            // ends the climb.
            if (view.parent is View) {
                disableClipChildren(view.parent as View)
            }
        }
    }


    /**
     * Returns the image from any lift back to translationY 0, so the bounce settles at the resting
     * place.
     */
    private fun getImageBounceAnimator(): ObjectAnimator {
        return ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, 0f).apply {
            duration = bounceDuration
            interpolator = BounceInterpolator()
        }
    }

    /**
     * Example: a 200 px tall image is lifted 200 × 0.175 = 35 px; before layout, when the height
     * is 0, it is lifted 10 dp instead.
     */
    private fun getImageFirstBounceAnimator(): ObjectAnimator {
        val distance = imageView.height.takeIf { it != 0 }?.let {
            it * bounceFactor
        } ?: bounceDistance
        return ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, -distance).apply {
            interpolator = DecelerateInterpolator()
            startDelay = firstBounceDelay
            duration = firstBounceDuration
        }
    }

    private fun getImageShakeAnimDistanceArr() = shakeDistances

    /**
     * Rotates through all the shakeDistances keyframes over 900 ms after a 100 ms delay, speeding
     * up toward the end.
     */
    private fun getImageShakeAnimator(): ObjectAnimator = ObjectAnimator.ofFloat(
        imageView,
        View.ROTATION,
        *getImageShakeAnimDistanceArr()
    ).apply {
        interpolator = AccelerateInterpolator(shakeInterpolatorFactor)
        startDelay = shakeStartDelay
        duration = shakeDuration
    }

    /**
     * Falls back to transparent when the colour data is null or cannot be resolved.
     */
    private fun setSnippetBgColour(colorData: ColorData?) {
        ViewUtils.resolveColorData(
            context,
            colorData
        )?.let {
            setBackgroundColor(it)
        } ?: setBackgroundColor(resources.getColor(R.color.color_transparent))
    }

    /**
     * Shows the switch colours: the row background takes the switch bgColor, while the fill view
     * is painted with the bound data's own bgColor. Text colours come from the switch data and
     * fall back to white.
     */
    fun applyColorSwitch(colorSwitchData: ColorSwitchData?) {
        val whiteColor = ContextCompat.getColor(context, R.color.sushi_white)

        // Shown here and hidden again with zero width by finishColorSwitch.
        fillAnimContainer?.visibility = View.VISIBLE

        setSnippetBgColour(colorSwitchData?.bgColor)

        // If the data's bgColor does not resolve, the fill view keeps its current colour; the
        // primary-surface token is used only when context is null.
        context?.let {
            val wipeColor = ViewUtils.resolveColorData(it, currentData?.bgColor)
            wipeColor?.let { fillAnimContainer?.setBackgroundColor(it) }
        } ?: fillAnimContainer?.setBackgroundColor(
            ViewUtils.getColorForToken(
                context,
                ColorToken.COLOR_SURFACE_PRIMARY
            )
        )

        titleView?.setTextColor(
            context?.let {
                ViewUtils.resolveColorData(
                    it,
                    colorSwitchData?.titleColor
                )
            } ?: whiteColor
        )
        subtitleView?.setTextColor(
            context?.let {
                ViewUtils.resolveColorData(
                    it,
                    colorSwitchData?.subtitleColor
                )
            } ?: whiteColor
        )
        // The second subtitle also uses the switch subtitleColor, as the switch data has no colour
        // of its own for it.
        subtitle2View?.setTextColor(
            context?.let {
                ViewUtils.resolveColorData(
                    it,
                    colorSwitchData?.subtitleColor
                )
            } ?: whiteColor
        )



        // If hideTag is not set and there is no tagData, the tag's visibility is left as it is.
        if (colorSwitchData?.hideTag == true) {
            imageTopTag?.visibility = View.GONE
        } else if (currentData?.tagData != null) {
            imageTopTag?.visibility = View.VISIBLE
        }
    }

    /**
     * Ends the colour switch: a white background, the fill view collapsed and hidden, and the text
     * colours taken from the bound data. The title falls back to black, and both subtitles to
     * white.
     */
    fun finishColorSwitch() {
        // default color
        val whiteColor = ContextCompat.getColor(context, R.color.sushi_white)

        setSnippetBgColour(ColorData("white", "500"))

        // Width is set to 0 and the params reassigned, so the next applyColorSwitch starts from an
        // empty fill.
        fillAnimContainer?.let { fillAnimContainer ->
            fillAnimContainer.layoutParams?.apply {
                width = 0
                fillAnimContainer.layoutParams = this
            }
            fillAnimContainer.visibility = View.GONE
        }

        titleView?.setTextColor(
            context?.let {
                ViewUtils.resolveColorData(
                    it,
                    currentData?.titleData?.color
                )
            } ?: ContextCompat.getColor(context, R.color.sushi_black)
        )
        subtitleView?.setTextColor(
            context?.let {
                ViewUtils.resolveColorData(
                    it,
                    currentData?.subtitleData?.color
                )
            } ?: whiteColor
        )
        subtitle2View?.setTextColor(
            context?.let {
                ViewUtils.resolveColorData(
                    it,
                    currentData?.subtitle2Data?.color
                )
            } ?: whiteColor
        )

        // Makes later setData calls skip applyColorSwitch and use the normal bgColor.
        currentData?.isColorSwitchDone = true

        // The tag pops from 20% to full size around its own centre over one second.
        if (currentData?.tagData != null) {
            imageTopTag?.visibility = View.VISIBLE
            // Run animation on tag
            val scaleAnimation = ScaleAnimation(0.2f, 1f, 0.2f, 1f, 1, 0.5f, 1, 0.5f).apply {
                interpolator = LinearOutSlowInInterpolator()
                duration = 1000L
            }
            imageTopTag?.startAnimation(scaleAnimation)
        }
    }

    /**
     * One wobble cycle: after the delay, the lift (150 ms delay, 300 ms) and the shake (100 ms
     * delay, 900 ms) start together, and the lift is followed by a 500 ms bounce back. The bounce
     * ends at about 950 ms, before the shake ends at 1000 ms, when the next cycle is scheduled.
     */
    fun playWobbleAnimation(animationConfig: ContainerAnimationConfig?, delay: Long) {
        // Example: with animationRepeatCount 2, cycles run at shakeCount 0 and 1, and the call at
        // shakeCount 2 returns. A null repeat count means 0, so no wobble plays.
        if (shakeCount >= (currentData?.animationRepeatCount ?: DEFAULT_COUNT)) return

        val shakeAnimator = getImageShakeAnimator()
        val firstBounceAnimator = getImageFirstBounceAnimator()

        shakeAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                shakeCount = shakeCount + 1
                // Later cycles wait animationRepeatDelay, or 0 ms when it is null, instead of the
                // initial delay.
                playWobbleAnimation(animationConfig, currentData?.animationRepeatDelay ?: 0)
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {

            }

        })

        firstBounceAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animator: Animator) {
            }

            // The bounce animator is built only now, so it starts from the lifted position the
            // first animator reached.
            override fun onAnimationEnd(animator: Animator) {
                // run bounce animator
                getImageBounceAnimator().start()
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }

        })

        // Posting through imageView delays the start and runs it on the UI thread.
        imageView.postDelayed({
            firstBounceAnimator.start()
            shakeAnimator.start()
        }, delay)
    }

    /**
     * Sizes the Lottie view from the data in dp, binds a listener for that data and plays it from
     * its URL.
     */
    fun setupLottieAnimation(view: ZLottieAnimationView, data: AnimationData?) {
        // Without a URL there is nothing to play, so the right Lottie is stopped and the given
        // view is hidden.
        if (data == null || data.url.isNullOrEmpty()) {
            if (rightLottieView.isAnimating) {
                rightLottieView.cancelAnimation()
            }
            view.visibility = GONE
            return
        }
        // Example: a height of 40 becomes dpToPx(40); a null height or width uses the size_80
        // dimension.
        val defaultSize = view.resources.getDimensionPixelOffset(R.dimen.size_80)
        val lottieSize = view.layoutParams
        lottieSize.height = data.height?.let { ViewUtils.dpToPx(it.toInt()) } ?: defaultSize
        lottieSize.width = data.width?.let { ViewUtils.dpToPx(it.toInt()) } ?: defaultSize
        view.layoutParams = lottieSize
        // Clears listeners from an earlier bind so only the listener for this data stays attached.
        view.removeAllAnimatorListeners()
        view.addAnimatorListener(AnimationDataListener(data))
        view.visibility = VISIBLE
        view.setAnimationFromUrl(data.url)
        data.repeatCount?.let { view.repeatCount = it } // a null count keeps the view's own
        view.playAnimation()
    }

    override fun setData(data: V2ImageTextSnippetDataType44?) {
        // Stored before the null check, so clicks and pending tasks see null after an empty bind.
        currentData = data
        if (data == null) return

        val rightLottieAnimationData = data.rightImageData?.animation

        setupLottieAnimation(rightLottieView, rightLottieAnimationData)

        ViewUtils.setLayoutMargins(
            contentContainer,
            currentData?.contentLayoutConfig
        )
        // Without a container config, only an end margin of sushi_spacing_macro is applied.
        ViewUtils.setLayoutMargins(
            container,
            currentData?.containerLayoutConfig ?: LayoutConfigData(
                marginEnd = R.dimen.sushi_spacing_macro
            )
        )
        SnippetViewUtils.setRoundedImageLayout(
            imageContainer,
            imageView,
            data.imageData,
            imageSize,
            true
        )
        // The image container is hidden when the URL is null or blank.
        imageContainer.visibility =
            if (data.imageData?.url.isNullOrBlank()) GONE else VISIBLE

        ViewUtils.loadImageOrHide(
            imageView,
            data.imageData,
            null
        )
        imageView.alpha = data.imageAlpha
        ViewUtils.setTextData(
            titleView,
            TextData.fromTextModel(
                type = 35,
                data = data.titleData,
                defaultColorAttr = R.attr.color_text_default,
                defaultColorRes = R.color.sushi_black
            )
        )
        ViewUtils.setTextData(
            subtitleView,
            TextData.fromTextModel(
                type = 22,
                data = data.subtitleData
            )
        )
        ViewUtils.setTextData(
            subtitle2View,
            TextData.fromTextModel(
                type = 22,
                data = data.subtitle2Data,
                defaultColorAttr = R.attr.themeColor500
            )
        )

        imageTopTag?.setZTagDataWithVisibility(
            TextLayoutData.Companion
                .create(
                    // Declared params by meaning (R8 renamed them); create has no border width, so
                    // the 1 px default width the call gave is not passed.
                    tagSnippetData = data.tagData,
                    textColorResId = R.color.sushi_red_500,
                    bgColorResId = R.color.sushi_white,
                    borderColorTheme = R.color.sushi_red_500
                )
        )

        // The tag gets horizontal padding only; top and bottom are set to 0.
        imageTopTag?.setPadding(sidePadding ?: 0, 0, sidePadding ?: 0, 0)

        // The animations are chosen when the post runs, from currentData at that moment.
        if (data.shouldAnimate) {
            imageView.postDelayed({
                // Skips all animations if the view was detached during the 500 ms wait.
                if (imageView?.isAttachedToWindow == true) {
                    // Each listed type runs, so several animations can play on the image at once;
                    // unknown types are ignored.
                    currentData?.imageData?.containerAnimations?.forEach { containerAnimation ->
                        when (containerAnimation.type) {
                            "wobble_with_y_axis_bounce" -> {
                                // Resets the count so each bind gets the full number of wobble
                                // cycles.
                                shakeCount = 0
                                playWobbleAnimation(containerAnimation.config, initialDelay)
                            }

                            "z_axis_bounce" -> {
                                imageView?.let {
                                    // Scales the image to 1.45 times its size over 450 ms.
                                    AnimatorUtil.scaleXY(it, 450L, 1.45f).apply {
                                        addListener(ImageShrinkAnimatorListener(it))
                                        start()
                                    }
                                }
                            }

                            "y_axis_bounce" -> {
                                imageView?.let {
                                    // Lifts the image 11 dp over 350 ms.
                                    AnimatorUtil.translateY(
                                        it,
                                        350L,
                                        DecelerateInterpolator(),
                                        -ViewUtils.dpToPx(11).toFloat()
                                    ).apply {
                                        addListener(ImageBounceAnimatorListener(it))
                                        start()
                                    }
                                }
                            }
                        }
                    }
                }
            }, initialDelay)
        }

        // A null flag is not false, so only data that explicitly has the switch pending enters
        // here.
        if (currentData?.isColorSwitchDone == false) {
            // Only the first container animation is checked; getSafely keeps an empty list from
            // throwing.
            if (currentData?.imageData?.containerAnimations?.let { ListUtils.getSafely(0, it) }?.containerAnimationData is ColorSwitchData) {
                applyColorSwitch(currentData?.imageData?.containerAnimations?.let { ListUtils.getSafely(0, it) }?.containerAnimationData as? ColorSwitchData)
                return
            }
        }
        // Reached only when no colour switch was applied, so a pending switch keeps its own
        // background.
        setSnippetBgColour(currentData?.bgColor)

    }
}
