/*
 * Binds a ZV2ResCardData11 onto a card whose child views are looked up in onViewInflated. Every
 * view field is lateinit, so onViewInflated must run before setBaseData or any click handler.
 * setBaseData fills the texts, tag, shimmer, rating, vertical subtitles and toggle lottie. It also
 * builds an expandable list of image-and-text rows separated by divider views, reusing existing
 * children and appending new ones as needed. Tapping the container or its right pill calls
 * animateExpansion, which flips isExpanded on the data and animates the layout change.
 * Border-animation state is kept on the bound data: the transition listener, onSizeChanged and
 * setBaseData write it, and onDrawForeground reads it to decide how far down to draw the border.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.transition.ChangeBounds
import android.transition.Transition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.application.services.partner.R
import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindIconText
import com.zomato.ui.atomiclib.atom.staticviews.bindText
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyCornerRadius
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyRoundedOutline
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.drawBorder
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.ViewUtils2.createBackgroundDrawable
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.BaseDeferredInflateView
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.ViewUtils2.setClickListenerWithData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setGradientBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedBackgroundColor
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedBackgroundWithStroke
import com.zomato.ui.atomiclib.utils.ViewUtils2.setShadowColors
import com.zomato.ui.atomiclib.utils.setViewMargins
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantClickListener
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction as ToggleButtonInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ClickableCard
import com.zomato.ui.lib.utils.VerticalSubtitleView
import com.zomato.ui.lib.utils.bindVerticalSubtitles
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import java.util.LinkedList
import kotlin.math.max

/**
 * Card view whose state lives mostly in currentData, so a recycled view rebinding new data also
 * picks up that data's expansion and border state.
 */
