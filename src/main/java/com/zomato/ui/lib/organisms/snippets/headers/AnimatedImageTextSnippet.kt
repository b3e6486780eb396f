/*
 * A header view that shows a counter title beside a looping Lottie image, ticks the counter from
 * its start value to its end value, and animates between a collapsed row and an expanded panel.
 * setData stores the bound model and builds the title and the collapsed ticker. When the expanded
 * config has counter data and a Lottie overlay action and the view is collapsed, it slides the
 * title out, moves and scales the image toward the centre, and grows the view's height. When a
 * ticker animation ends, its listener refreshes the title and may play a confetti Lottie; when the
 * confetti ends, runExpandAnimation returns the view to the collapsed layout if the state is
 * EXPANDED. The bound model's currentState is the shared state: the listeners move it through the
 * expanding, expanded, collapsing and collapsed values, and setData carries it over from the
 * previous model.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.Size
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextSwitcher
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TriggerAnimationActionData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import kotlin.jvm.internal.Ref
import kotlin.math.ceil

class AnimatedImageTextSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: AnimatedImageTextInteraction? = null,
) : FrameLayout(context, attrs, defStyleAttr),
    DataBindable<AnimatedImageTextSnippetDataType1> {

    /**
     * Duration in milliseconds for the expand and collapse animator sets and for the height
     * animators that run beside them, so that movement and resizing finish together.
     */
    private val animationDuration = 600L
    /**
     * Last bound model. The animator listeners read its config and write its currentState, so it
     * must be set before any animation starts.
     */
    private var snippetData: AnimatedImageTextSnippetDataType1? = null
    val rootContainer: FrameLayout
    private val successConfettiView: ZLottieAnimationView
    private val expandedBackgroundImage: ZRoundedImageView
    private val subtitle: ZTextView
    private val titleTextContainer: FrameLayout
    private val titleText: ZTextView
    private val tickerCollapsed: TextSwitcher
    private val tickerExpanded: TextSwitcher
    private val titleContainer: LinearLayout
    private val lottieAnimationView: ZLottieAnimationView
    private val tickerPrefix: ZTextView
    private val tickerContainerExpanded: LinearLayout

    interface AnimatedImageTextInteraction

    companion object {}

    /**
     * Inflates the layout into this FrameLayout and caches each child view once, so that the
     * binding and animation code never looks views up again.
     */
    init {
        View.inflate(context, R.layout.animated_image_text_type_1, this)

        rootContainer = findViewById(R.id.root_container)
        successConfettiView = findViewById(R.id.success_confetti_small)
        expandedBackgroundImage = findViewById(R.id.expanded_background_image)
        subtitle = findViewById(R.id.subtitle)
        titleTextContainer = findViewById(R.id.title_text_container)
        titleText = findViewById(R.id.title_text)
        tickerCollapsed = findViewById(R.id.ticker_collapsed)
        tickerExpanded = findViewById(R.id.ticker_expanded)
        titleContainer = findViewById(R.id.titleContainer)
        lottieAnimationView = findViewById(R.id.lottie_animation_view)
        tickerPrefix = findViewById(R.id.ticker_prefix)
        tickerContainerExpanded = findViewById(R.id.ticker_container_expanded)

        setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
    }

    /**
     * Estimates the height of the expanded panel as the sum of the wrapped subtitle height, the
     * counter text height, the prefix image height scaled by the image scale factor, and one extra
     * size_28 margin.
     */
    private fun getExpandedStateHeight(): Double {

        val data = snippetData?.expandableCounterConfig?.expandedStateData
        // Wrapped lines times line height: the measured single-line width is divided by the screen
        // width minus base spacing on both sides and rounded up. For example, a width of 900 with
        // 400 available gives ceil(2.25) = 3 lines, and 3 × a height of 40 = 120. A missing
        // subtitle adds 0.
        val subtitleHeight = data?.subTitleData?.let {
            val size: Size = ViewUtils2.measureTextSize(it, it.text, 12)
            val padding: Int = (
                    2 * ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_base, context))
            val width = ceil(size.width * 1.0 / (ViewUtils2.getScreenWidth() - padding)) *
                    size.height
            width
        } ?: 0.0
        // Height of the expanded counter, measured on its final toCounterValue in text style 59 so
        // that room is reserved for the value the ticker ends on.
        val counterHeight = snippetData?.expandableCounterConfig?.expandedStateData.let {
            ViewUtils2.measureTextSize(
                TextData2(
                    text = "${it?.counterData?.toCounterValue}",
                    font = it?.counterData?.font
                ),
                "${it?.counterData?.toCounterValue}",
                59
            ).height
        }
        val scaleFactor = getScaleFactor()
        // Falls back to the size_28 dimension when the collapsed prefix image has no height. The
        // image grows by the scale factor when expanded, so the reserved height is scaled to
        // match.
        val prefixImageSize: Int =
            snippetData?.expandableCounterConfig?.collapsedStateData?.prefixImage?.height
                ?: ViewUtils2.getDimenPixels(R.dimen.size_28, context)

        val scaledHeight = counterHeight + (scaleFactor * prefixImageSize) + subtitleHeight
        val finalHeight = scaledHeight + ViewUtils2.getDimenPixels(R.dimen.size_28, context)
        return finalHeight
    }

    /**
     * Puts the built spannable into the title view, using the collapsed prefixText model (style
     * 25) for visibility, the end icon, the text type and the alignment. If the prefix text is
     * null or empty, the whole title is hidden, even when the builder holds a counter value.
     */
    private fun setTitleText(spannableStringBuilder: SpannableStringBuilder) {
        val titleData: TextData3? = TextData3.fromTextModel(
            25,
            snippetData?.expandableCounterConfig?.collapsedStateData?.prefixText
        ).takeIf { it?.text.isNullOrEmpty().not() }
        titleText?.run {
            when (titleData) {
                null -> visibility = View.GONE
                else -> {
                    visibility = View.VISIBLE
                    if (titleData.interactionType == 1) {
                        ViewUtils2.parseMarkdownTextDefaults(context, titleData.text.toString())
                    }
                    val endImage = titleData.iconEnd
                    val endImageRes = endImage?.text
                    val startTextSize =
                        ViewUtils2.getDimenPixels(R.dimen.sushi_textsize_400, context)
                            .toFloat()
                    val endTextSize = titleData.getBaseSize(context)
                    val endImageWidth: Int? = titleData.resolveEndWidth(context)
                    val endImageHeight = ViewUtils2.getDimenPixels(R.dimen.sushi_textsize_200, context)
                        .toFloat()

                    // Adds the optional end icon after the spannable. Start text uses
                    // textsize_400, and the icon height comes from textsize_200.
                    text = ViewUtils2.createIconText(
                        context,
                        false,
                        endImageRes.orEmpty(),
                        spannableStringBuilder,
                        startTextSize,
                        endTextSize,
                        endImageWidth,
                        floatArrayOf(endImageHeight)
                    )

                    setTextColor(titleData.getBaseSize(context))
                    // Text type 29 is used when the model gives no font size.
                    setTextViewType(titleData.fontSize?.toInt() ?: 29)
                    // Alignment defaults to START. The same gravity is set on the text and on its
                    // container so that they stay aligned.
                    val finalGravity =
                        titleData.alignment?.let { ViewUtils2.getGravityFromAlignment(it) } ?: Gravity.START
                    setGravity(finalGravity)
                    ViewUtils2.setViewGravity(finalGravity, titleContainer)
                }
            }
        }
    }

    /**
     * How much the Lottie image is scaled in the expanded state: the model's imageScaleFactor, or
     * 1.5 when it is absent. The expand and collapse animators both use it, so the image returns
     * to exactly scale 1.
     */
    fun getScaleFactor(): Float = snippetData?.expandableCounterConfig?.expandedStateData?.imageScaleFactor ?: 1.5f

    /**
     * Sets a CounterTextSwitcherFactory on the switcher. A ViewSwitcher refuses more than two
     * children, and setFactory adds two fresh views, so the child at index 0 and then the
     * remaining ZTextView child are removed first. This lets the method run again on a switcher
     * that is already set up.
     */
    fun setupTickerFactory(
        tickerSwitcher: TextSwitcher,
        counterData1: TextSwitcherCounterData?,
        tickerPrefix: ZTextView?,
    ) {
        (tickerSwitcher.getChildAt(0))?.let {
            tickerSwitcher.removeView(it)
        }
        val secondTextView = tickerSwitcher.children.find { it is ZTextView } as? ZTextView
        secondTextView?.let { tickerSwitcher.removeView(it) }
        tickerSwitcher.setFactory(
            CounterTextSwitcherFactory(
                this,
                counterData1,
                tickerPrefix
            )
        )
    }

    /**
     * Animates the switcher from fromCounterValue to toCounterValue. It does nothing if either
     * value is null or if the two values are equal.
     */
    fun animateTicker(tickerSwitcher: TextSwitcher, counterData: TextSwitcherCounterData?) {
        if (counterData?.toCounterValue == null || counterData.fromCounterValue == null || counterData.fromCounterValue == counterData.toCounterValue) {
            return
        }
        // The incoming digit slides up from the bottom over 800 ms with a strong deceleration. The
        // outgoing digit leaves through the top in 200 ms, so consecutive values do not overlap
        // for long.
        val inAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom).apply {
            duration = 800
        }
        val outAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_top).apply {
            duration = 200
        }
        inAnimation.interpolator = DecelerateInterpolator(7f)
        outAnimation.interpolator = DecelerateInterpolator()

        tickerSwitcher.inAnimation = inAnimation
        tickerSwitcher.outAnimation = outAnimation

        // Number of update steps, scaled at 15 steps per 1200 ms with integer division. A duration
        // of 2400 gives 30 steps, 600 gives 7, and a missing duration gives 15 steps over the
        // default 1200 ms.
        val animationMax = counterData.duration?.let { it * 15 / 1200 } ?: 15
        val tickerUpdateAnimation = ValueAnimator.ofInt(0, animationMax).apply {
            duration = counterData.duration?.toLong() ?: 1200
            interpolator = AnimatorUtil.linearInterpolator
        }

        // A falling counter is not animated: the title and the switcher jump to the final value.
        // tickerListener is never attached on this path, so no confetti follows.
        if (counterData.toCounterValue < counterData.fromCounterValue) {
            updateTitle(counterData.toCounterValue.toString())
            tickerSwitcher.setText(counterData.toCounterValue.toString())
            return
        }
        // Mutable holder starting at fromCounterValue, handed to the update listener so that it
        // keeps the current ticker value between frames.
        val counterTicker = Ref.ObjectRef<Int?>()
        counterTicker.element = counterData.fromCounterValue
        val updateListener =
            CounterAnimatorUpdateListener(counterData, animationMax, counterTicker, this, tickerSwitcher)
        tickerUpdateAnimation.addUpdateListener(updateListener)
        // tickerListener is shared by every run of this method, including the expanded ticker
        // started by expandingListener, so its end logic runs after each counted-up ticker.
        tickerUpdateAnimation.addListener(tickerListener)
        // Waits 400 ms before ticking starts.
        tickerUpdateAnimation.startDelay = 400
        tickerUpdateAnimation.start()
    }

    /**
     * Reverses the expansion. This runs only when the state is EXPANDED: the title slides in from
     * the right edge and fades in, the Lottie image moves from near the screen centre back to its
     * place at scale 1, and the view's height shrinks to the collapsed height. collapseListener
     * updates the state on start and end.
     */
    fun runExpandAnimation() {
        if (snippetData?.currentState != ExpandableState.EXPANDED_STATE) return
        // Starting X offset that puts the image about at the horizontal centre: half the screen
        // width minus the image's current width.
        val targetTranslationX = ViewUtils2.getScreenWidth() / 2 - lottieAnimationView.width

        val titleTextTransXEntry = ObjectAnimator.ofFloat(
            titleTextContainer,
            View.TRANSLATION_X,
            ViewUtils2.getScreenWidth().toFloat(),
            0f
        )

        val lottieTransYEntry = ObjectAnimator.ofFloat(
            lottieAnimationView,
            View.TRANSLATION_Y,
            20f,
            0f
        )

        val titleTextAlphaEntry = ObjectAnimator.ofFloat(
            titleTextContainer, View.ALPHA,
            0f, 1f
        )

        val lottieTransXEntry = ObjectAnimator.ofFloat(
            lottieAnimationView,
            View.TRANSLATION_X,
            targetTranslationX.toFloat(),
            0f
        )

        val lottieScaleXEntry = ObjectAnimator.ofFloat(
            lottieAnimationView,
            View.SCALE_X,
            getScaleFactor(),
            1f
        )
        val lottieScaleYEntry = ObjectAnimator.ofFloat(
            lottieAnimationView,
            View.SCALE_Y,
            getScaleFactor(),
            1f
        )

        val animatorSet = AnimatorSet().apply {
            playTogether(
                titleTextTransXEntry,
                titleTextAlphaEntry,
                lottieTransXEntry,
                lottieTransYEntry,
                lottieScaleXEntry,
                lottieScaleYEntry
            )
            interpolator = AccelerateInterpolator()
        }

        // The height animation starts from the current laid-out height, which after an expansion
        // is the expanded height.
        val finalExpandedStateHeight = height
        // Collapsed height = wrapped lines of prefix + suffix + final counter text (measured in
        // style 43) × line height, plus base spacing above and below. Available width is the
        // screen minus macro spacing on both sides, the prefix image width (default size_28) and
        // the extra spacing. For example, a width of 700 with 300 available gives 3 lines; 3 × 30
        // + 2 × 16 = 122. With neither prefix nor suffix text, the target is 0.
        val targetHeight = snippetData?.expandableCounterConfig?.collapsedStateData?.let {
            val textData = it.prefixText ?: it.suffixText ?: return@let null
            val prefixText = ViewUtils2.parseMarkdownTextDefaults(context, it.prefixText?.text).toString()
            val suffixText = ViewUtils2.parseMarkdownTextDefaults(context, it.suffixText?.text).toString()
            val dimensions = ViewUtils2.measureTextSize(
                textData,
                prefixText + suffixText + "${it.counterData?.toCounterValue}",
                43
            )
            val measuredParentWidth = ViewUtils2.getScreenWidth()
                .minus(ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_macro, context) * 2)
                .minus(it.prefixImage?.width ?: ViewUtils2.getDimenPixels(
                    R.dimen.size_28,
                    context
                )).minus(ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_extra, context))
            (ceil((dimensions.width * 1.0) / (measuredParentWidth * 1.0)) * (dimensions.height) + ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_base, context) * 2).toInt()
        } ?: 0
        val animator = ValueAnimator.ofInt(finalExpandedStateHeight, targetHeight)
        // Each frame writes the animated height into the layout params and requests a layout, so
        // the parent resizes the view as it animates.
        animator.addUpdateListener {
            layoutParams.height = it.animatedValue as Int
            requestLayout()
        }

        animatorSet.addListener(collapseListener)
        animatorSet.duration = animationDuration
        animator.duration = animationDuration
        animatorSet.start()
        animator.start()
    }

    /**
     * Rebuilds the title as prefix, counter prefix, counter value and suffix, each parsed as
     * markdown, then passes it to setTitleText.
     */
    fun updateTitle(counterValue: String) {
        val prefix =
            ViewUtils2.parseMarkdownTextDefaults(
                context,
                snippetData?.expandableCounterConfig?.collapsedStateData?.prefixText?.text
            )
        val suffix =
            ViewUtils2.parseMarkdownTextDefaults(
                context,
                snippetData?.expandableCounterConfig?.collapsedStateData?.suffixText?.text
            )
        val counterPrefix = ViewUtils2.parseMarkdownTextDefaults(
            context,
            snippetData?.expandableCounterConfig?.collapsedStateData?.counterData?.prefixText
        )
        val counterData = snippetData?.expandableCounterConfig?.collapsedStateData?.counterData
        // The counter's font weight and size and its colour type and tint fall back to bold, 300,
        // blue and 400 when the model leaves them out. They are joined into one markdown span that
        // wraps only the counter value.
        val weight = counterData?.font?.weight ?: "bold"
        val size = counterData?.font?.size ?: "300"
        val type = counterData?.colorData?.type
            ?: "blue"
        val tint = counterData?.colorData?.tint ?: "400"
        val markdown = ViewUtils2.parseMarkdownTextDefaults(
            context, "{<$weight-$size|$type-$tint-0|$counterValue" + ">}"
        )

        val builder = SpannableStringBuilder()
        builder
            .append(prefix)
            .append(counterPrefix)
            .append(markdown)
            .append(suffix)
        setTitleText(builder)
    }

    /**
     * Binds a model. State carries over from the previous model, the title shows the starting
     * counter value, and the expand animation and collapsed ticker start when their data is
     * present.
     */
    override fun setData(data: AnimatedImageTextSnippetDataType1?) {
        // default data
        data?.currentState = snippetData?.currentState ?: ExpandableState.COLLAPSED_STATE
        if (data == null) return
        snippetData = data

        // root container
        ViewUtils2.setBackgroundWithColor(
            rootContainer,
            data.bgColor,
            data.expandableCounterConfig?.collapsedStateData?.bgGradientColorData
        )
        elevation = ViewUtils2.getDimenPixels(R.dimen.elevation_medium, context).toFloat()

        val counterData: TextSwitcherCounterData? =
            data.expandableCounterConfig?.collapsedStateData?.counterData
        val counterValue = counterData?.fromCounterValue
        // The title first shows fromCounterValue. The ticker's end listener later replaces it with
        // toCounterValue.
        updateTitle(counterValue?.toString().orEmpty())

        // collapsed ticker layout params
        val sizeOfTickerPrefix = ViewUtils2.getDimenPixels(R.dimen.dimen_10, context)
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )

        // Left margin for the collapsed ticker: the width of the title prefix and the counter
        // prefix measured together in style 15. This puts the ticker over the spot where the
        // counter sits in the title. Without collapsed prefix text, the margin falls back to
        // dimen_10.
        var tickerPrefixSize: Int = sizeOfTickerPrefix
        val prefixText =
            data.expandableCounterConfig?.collapsedStateData?.prefixText?.text.orEmpty() + data.expandableCounterConfig?.collapsedStateData?.counterData?.prefixText.orEmpty()
        data.expandableCounterConfig?.collapsedStateData?.prefixText?.let { textData ->
            val measuredSize = ViewUtils2.measureTextSize(textData, prefixText, 15)
            tickerPrefixSize = measuredSize.width
        }

        // Apply the left margin to the LayoutParams
        layoutParams.gravity = Gravity.START
        layoutParams.leftMargin = tickerPrefixSize

        tickerCollapsed.layoutParams = layoutParams

        val prefixImageData = data.expandableCounterConfig?.collapsedStateData?.prefixImage
        // The image view is shown, and its animation looped forever, only when the prefix image
        // has a non-empty animation URL. Otherwise it is hidden.
        val animationData = prefixImageData?.animation?.takeIf { it.url.isNullOrEmpty().not() }
        lottieAnimationView.apply {
            if (animationData != null) {
                visibility = View.VISIBLE
                setAnimationFromUrl(
                    animationData.url,
                )
                setRepeatCount(ValueAnimator.INFINITE)
                playAnimation()
            } else {
                visibility = View.GONE
            }
        }

        data.expandableCounterConfig?.let { config ->
            config.expandedStateData?.let { expandedData ->
                val subtitleData = TextData3.fromTextModel(
                    34,
                    expandedData.subTitleData,
                    colorRes = R.color.sushi_blue_800
                )
                ViewUtils2.setTextData(subtitle, subtitleData)
                val gravity = subtitleData?.alignment?.let {
                    ViewUtils2.getGravityFromAlignment(it)
                } ?: Gravity.CENTER
                subtitle.gravity =gravity

                val hasAnimationActionData = expandedData.overlayAnimationClickAction?.actionData is TriggerAnimationActionData
                val animationData = (expandedData.overlayAnimationClickAction?.actionData as? TriggerAnimationActionData)?.lottie
                // Expansion starts automatically only when all of these hold: the expanded config
                // has counter data, the overlay click action carries TriggerAnimationActionData
                // with a Lottie, and the view is collapsed.
                if (expandedData.counterData != null && hasAnimationActionData && animationData != null && data.currentState == ExpandableState.COLLAPSED_STATE) {
                    val entryEnter =
                        ObjectAnimator.ofFloat(subtitle, View.TRANSLATION_Y, 250f, 0f)
                    val tickerEnter =
                        ObjectAnimator.ofFloat(tickerContainerExpanded, View.TRANSLATION_Y, 250f, 0f)
                    val finalExpandedStateHeight = getExpandedStateHeight()
                    if (data.currentState == ExpandableState.COLLAPSED_STATE) {
                        // Target X for the image: half the screen width minus the prefix image
                        // width (default size_28). Unlike runExpandAnimation, this uses the model
                        // width, not the measured view width.
                        val targetTranslationX = ViewUtils2.getScreenWidth() / 2 - (data?.expandableCounterConfig?.collapsedStateData?.prefixImage?.width
                            ?: ViewUtils2.getDimenPixels(
                                R.dimen.size_28,
                                context
                            ))
                        val titleTextTransXExit = ObjectAnimator.ofFloat(
                            titleTextContainer,
                            View.TRANSLATION_X,
                            0f,
                            ViewUtils2.getScreenWidth().toFloat()
                        )
                        val lottieTransYExit = ObjectAnimator.ofFloat(
                            lottieAnimationView,
                            View.TRANSLATION_Y,
                            0f,
                            20f
                        )
                        val lottieTransXExit = ObjectAnimator.ofFloat(
                            lottieAnimationView,
                            View.TRANSLATION_X,
                            0f,
                            targetTranslationX.toFloat()
                        )
                        val lottieScaleXExit = ObjectAnimator.ofFloat(
                            lottieAnimationView,
                            View.SCALE_X,
                            1f, getScaleFactor()
                        )
                        val lottieScaleYExit = ObjectAnimator.ofFloat(
                            lottieAnimationView,
                            View.SCALE_Y,
                            1f,
                            getScaleFactor()
                        )

                        // Grows the view from its current height to the estimated expanded height
                        // over the same duration as the exit set.
                        val animator = ValueAnimator.ofInt(height, finalExpandedStateHeight.toInt())
                        animator.addUpdateListener {
                            this@AnimatedImageTextSnippet.layoutParams.height = it.animatedValue as Int
                            requestLayout()
                        }
                        val exitAnimatorSet = AnimatorSet().apply {
                            playTogether(
                                titleTextTransXExit,
                                lottieTransXExit,
                                lottieTransYExit,
                                lottieScaleYExit,
                                lottieScaleXExit,
                                tickerEnter,
                                entryEnter
                            )
                            interpolator = AccelerateInterpolator()
                        }
                        exitAnimatorSet.addListener(expandingListener)
                        exitAnimatorSet.duration = animationDuration
                        animator.duration = animationDuration
                        // The title also fades out over 60% of the animation duration (360 ms with
                        // 600) while it slides away.
                        AnimatorUtil.fadeOut(
                            titleTextContainer,
                            (animationDuration * .6).toLong()
                        ).start()
                        exitAnimatorSet.start()
                        animator.start()

                    }
                }
                ViewUtils2.setViewGravity(gravity, subtitle)
            }
        } ?: run {
            if (data.currentState == ExpandableState.EXPANDED_STATE) {
                runExpandAnimation()
            }
            subtitle.visibility = View.GONE
        }
        // The collapsed ticker is set up without a prefix view and animated only when collapsed
        // counter data exists. Otherwise the ticker is hidden.
        if (data.expandableCounterConfig?.collapsedStateData != null && counterData != null) {
            setupTickerFactory(
                tickerCollapsed,
                counterData,
                null
            )
            animateTicker(tickerCollapsed, counterData)
        } else {
            tickerCollapsed.visibility = View.GONE
        }
    }

    /**
     * Listens to the expansion animator set. On start, it prepares the expanded ticker with its
     * prefix view, shows the ticker container and marks the state EXPANDING. On end, it loads the
     * background image, animates the expanded ticker and marks the state EXPANDED.
     */
    private val expandingListener = object : Animator.AnimatorListener {
        // A cancelled expansion is still recorded as EXPANDED, so a later runExpandAnimation can
        // still return the view to the collapsed layout.
        override fun onAnimationCancel(p0: Animator) {
            snippetData?.currentState = ExpandableState.EXPANDED_STATE
        }

        override fun onAnimationEnd(p0: Animator) {
            ViewUtils2.loadImageOrHide(
                expandedBackgroundImage,
                snippetData?.expandableCounterConfig?.expandedStateData?.image,
                null
            )
            animateTicker(
                tickerExpanded,
                snippetData?.expandableCounterConfig?.expandedStateData?.counterData
            )
            snippetData?.currentState = ExpandableState.EXPANDED_STATE
        }

        override fun onAnimationRepeat(p0: Animator) = Unit

        override fun onAnimationStart(p0: Animator) {
            val data = snippetData?.expandableCounterConfig?.expandedStateData
            setupTickerFactory(
                tickerExpanded,
                snippetData?.expandableCounterConfig?.expandedStateData?.counterData,
                tickerPrefix
            )
            snippetData?.currentState = ExpandableState.EXPANDING_STATE
            tickerContainerExpanded.visibility = View.VISIBLE
        }
    }

    /**
     * Runs when a counted-up ticker finishes. It writes the collapsed final value into the title.
     * If the expanded config has an overlay action, it then plays its Lottie URL on the confetti
     * view, or hides that view when the URL is missing or empty.
     */
    private val tickerListener = object : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {
            // no use case
        }

        override fun onAnimationEnd(animation: Animator) {
            val counterValue =
                snippetData?.expandableCounterConfig?.collapsedStateData?.counterData?.toCounterValue
            counterValue?.let {
                updateTitle(it.toString())
            }
            val data = snippetData?.expandableCounterConfig?.expandedStateData
            // if we have overlay animation which should be triggered here
            val animationAction = data?.overlayAnimationClickAction
            if (animationAction == null) {
                return
            } else {
                successConfettiView.visibility = View.VISIBLE
                val animationData = (animationAction.actionData as? TriggerAnimationActionData)?.lottie
                val url = animationData?.url
                if (url?.isNotEmpty() == true) {
                    successConfettiView.setAnimationFromUrl(animationData.url)
                    successConfettiView.playAnimation()
                    // confettiListener is attached here, so confetti is the step that leads to
                    // runExpandAnimation.
                    successConfettiView.addAnimatorListener(confettiListener)
                } else {
                    successConfettiView.visibility = View.GONE
                }
            }
        }

        override fun onAnimationRepeat(animation: Animator) {
            // no use case
        }

        override fun onAnimationStart(animation: Animator) {
            // no use case
        }
    }

    /**
     * Whether the confetti ends or is cancelled, the confetti view is hidden and
     * runExpandAnimation is called. That call does nothing unless the state is EXPANDED by then.
     */
    private val confettiListener = object : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {
            successConfettiView.visibility = View.GONE
            runExpandAnimation()
        }

        override fun onAnimationEnd(animation: Animator) {
            successConfettiView.visibility = View.GONE
            runExpandAnimation()
        }

        override fun onAnimationRepeat(animation: Animator) {
            // no use case
        }

        override fun onAnimationStart(animation: Animator) {
            // no use case
        }
    }

    /**
     * Tracks the reverse animation. On start, it marks the state COLLAPSING and hides the expanded
     * background image. On end, it marks the state COLLAPSED.
     */
    private val collapseListener = object : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {
            // no use case
        }

        override fun onAnimationEnd(animation: Animator) {
            snippetData?.currentState = ExpandableState.COLLAPSED_STATE
        }

        override fun onAnimationRepeat(animation: Animator) {
            // no use case
        }

        override fun onAnimationStart(animation: Animator) {
            snippetData?.currentState = ExpandableState.COLLAPSING_STATE
            expandedBackgroundImage.visibility = View.GONE
        }
    }
}