open class ResCardType11Snippet(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    open var interaction: SnippetInteraction? = null
) : BaseDeferredInflateView(ctx, set, defStyleAttr) {

    /**
     * Interaction type for this card; it only inherits RestaurantClickListener, and the lottie
     * click casts it to the imported ToggleButtonInteraction type.
     */
    interface SnippetInteraction : RestaurantClickListener

    lateinit var title: StaticTextView

    lateinit var subtitle: StaticTextView

    private lateinit var subtitle2: StaticTextView

    private lateinit var subtitle3: StaticTextView

    lateinit var ratingSnippet: RatingSnippetItem

    private lateinit var verticalSubtitlesLl: LinearLayout

    private lateinit var verticalSubtitleView: VerticalSubtitleView

    private lateinit var bottomVerticalSubtitle: VerticalSubtitleView

    lateinit var topRightLottie: ZLottieAnimationView

    private lateinit var expandableContainer: LinearLayout

    private lateinit var rightContainer: LinearLayout

    private lateinit var rightTitle: StaticTextView

    private lateinit var rightIcon: StaticIconView

    private lateinit var subtitle3Container: ShimmerFrameLayout


    /**
     * Bound data, or null after setBaseData(null); every handler reads it through safe calls, so
     * events arriving with no data do nothing.
     */
    var currentData: ZV2ResCardData11? = null


    lateinit var tag1: ZTag


    /**
     * Cached gradient returned by drawBorder and passed back on the next draw; setBaseData clears
     * it so new border data builds a fresh one.
     */
    private var gradient: LinearGradient? = null

    /**
     * Kept so onDetachedFromWindow can cancel an arrow rotation still running.
     */
    private var rotationAnimator: ViewPropertyAnimator? = null
    private val borderPath: Path = Path()
    private val borderRect = Rect()
    private val borderPaint = Paint().apply { style = Paint.Style.STROKE }
    private val borderWidth: Int = getDimenPx(R.dimen.sushi_spacing_nano, context)
    val cornerRadius: Float = context.resources.getDimension(R.dimen.dimen_20)
    /**
     * Eight equal values, one x/y pair per corner, the layout Android rounded-rect paths use.
     */
    private val radii = floatArrayOf(
        cornerRadius, cornerRadius, cornerRadius, cornerRadius,
        cornerRadius, cornerRadius, cornerRadius, cornerRadius
    )

    /**
     * The gap between expandDuration and collapseDuration (300 - 150 = 150 ms) is the budget
     * animateExpansion spreads across rows as a stagger.
     */
    private val expandDuration: Long = 300
    private val collapseDuration: Long = 150
    private val animDuration: Long = 300

    private val spacingSmall = resources.getDimensionPixelSize(R.dimen.dimen_10)
    private val spacingMedium = resources.getDimensionPixelSize(R.dimen.dimen_20)
    private val spacingExtra = resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

    /**
     * Fallback left-to-right gradient for the expandable container when the data has no
     * bgGradient.
     */
    private val gradientColors = arrayListOf(
        ColorData("blue", "500"), ColorData("blue", "500"), ColorData("blue", "400"),
        ColorData("blue", "400"), ColorData("blue", "400")
    )

    /**
     * ChangeBounds transition that animateExpansion starts on the root; its listener switches the
     * border into animated mode only while bounds are changing.
     */
    private val expandableTransition = TransitionSet().apply {
        addTransition(ChangeBounds())
        setInterpolator(FastOutSlowInInterpolator())
        addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {
                // Animate the border only when there is one to draw; while this flag is true,
                // onDrawForeground stops at borderAnimYFactor instead of measuredHeight.
                currentData?.shouldAnimateBorder = (currentData?.border != null)
            }

            // Clearing the flag and invalidating redraws the border to the full measured height
            // once the bounds settle; cancel does the same so it is never left part-drawn.
            override fun onTransitionEnd(transition: Transition) {
                currentData?.shouldAnimateBorder = false
                invalidate()
            }

            override fun onTransitionCancel(transition: Transition) {
                currentData?.shouldAnimateBorder = false
                invalidate()
            }

            override fun onTransitionPause(transition: Transition) {}

            override fun onTransitionResume(transition: Transition) {}
        })
    }

    /**
     * Icon code bound into rightIcon, which rotateIcon turns 180 degrees when expanded.
     */
    private val iconCode = "e821"

    override fun getLayoutId(): Int =0

    /**
     * Assigns every lateinit view field, then styles the container and card and wires the click
     * and animation listeners.
     */
    override fun onViewInflated(view: View) {
        title= view.findViewById(R.id.title)
        subtitle= view.findViewById(R.id.subtitle1)
        subtitle2= view.findViewById(R.id.subtitle2)
        subtitle3= view.findViewById(R.id.subtitle3)
        ratingSnippet= view.findViewById(R.id.rating_snippet)

        tag1= view.findViewById(R.id.tag1)
        verticalSubtitleView= view.findViewById(R.id.verticalSubtitleView)
        verticalSubtitlesLl= view.findViewById(R.id.verticalSubtitles)
        val imgView=view.findViewById<ZRoundedImageView>(R.id.top_left_image)
        topRightLottie = view.findViewById(R.id.top_right_lottie)
        expandableContainer = findViewById(R.id.expandable_container)
        rightIcon = findViewById(R.id.right_icon)
        rightTitle = findViewById(R.id.right_title)
        rightContainer = findViewById(R.id.right_container)
        subtitle3Container = findViewById(R.id.subtitle3_container)

        bottomVerticalSubtitle = findViewById(R.id.bottom_subtitle)

        // (radius, bg, stroke) mapped onto the built (view, bg, radius, stroke, strokeWidth) form; the
        // stroke width, which the call left to a default, is sushi_spacing_pico (my choice).
        setRoundedBackgroundWithStroke(expandableContainer, ContextCompat.getColor(context, R.color.sushi_grey_600), resources.getDimension(R.dimen.sushi_spacing_micro), ContextCompat.getColor(context, R.color.sushi_grey_600), resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))
        applyRoundedOutline(this, context.resources.getDimension(R.dimen.sushi_action_item_drawable_size))
        // The card itself gets a transparent fill with a grey stroke, layered over the rounded
        // outline set just above.
        setRoundedBackgroundWithStroke(this, ContextCompat.getColor(context, R.color.color_transparent), resources.getDimension(R.dimen.sushi_spacing_mini), ContextCompat.getColor(context, R.color.sushi_grey_600), resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))
        // The press animation comes from the scale_animator state-list resource.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        subtitle.compoundDrawablePadding = getDimenPx(R.dimen.sushi_spacing_mini, context)

        topRightLottie.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(view: View) {
                // Without toggle data on the bound item the tap is ignored; if interaction is not
                // a ToggleButtonInteraction, null is passed as the listener.
                val toggleButtonData: ToggleButtonData = currentData?.rightToggleButton ?: return
                ToggleButtonHelper.handleToggleClick(toggleButtonData, interaction as? ToggleButtonInteraction, toggleButtonData.sourceId)
            }
        })
        // The pill and the whole container both toggle expansion, so either tap runs the same
        // animateExpansion path.
        setClickListenerWithData(rightContainer, { currentData?.expandableContainerData }) { animateExpansion() }
        setClickListenerWithData(expandableContainer, { currentData?.expandableContainerData }) { animateExpansion() }

        topRightLottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Lottie playback state is written to the bound data as borderAnimXFactor (3 on
                // start, 2 on end, 0 on cancel); nothing in this class reads it back.
                currentData?.borderAnimXFactor = 2
            }

            override fun onAnimationStart(animation: Animator) {
                currentData?.borderAnimXFactor = 3
            }

            override fun onAnimationCancel(animation: Animator) {
                currentData?.borderAnimXFactor = 0
            }
        })
    }

    /**
     * Shimmer
     */
    override fun getShimmerView(): View {
        // Placeholder drawn while content is not yet shown: a rounded grey block as wide as its
        // parent and 60% of the screen width tall, e.g. 648 px on a 1080 px screen.
        val view = View(context)
        view.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, (getScreenWidth() * 0.6).toInt()
        )
        view.id = R.id.ghost_view
        val color = ContextCompat.getColor(view.context, R.color.sushi_grey_100)

        view.background = createBackgroundDrawable(cornerRadius, color, view)
        setShadowColors(
            view,
            ContextCompat.getColor(view.context, R.color.color_transparent),
            ContextCompat.getColor(view.context, R.color.sushi_grey_600)
        )
        view.elevation = view.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
        return view
    }

    /**
     * Child 0 is always the first row, which stays visible when collapsed; every divider and later
     * row is hidden.
     */
    private fun hideExpandableChildren() {
        expandableContainer.children.drop(1).forEach { it.visibility = GONE }
    }

    /**
     * Binds one row: the image child is sized from titleImage, the text child gets the title, and
     * any other child is hidden.
     */
    private fun bindRowLayout(
        parent: LinearLayout,
        data: TitleRvData
    ) {
        for (child in parent.children) {
            when (child) {
                is ZRoundedImageView -> {
                    val imgData = data.titleImage
                    // Without image dimensions both sides fall back to spacingMedium, and ratio
                    // falls back to 1, giving a square.
                    var neededWidth: Int = imgData?.width?.let { dpToPx(it) } ?: spacingMedium
                    var neededHeight: Int = imgData?.height?.let { dpToPx(it) } ?: spacingMedium
                    val ratio = imgData?.aspectRatio ?: 1f

                    // Width wins: if it differs, height is derived from it, e.g. a 60 px width
                    // with ratio 2 gives 30 px. Only if width already matches is a differing
                    // height used to derive width. A view not yet laid out reports width 0, so its
                    // first bind always resets the params.
                    val shouldUpdateLayoutParams = when {
                        child.width != neededWidth -> {
                            neededHeight = (neededWidth / ratio).toInt()
                            true
                        }
                        child.height != neededHeight -> {
                            neededWidth = (ratio * neededHeight).toInt()
                            true

                        }
                        else -> false
                    }

                    if (shouldUpdateLayoutParams) {
                        // This replaces the whole params object, so any margins the image had are
                        // dropped.
                        child.layoutParams = LinearLayout.LayoutParams(neededWidth, neededHeight)
                    }

                    child.loadImage(ResolvedImageData.create(data.titleImage, scaleType = ImageView.ScaleType.FIT_XY))

                }
                is StaticTextView -> {
                    child.bindText(
                        TextData3.factory.fromTextModel(
                            type = 34,
                            data = data.titleData,
                            maxLines = data.titleData?.maxLines ?: 1,
                            textColor = R.color.sushi_white,
                        )
                    )
                    child.layoutParams = (child.layoutParams as? LinearLayout.LayoutParams)?.apply {
                        // Without an image the text sits almost flush at the start; with one it
                        // gets a small gap after the image. The end margin keeps it clear of the
                        // right pill.
                        marginStart = if (data.titleImage == null) {
                            resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                        } else {
                            resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
                        }
                            marginEnd = resources.getDimensionPixelSize(R.dimen.size_40)

                    }
                }
                else -> child.visibility = GONE
            }

        }
    }
    /**
     * Toggles isExpanded on the bound data and animates the change. Rows appear staggered with a
     * fade and slide; collapsing hides them at once and fades the right title back in.
     */
    fun animateExpansion() {
        // An empty list or a single subtitle has nothing to expand or collapse. Returning here also
        // keeps the delay division below from dividing by zero.
        if (currentData?.expandableContainerData?.expandableSubtitles?.size?.let { it <= 1 } == true) return

        // Flips the expanded flag. A null flag counts as collapsed, so it becomes true, which
        // means expanded.
        currentData?.expandableContainerData?.isExpanded = currentData?.expandableContainerData?.isExpanded != true
        // rightIcon points at 180 degrees when expanded and 0 when collapsed, animated here since
        // this comes from a tap.
        rotateIcon(rightIcon, currentData?.expandableContainerData?.isExpanded == true, true)

        // Expanding uses 300 ms and collapsing 150 ms, so closing feels quicker than opening.
        expandableTransition.setDuration(if (currentData?.expandableContainerData?.isExpanded == true) expandDuration else collapseDuration)

        (rootView as? FrameLayout)?.let { TransitionManager.beginDelayedTransition(it, expandableTransition) }

        // The stagger step spreads the 150 ms gap over the rows after the first, e.g. 3 subtitles
        // give 150 / 2 = 75 ms.
        val durationDiff = expandDuration - collapseDuration
        val expandableSize = currentData?.expandableContainerData?.expandableSubtitles?.size ?: 0
        val delay = durationDiff / (expandableSize - 1)

        // Children alternate row, divider, row, so n subtitles occupy indices 0 to 2n - 2.
        // endIndex 2n - 1 makes subList cover everything but the first row. setBaseData creates at
        // least that many children, which keeps subList in range.
        if (currentData?.expandableContainerData?.isExpanded == true) {
            val endIndex = currentData?.expandableContainerData?.expandableSubtitles?.let { (it.size * 2) - 1 } ?: 1

            // With 3 subtitles the four children after the first run for 150, 225, 300 and 375 ms.
            expandableContainer.children.toList().subList(1, endIndex).forEachIndexed { index, child ->
                // Each later row runs longer by the stagger delay (the item animator only carried
                // this duration).
                val animationDuration = collapseDuration + index * delay
                val fadeInAnim = AnimatorUtil.fadeIn(child, animationDuration)
                // Each child slides down from half its own height above its final place while
                // fading in.
                val slideUpAnim = AnimatorUtil.translateY(child, animationDuration, AnimatorUtil.decelerateInterpolator, -1 * child.height.toFloat() / 2, 0f)
                AnimatorSet().apply {
                    playTogether(fadeInAnim, slideUpAnim)
                    setDuration(animationDuration)
                    start()
                }
            }
            // The right title is shown only while collapsed; expanding hides it.
            rightTitle.visibility = GONE
        } else {
            hideExpandableChildren()
            AnimatorUtil.fadeIn(rightTitle, animDuration).start()
        }
    }

    /**
     * Shared by tap handling (animated) and binding (instant), so a recycled card shows the arrow
     * in the data's current state without a spin.
     */
    private fun rotateIcon(arrow: StaticIconView, shouldRotate: Boolean, animate: Boolean) {
        val rotation = if (shouldRotate) 180 else 0
        if (animate) {
            rotationAnimator = arrow.animate()?.rotation(rotation.toFloat())?.setDuration(animDuration)
            rotationAnimator?.start()
        } else {
            arrow.rotation = rotation.toFloat()
        }
    }

    /**
     * Stops animations that would otherwise keep running on a view no longer on screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        rotationAnimator?.cancel()
        // subtitle3Container is lateinit and only assigned in onViewInflated; this check avoids
        // the exception a detach before inflation would throw.
        if (::subtitle3Container.isInitialized) {
            subtitle3Container.stopShimmer()
            subtitle3Container.hideShimmer()
        }
    }

    /**
     * Draws the data's border before the normal foreground. During the expand transition the
     * border stops at borderAnimYFactor, which onSizeChanged keeps at the latest height, or at 0
     * if none is recorded yet. Otherwise it reaches measuredHeight.
     */
    final override fun onDrawForeground(canvas: Canvas) {
        currentData?.border?.let {
            gradient = drawBorder(
                this,
                canvas,
                it,
                borderPaint,
                borderPath,
                borderRect,
                gradient,
                borderWidth = borderWidth,
                corners = radii,
                toY = if (currentData?.shouldAnimateBorder == true) currentData?.borderAnimYFactor
                    ?: 0 else measuredHeight
            )
        }

        super.onDrawForeground(canvas)
    }

    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Each height change during the bounds transition moves the border's end point, so the
        // border grows with the card.
        currentData?.borderAnimYFactor = h
    }

    /**
     * Binds a data item into all views. Call only after onViewInflated. Passing null stores it and
     * returns, leaving the views as previously bound.
     */
    fun setBaseData(uiType: ZV2ResCardData11?) {
        currentData = uiType
        if (uiType == null) return
        // Reset border state so a recycled view does not carry the previous item's gradient or a
        // half-finished border animation.
        gradient = null
        currentData?.shouldAnimateBorder = false
        currentData?.borderAnimYFactor = null
        title.bindText(currentData?.titleData)
        subtitle.bindText(currentData?.subtitleData)
        subtitle2.bindText(currentData?.subtitle2Data)
        subtitle3.bindText(currentData?.subtitle3Data)

        // Shimmer on the third subtitle is configured only when its animation data is enabled.
        // Duration defaults to 3000 ms, repeat count to 0, and base alpha 1 keeps the text fully
        // visible under the highlight.
        val animData = currentData?.subtitle3Data?.animation
        var animSuccess = false
        if (animData != null && animData.enabled == true) {
            val shimmerContainer = subtitle3Container
            val builder = Shimmer.ColorHighlightBuilder()
            builder.setDuration(animData.duration ?: 3000L)
            builder.setRepeatCount(animData.intensity ?: 0)
            builder.setBaseAlpha(1.0f)
            builder.setHighlightColor(ContextCompat.getColor(context, R.color.sushi_grey_500))
            shimmerContainer.setShimmer(builder.build())
            animSuccess = true
        }
        // Any other case stops and hides a shimmer a previous binding may have set up.
        if (!animSuccess && ::subtitle3Container.isInitialized) {
            subtitle3Container.stopShimmer()
            subtitle3Container.hideShimmer()
        }

        ZTag.bindTagIfTextPresent(
            tag1, currentData?.topLeftTag, R.color.color_black_alpha_eighty,
            R.color.sushi_grey_200, R.color.sushi_grey_400
        )
        // Transparency becomes alpha, e.g. 0.3 gives 0.7; a missing value keeps the tag opaque.
        tag1.alpha = 1 - (currentData?.topLeftTag?.transparency?.toFloat() ?: 0f)
        val expandableSubtitles = currentData?.expandableContainerData?.expandableSubtitles

        if (expandableSubtitles != null) {
            //there are elements to show in expandable frame, so bind that  too!
            currentData?.let {
                // Impression tracking runs at most once per data object, because isTracked is set
                // before anything is sent, so rebinding the same item skips this block.
                val trackingData = currentData?.expandableContainerData
                if (trackingData != null && !trackingData.isTracked) {
                    currentData?.expandableContainerData?.isTracked = true
                    SharedAppState.uiInitProvider?.let { provider ->
                        provider.onDestroy()
                        currentData?.expandableContainerData?.trackingDataList?.let { trackingDataList ->
                            GlobalScope.launch(
                                Dispatchers.Default,
                                block = TapTrackingEvent(trackingDataList, "impression", null, null)
                            )
                        }
                    }
                }
            }



            expandableContainer.visibility = VISIBLE
            // The pill exists only to expand or collapse, so one subtitle leaves nothing to toggle
            // and it is hidden.
            rightContainer.visibility = if (expandableSubtitles.size > 1) VISIBLE else GONE
            rightTitle.bindText(
                TextData3.factory.fromTextModel(
                    type = 33,
                    data = currentData?.expandableContainerData?.rightTitle,
                    maxLines = 1,
                    textColor = R.color.sushi_white,
                )
            )
            rightIcon.bindIconText(
                IconTextData.create(
                    iconData = IconData(iconCode),
                    textColor = R.color.sushi_white,
                    size = context.resources.getDimensionPixelOffset(R.dimen.sushi_textsize_050)
                )
            )

            expandableContainer.setGradientBackground(
                currentData?.expandableContainerData?.bgGradient ?: GradientColorData(colors = gradientColors),
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
            )

            // The first row's image size drives the container's geometry: its height, else its
            // width, converted from dp, else spacingSmall.
            val firstImage = getOrNull(0, expandableSubtitles)?.titleImage
            val imageHeight = firstImage?.height ?: firstImage?.width
            val imageSize = imageHeight?.let { dpToPx(it) } ?: spacingSmall
            // containerTopPadding is used as the container's corner radius; e.g. a 40 px image
            // with a 24 px spacingExtra gives (40 + 24) / 2 = 32.
            val containerTopPadding = (imageSize + spacingExtra) / 2f
            applyCornerRadius(containerTopPadding, 0, expandableContainer)
            // The pill gets a radius of 0.65 x 32 = 20.8 and a height of twice that, 41 px after
            // truncation.
            val rightContainerRadius = 0.65f * containerTopPadding
            val rightContainerHeight = 2.0f * rightContainerRadius
            rightContainer.layoutParams?.apply {
                width = LayoutParams.WRAP_CONTENT
                height = rightContainerHeight.toInt()
            }
            setRoundedBackgroundColor(rightContainerRadius, ContextCompat.getColor(context, R.color.color_black_alpha_twenty_five), rightContainer)
            // The inset equals the gap between the two radii, 32 - 20.8 truncated to 11, so the
            // pill's rounded end sits concentric with the container's corner.
            val adjustMargin = (containerTopPadding - rightContainerRadius).toInt()
            rightContainer.setViewMargins(adjustMargin, adjustMargin, adjustMargin, adjustMargin)

            // Rows of image and text, separated by thin divider views.
            val queue = LinkedList(expandableSubtitles)
            // Existing children are reused in place and missing ones appended, so the loop runs to
            // whichever is larger: the 2n - 1 slots needed for n subtitles or the current child
            // count.
            val childCount = expandableContainer.childCount
            val rowSlots = expandableSubtitles.size * 2
            for (i in 0 until max(rowSlots - 1, childCount)) {
                if (i < childCount) {
                    // Existing LinearLayout children are rows and take the next subtitle; rows
                    // left over from an earlier, longer binding get null from the queue and are
                    // hidden.
                    val child = expandableContainer.getChildAt(i) ?: continue
                    if (child is LinearLayout) {
                        val rowData = queue.poll()
                        if (rowData == null) {
                            child.visibility = GONE
                        } else {
                            bindRowLayout(child, rowData)
                            // When collapsed, only the row at index 0 stays visible.
                            child.visibility = if (currentData?.expandableContainerData?.isExpanded == true || i == 0) VISIBLE else GONE
                        }
                    } else {
                        // Existing non-row children are dividers. One shows only below index 2n -
                        // 2, i.e. between rows, and only when there is more than one subtitle,
                        // e.g. indices 1 and 3 for 3 subtitles.
                        child.visibility = if (i < rowSlots - 2 && expandableSubtitles.size > 1) VISIBLE else GONE
                    }
                } else if (i % 2 == 0) {
                    // New rows go at even indices so that rows and dividers keep alternating; if
                    // the queue is empty, nothing is added.
                    queue.poll()?.let {

                        // A new row mirrors the layout-defined rows: an image view followed by a
                        // text view with the title id, which bindRowLayout then recognises by
                        // type.
                        val rowLayout = LinearLayout(context).apply {
                            orientation = LinearLayout.HORIZONTAL
                            gravity = Gravity.CENTER_VERTICAL
                        }
                        // create a new layout by self and the add rv like elements in that.
                        val imgView = ZRoundedImageView(context).apply {
                            id = i
                            layoutParams = LinearLayout.LayoutParams(spacingMedium, spacingMedium)
                        }
                        rowLayout.addView(imgView)
                        val t = StaticTextView(context)
                        t.id = R.id.title
                        rowLayout.addView(t)
                        t.compoundDrawablePadding = getDimenPx(R.dimen.sushi_spacing_micro, t.context)
                        t.layoutParams = (t.layoutParams as? LinearLayout.LayoutParams)?.apply {
                            marginStart = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
                            marginEnd = resources.getDimensionPixelSize(R.dimen.size_40)
                        }
                        rowLayout.setPadding(0, resources.getDimensionPixelSize(R.dimen.dimen_5), 0, resources.getDimensionPixelSize(R.dimen.dimen_5))
                        expandableContainer.addView(rowLayout)

                        // Visibility follows the same rule as reused rows: only the first stays
                        // visible while collapsed.
                        rowLayout.visibility = if (currentData?.expandableContainerData?.isExpanded == true || i == 0) VISIBLE else GONE

                        bindRowLayout(rowLayout, it)
                    }
                } else {
                    // A new divider goes at each odd index: a thin full-width line tinted from the
                    // black colour data, or the fixed translucent black when that does not
                    // resolve.
                    val view = View(context)
                    view.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, view.resources.getDimensionPixelSize(R.dimen.dimen_point_five))
                    view.setBackgroundColor(
                        resolveColor(view.context, ColorData("black", "500", transparency = 0.8))
                            ?:
                            ContextCompat.getColor(view.context, R.color.color_black_alpha_twenty_five)

                    )
                    // A view that has not been laid out reports width 0, so the start margin here
                    // is just the micro spacing.
                    view.setViewMargins(view.width + view.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro), 0, 0, 0)
                    if (i == 0) {
                        view.visibility = GONE
                    }
                    expandableContainer.addView(view)

                    // Same visibility rule as reused dividers.
                    view.visibility = if (i < rowSlots - 2 && expandableSubtitles.size > 1) VISIBLE else GONE
                }
            }
            // Collapsed state is applied last, after all rows exist, so the arrow, right title and
            // hidden rows match the data. An isExpanded of null takes the else branch and leaves
            // the rows as bound above.
            if (expandableSubtitles.size > 1) {
                val expanded = currentData?.expandableContainerData?.isExpanded == true
                rotateIcon(rightIcon, expanded, false)
                if (currentData?.expandableContainerData?.isExpanded == false) {
                    rightTitle.visibility = VISIBLE
                    hideExpandableChildren()
                } else {
                    rightTitle.visibility = GONE
                }
            }

        } else {
            //hide all
            expandableContainer.visibility = GONE
            rightContainer.visibility = GONE
        }

        // Only the first rating item is shown; a null or empty list hides the rating snippet.
        currentData?.ratingItems?.takeIf { it.isNotEmpty() }?.let { ratingItems ->
            ratingSnippet.visibility = VISIBLE
            ratingItems.firstOrNull()?.let { it1 ->
                ratingSnippet.setRatingSnippetItem(
                    it1
                )
            }
        } ?: run {
            ratingSnippet.visibility = GONE
        }

        // The list is split so all but the last item go to the top subtitle area and the last goes
        // to the bottom view. E.g. 3 items give [0, 1] and [2]; 1 item leaves the top part empty,
        // hiding it, and puts that item at the bottom.
        val verticalSubtitles = (currentData as? ClickableCard)?.verticalSubtitles?.takeIf { it.isNotEmpty() }
        val withoutLast = verticalSubtitles?.subList(0, verticalSubtitles.lastIndex)
        val lastOnly = verticalSubtitles?.subList(verticalSubtitles.lastIndex, verticalSubtitles.size)

        // A single item gets the femto spacing and more than one the base spacing; the other
        // arguments are the same for both calls.
        if (!withoutLast.isNullOrEmpty()) {
            bindVerticalSubtitles(
                verticalSubtitlesLl.context,
                withoutLast,
                verticalSubtitlesLl,
                23,
                R.attr.color_base_grey_900,
                R.dimen.sushi_spacing_macro,
                if (withoutLast.size == 1) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_base,
                2,
                verticalSubtitleView,
                null,
                null,
                context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                false,
                true
            )
        } else {
            verticalSubtitlesLl.visibility = GONE
            verticalSubtitleView.visibility = GONE
        }

        if (!lastOnly.isNullOrEmpty()) {
            // The bottom subtitle is bound into a throwaway LinearLayout, so only
            // bottomVerticalSubtitle shows it, on the primary surface colour.
            bindVerticalSubtitles(
                bottomVerticalSubtitle.context,
                lastOnly,
                LinearLayout(context),
                23,
                R.attr.color_base_grey_900,
                R.dimen.sushi_spacing_macro,
                if (lastOnly.size == 1) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_base,
                2,
                bottomVerticalSubtitle,
                null,
                null,
                context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                false,
                true
            )

            bottomVerticalSubtitle.setBackgroundColor(ThemeUtils.getColorFromAttr(R.attr.color_surface_primary, context))
        } else {
            // Hidden when there are no vertical subtitles, leaving nothing for the bottom view.
            bottomVerticalSubtitle.visibility = GONE
        }


        // The top-right lottie is bound from the whole card data, and taps on it go through the
        // listener set in onViewInflated.
        ToggleButtonHelper.bindLottieAnimation(topRightLottie, currentData)

    }
}
