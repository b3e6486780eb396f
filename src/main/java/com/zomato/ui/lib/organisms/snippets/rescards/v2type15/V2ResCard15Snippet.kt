/*
 * Renders a restaurant card that shows a grey placeholder until its layout is inflated, then
 * styles the inflated views and fills them from a ZV2ResCardData15. onViewInflated must run before
 * setBaseData is given non-null data, because it assigns the lateinit view fields that binding
 * reads. setBaseData stores the item in currentData, which the toggle click handler and Lottie
 * animator listener read later. setBaseData binds text, icon, separators, rating, the two Lottie
 * views and the first media item. A carousel can then call updateMediaContainers for nearby pages
 * to swap the tag overlays on the top-left and top-right media containers.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.BaseDeferredInflateView
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextTopContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type81.V3ImageTextType81ClickListener
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantClickListener
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.SnippetClickListener
import kotlin.math.abs

/**
 * A card view with deferred inflation. `interaction` is a mutable property, and the toggle click
 * handler reads it only when a click happens, so it can be set after construction.
 */
open class V2ResCard15Snippet constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    open var interaction: V2ResCard15Interaction? = null
) : BaseDeferredInflateView(ctx, attrs, defStyleAttr) {

    override fun getShimmerView(): View {
        val shimmerView = View(context)
        // The height is 60% of the screen height truncated to Int, so a 2000px screen gives a
        // 1200px placeholder.
        val minHeight = (ViewUtils2.screenHeight() * 0.60).toInt()
        shimmerView.layoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, minHeight)
        shimmerView.id = R.id.ghost_view

        val colorBg =
            ContextCompat.getColor(shimmerView.context, R.color.sushi_grey_100)
        shimmerView.background =
            ViewUtils2.setCornerRadiusAndBackgroundColor(
                cornerRadius,
                colorBg,
                shimmerView
            )
        ViewUtils2.setShadow(
            shimmerView,
            shimmerView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
            ContextCompat.getColor(shimmerView.context, R.color.color_transparent),
            ContextCompat.getColor(shimmerView.context, R.color.sushi_grey_600)
        )
        return shimmerView
    }

    /**
     * Looks up every child view first, because the styling and listeners below, and everything
     * setBaseData binds, read these fields. It then applies the card's fixed styling, which does
     * not depend on data apart from the root gradient.
     */
    override fun onViewInflated(view: View) {
        title = view.findViewById(R.id.title)
        subtitle = view.findViewById(R.id.subtitle1)
        subtitle1PrefixImage = view.findViewById(R.id.subtitle1_prefix_image)
        subtitle2 = view.findViewById(R.id.subtitle2)
        ratingSnippet = view.findViewById(R.id.rating_snippet)
        topRightLottie = view.findViewById(R.id.top_right_lottie)
        rightCircleIcon = view.findViewById(R.id.right_circle_icon)
        container = view.findViewById(R.id.container)
        root = view.findViewById(R.id.root)

        topContainer = view.findViewById(R.id.top_container_view)
        topSeparator = view.findViewById(R.id.top_separator)
        bottomSeparator = view.findViewById(R.id.bottom_separator)
        railTopSeparator = view.findViewById(R.id.rail_top_separator)
        topTitle = view.findViewById(R.id.top_title)
        topSubtitle = view.findViewById(R.id.top_subtitle)
        topSubtitle2 = view.findViewById(R.id.top_subtitle2)
        topLeftLottie = view.findViewById(R.id.top_left_image)
        topLeftTv = view.findViewById(R.id.top_left_text)
        subtitle3 = view.findViewById(R.id.subtitle3)
        subtitle4 = view.findViewById(R.id.subtitle4)
        subtitle5 = view.findViewById(R.id.subtitle5)
        subtitle6 = view.findViewById(R.id.subtitle6)
        bottomSubtitle = view.findViewById(R.id.bottom_subtitle)
        bottomImage = view.findViewById(R.id.bottom_image)
        imageOverlay = view.findViewById(R.id.imageOverlay)

        // These two containers are searched from this view's hierarchy, and the four tag views
        // inside each are then looked up from them.
        topLeftMediaContainer = findViewById(R.id.top_left_media_container)
        topRightMediaContainer = findViewById(R.id.top_right_media_container)

        // Both media containers reuse the same child ids, so each lookup is scoped to its own
        // container to get two separate sets of tag views.
        topRightTagContainer = topRightMediaContainer.findViewById(R.id.top_tag_container)
        topRightContainerTitle = topRightMediaContainer.findViewById(R.id.top_tag_container_title)
        topRightContainerRightTitle = topRightMediaContainer.findViewById(R.id.top_tag_container_right_title)
        topRightContainerSubtitle = topRightMediaContainer.findViewById(R.id.top_tag_container_subtitle)

        topTagContainer = topLeftMediaContainer.findViewById(R.id.top_tag_container)
        topLeftContainerTitle = topLeftMediaContainer.findViewById(R.id.top_tag_container_title)
        topLeftContainerRightTitle = topLeftMediaContainer.findViewById(R.id.top_tag_container_right_title)
        topLeftContainerSubtitle = topLeftMediaContainer.findViewById(R.id.top_tag_container_subtitle)

        ViewUtils2.setCornerRadius(cornerRadius, 0, root)

        // The root gradient uses currentData's bgGradientColorData only if data was already set
        // when inflation ran; otherwise it uses three black stops. setBaseData does not re-apply
        // this background.
        ViewUtils2.setGradientBackground(
            root,
            currentData?.bgGradientColorData ?: GradientColorData(defaultGradientColors),
            orientation = GradientDrawable.Orientation.BOTTOM_TOP
        )
        ViewUtils2.setTouchColors(
            this,
            ContextCompat.getColor(context, R.color.color_transparent),
            ContextCompat.getColor(context, R.color.sushi_grey_600)
        )

        // The overlay is drawn from bottom to top using the five stops in overlayGradientColors.
        ViewUtils2.setGradientBackground(
            imageOverlay,
            GradientColorData(overlayGradientColors),
            orientation = GradientDrawable.Orientation.BOTTOM_TOP
        )

        // The first corner pair is 0 and the other six values are baseSpacing. This is the reverse
        // of the radii given to topContainer in setBaseData, where only the first pair is
        // baseSpacing, so the two views meet with complementary corners.
        ViewUtils2.setRoundedBackground(
            container,
            ContextCompat.getColor(context, R.color.sushi_white),
            floatArrayOf(
                0f,
                0f,
                baseSpacing,
                baseSpacing,
                baseSpacing,
                baseSpacing,
                baseSpacing,
                baseSpacing
            )
        )

        ViewUtils2.setShadow(
            this,
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
            null,
            null
        )
        stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            R.animator.scale_animator
        )


        // The debounced listener gives haptic feedback even when the global setting is off, then
        // hands the toggle data to ToggleButtonHelper. If currentData or its rightToggleButton is
        // null, the click does nothing further.
        topRightLottie.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                v?.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )
                // When interaction is not a SnippetInteraction, the safe cast passes null to the
                // helper.
                currentData?.rightToggleButton?.let { toggleButtonData ->
                    ToggleButtonHelper.handleToggleClick(
                        toggleButtonData,
                        interaction as? SnippetInteraction,
                        toggleButtonData.sourceId
                    )
                }
            }
        })

        // Stores the animation phase in currentData.position: 3 while running, 2 on end, 0 on
        // cancel, and no change on repeat. Nothing is written when currentData is null.
        topRightLottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                currentData?.let { it.position = 3 }
            }

            override fun onAnimationEnd(animation: Animator) {
                currentData?.let { it.position = 2 }
            }

            override fun onAnimationCancel(animation: Animator) {
                currentData?.let { it.position = 0 }
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })

        // Set click listener for the entire card
        setOnClickListener(
            V3ImageTextType81ClickListener(
                this,
                20
            )
        )
    }

    /** A toggle payload's state: the top right toggle animates to it ([updateTopRightLottie]). */
    fun setToggleState(isSelected: Boolean) = updateTopRightLottie(isSelected)

    /**
     * Animates the top-right toggle to the given state through ToggleButtonHelper. Nothing happens
     * until setBaseData has stored non-null data.
     */
    fun updateTopRightLottie(isPlaying: Boolean) {
        currentData?.let {
            ToggleButtonHelper.toggleAnimation(it, topRightLottie, isPlaying)
        }
    }

    /**
     * Binds the tag container with the provided [V2ImageTextTopContainer] data.
     */
    fun bindTagContainer(
        item: V2ImageTextTopContainer,
        tagContainer: LinearLayout,
        tagTitle: StaticTextView,
        toptagRightTitle: StaticTextView,
        tagSubtitle: StaticTextView
    ) {
        // The container is made visible before styling, so a container hidden by an earlier bind
        // is shown again whenever a tag item is bound into it.
        tagContainer.visibility = View.VISIBLE
        // Each text defaults to one line when its model has no lineCount, and all three texts use
        // the same light grey colour. Only the title is given end ellipsis here.
        val tagTitleTextData = TextData3.factory.fromTextModel(
            textModel = item.titleData,
            textType = 11,
            lineCount = item.titleData?.lineCount ?: 1,
            colorId = R.color.sushi_grey_050,
            ellipsis = TextUtils.TruncateAt.END
        )

        val topTagRightTitleTextData = TextData3.factory.fromTextModel(
            textModel = item.rightTitleData,
            textType = 11,
            lineCount = item.rightTitleData?.lineCount ?: 1,
            colorId = R.color.sushi_grey_050
        )

        val tagSubtitleTextData = TextData3.factory.fromTextModel(
            textModel = item.subtitleData,
            textType = 1,
            lineCount = item.subtitleData?.lineCount ?: 1,
            colorId = R.color.sushi_grey_050
        )

        // This local cornerRadius shadows the class field of the same name, so tags use the mini
        // spacing radius, not the card's dimen_20.
        val cornerRadius = ViewUtils2.dimenToPx(R.dimen.sushi_spacing_mini, context).toFloat()
        // The colour is chosen by the first source that resolves: the item's bgColor, then black
        // 500 at 0.3 alpha, then a translucent colour resource. The border below follows the same
        // order, using white 500 at 0.8 alpha and then grey 500.
        val sdkBackgroundColor =
            ViewUtils2.resolveColor(context, item.bgColor)
                ?: ViewUtils2.resolveColor(
                    context, ColorData(
                        "black",
                        "500",
                        alpha = 0.3
                    )
                )
                ?: ContextCompat.getColor(
                    context,
                    R.color.color_transluecent_icon_background
                )
        val sdkBackgroundCornerRadius = floatArrayOf(
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius
        )
        // The border width is the pico spacing dimension converted to pixels.
        val sdkBorderWidth = ViewUtils2.dimenToPx(R.dimen.sushi_spacing_pico, context)
        val sdkBorderColor =
            ViewUtils2.resolveColor(context, item.borderColor)
                ?: ViewUtils2.resolveColor(
                    context, ColorData(
                        "white",
                        "500",
                        alpha = 0.8
                    )
                )
                ?: ContextCompat.getColor(
                    context,
                    R.color.sushi_grey_500
                )

        // Per-corner radii: the FloatArray form (setRoundedBackgroundWithStroke).
        ViewUtils2.setRoundedBackgroundWithStroke(
            tagContainer,
            sdkBackgroundColor,
            sdkBackgroundCornerRadius,
            sdkBorderColor,
            sdkBorderWidth,
            null,
            null
        )


        // Horizontal padding uses mini spacing and vertical padding uses micro spacing. The same
        // values are applied on every bind, so earlier padding never builds up.
        val padding = ViewUtils2.dimenToPx(R.dimen.sushi_spacing_mini, context)
        val paddingTop = ViewUtils2.dimenToPx(R.dimen.sushi_spacing_micro, context)

        tagContainer.setPadding(padding, paddingTop, padding, paddingTop)


        StaticViewBinder.bindText(tagTitle, tagTitleTextData)
        StaticViewBinder.bindText(toptagRightTitle, topTagRightTitleTextData)

        StaticViewBinder.bindText(tagSubtitle, tagSubtitleTextData)
    }

    override fun getLayoutId(): Int = 0

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Binds one data item to the card. Each section either shows its view with the data or hides
     * it when the data is absent, so a reused card does not keep sections left from an earlier
     * item. The exceptions are noted on their lines.
     */
    fun setBaseData(data: ZV2ResCardData15?) {
        currentData = data
        // A null item only clears currentData; the views keep whatever was bound before.
        if (data == null) return

        // Set text content and visibility for base elements
        StaticViewBinder.bindText(title,currentData?.titleData)
        StaticViewBinder.bindText(subtitle,currentData?.subtitleData)
        // Size the subtitle prefix image
        subtitle1PrefixImage?.let { iconView ->
            ViewUtils2.applyImageAspectRatio(iconView, null, 1.0f, R.dimen.dimen_16)
            ViewUtils2.setAspectRatio(iconView, null, 1.0f)
        }
        StaticViewBinder.bindText(subtitle2, currentData?.subtitle2Data)
        StaticViewBinder.bindText(subtitle3, currentData?.subtitle3Data)
        StaticViewBinder.bindText(subtitle4, currentData?.subtitle4Data)
        StaticViewBinder.bindText(subtitle5, currentData?.subtitle5Data)
        StaticViewBinder.bindText(subtitle6, currentData?.subtitle6Data)
        // The circular icon is tinted white and then given a background and border built from the
        // icon's own bgColor and border. Colours that cannot be resolved become transparent.
        val iconData = currentData?.circularIconData
        if (iconData != null) {
            StaticViewBinder.bindIcon(
                rightCircleIcon,
                iconData,
                ContextCompat.getColor(rightCircleIcon.context, R.color.sushi_white)
            )
            // Without a border cornerRadius, the radius is half the icon's layout height, which
            // makes it a circle; for example, a 48px height gives a 24px radius.
            val iconContext = rightCircleIcon.context
            val bgColor = ViewUtils2.resolveColor(iconContext, iconData.bgColor) ?: Color.TRANSPARENT
            val border = iconData.border
            val cornerRadius =
                border?.cornerRadius?.let { ViewUtils2.toPx(it) }
                    ?: (rightCircleIcon.layoutParams.height / 2f)
            // Only the first colour in the border's colour list is used.
            val borderColor = ViewUtils2.resolveColor(iconContext, border?.colors?.firstOrNull())
                ?: Color.TRANSPARENT
            // A fractional border width is truncated by toInt, so 1.8 gives 1px. Without a width,
            // the nano spacing dimension is used.
            val borderWidth =
                border?.width?.toInt()
                    ?: ViewUtils2.dimenToPx(R.dimen.sushi_spacing_nano, iconContext)
            ViewUtils2.setIconBorder(rightCircleIcon, bgColor, cornerRadius, borderColor, borderWidth)
        } else {
            // This branch hides the icon, but the branch above does not set it back to VISIBLE
            // itself.
            rightCircleIcon.visibility = View.GONE
        }
        StaticViewBinder.bindText(bottomSubtitle,currentData?.bottomSubtitle)
        // The bottom image receives whatever bottomImageData holds, including null, with no
        // visibility check in this method.
        ViewUtils2.setImageData(bottomImage, currentData?.bottomImageData, null)
        StaticViewBinder.bindText(topTitle, currentData?.topTitleData)
        StaticViewBinder.bindText(topSubtitle, currentData?.topSubtitleData)
        StaticViewBinder.bindText(topSubtitle2, currentData?.topSubtitle2Data)

        // The top separator is shown only when topSeparatorData exists, and it falls back to grey
        // 300 when the data gives no colour.
        currentData?.topSeparatorData?.let {
            topSeparator.visibility = View.VISIBLE
            ViewUtils2.setSeparator(
                topSeparator,
                it,
                defaultColorResId = R.color.sushi_grey_300
            )
        } ?: run {
            topSeparator.visibility = View.GONE
        }

        // Top gradient container
        currentData?.topGradientColorData?.let { gradient ->
            topContainer.visibility = View.VISIBLE
            // This changes the radii on the passed gradient object itself. Only the first corner
            // pair is rounded, matching the square first corner of container.
            gradient.cornerRadiusArray = listOf(
                baseSpacing,
                baseSpacing,
                0f,
                0f,
                0f,
                0f,
                0f,
                0f
            )

            // The gradient runs left to right, with sushi_blue_500 supplied as endColorRes.
            ViewUtils2.setGradientBackground(
                topContainer,
                gradient,
                endColorRes = R.color.sushi_blue_500,
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
            )

            val newCornerRadius = baseSpacing
            // This repaints container with the surface-primary colour token, replacing the white
            // set at inflation, while keeping the same per-corner radii.
            ViewUtils2.setRoundedBackground(
                container,
                ViewUtils2.resolveColorToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
                floatArrayOf(
                    0f,
                    0f,
                    newCornerRadius,
                    newCornerRadius,
                    newCornerRadius,
                    newCornerRadius,
                    newCornerRadius,
                    newCornerRadius
                )
            )
        } ?: run {
            topContainer.visibility = View.GONE
            // Without a top gradient, the container gets one baseSpacing radius on all corners and
            // the same surface-primary colour.
            ViewUtils2.setCornerBackground(
                baseSpacing,
                ViewUtils2.resolveColorToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
                container
            )
        }

        // Bind rating snippet data and toggle button (hide gracefully when absent/empty)
        val ratings = currentData?.ratingItems
            ?.takeIf { it.isNotEmpty() }
        // Only the first rating item is shown. A null or empty list hides the rating snippet.
        val ratingItem = ratings?.firstOrNull()
        if (ratings != null && ratingItem != null) {
            ratingSnippet.visibility = View.VISIBLE
            ratingSnippet.setRatingSnippetItem(ratingItem)
        } else {
            ratingSnippet.visibility = View.GONE
        }

        // The helper receives the whole currentData, so the toggle Lottie's look comes from the
        // same object the click handler later reads.
        ToggleButtonHelper.bindLottieAnimation(topRightLottie, currentData)

        // The top-left Lottie is shown only when topLeftImageData has overlay text; an image
        // without text hides both the Lottie and its label.
        val topLeftImage = currentData?.topLeftImageData?.takeIf {
            it.overlayTextData != null
        }

        if (topLeftImage != null) {
            topLeftLottie.visibility = View.VISIBLE
            topLeftLottie.setAnimationFromUrl(topLeftImage.animation?.url)
            ViewUtils2.setTextData(
                topLeftTv,
                TextData3.factory.fromTextModel(
                    textModel = topLeftImage.overlayTextData,
                    textType = 32,
                    colorId = R.color.sushi_white,
                    )
            )
            topLeftTv.compoundDrawablePadding = ViewUtils2.dimenToPx(R.dimen.sushi_spacing_micro, context)
        } else {
            topLeftLottie.visibility = View.GONE
            topLeftTv.visibility = View.GONE
        }

        // Clickability depends only on clickAction, separately from the visibility check above.
        // Every listener, focus flag and press animator is reset in the else branch, so a recycled
        // card does not keep an earlier item's click.
        if (currentData?.topLeftImageData?.clickAction != null) {
            topLeftLottie.isClickable = true
            topLeftLottie.isFocusable = true
            topLeftLottie.stateListAnimator =
                AnimatorInflater.loadStateListAnimator(topLeftLottie.context, R.animator.scale_animator)
            // The listener is built from this card and the constant 4. The card-wide listener in
            // onViewInflated uses 20 instead.
            topLeftLottie.setOnClickListener(
                SnippetClickListener(this, 4)
            )
        } else {
            topLeftLottie.isClickable = false
            topLeftLottie.isFocusable = false
            topLeftLottie.stateListAnimator = null
            topLeftLottie.setOnClickListener(null)
        }


        // Both separators are nullable views, so they are bound only when they exist in the
        // layout. Missing data is passed through with a moderate border colour token as the
        // default.
        bottomSeparator?.let { ViewUtils2.setSeparator(it, currentData?.bottomSeparatorData, defaultColorToken = ColorToken.COLOR_BORDER_MODERATE) }
        railTopSeparator?.let { ViewUtils2.setSeparator(it, currentData?.railTopSeparatorData, defaultColorToken = ColorToken.COLOR_BORDER_MODERATE) }

        // Binds the first media item with interval and viewTag both 0, so the distance gate in
        // updateMediaContainers always passes on the initial bind.
        updateMediaContainers(
            0,
            viewTag = 0,
            data = data.mediaSnippetDataList?.getOrNull(0)
        )
    }

    /**
     * The same update, named as the carousel cards call it: the page shown and its media item.
     */
    fun updateMediaContainers(interval: Int?, pageIndex: Int?, activeItem: MediaSnippetType1Data?) =
        updateMediaContainers(interval, viewTag = pageIndex, data = activeItem)

    /**
     * Binds the tag overlays for one media item, but only when viewTag is within 1 of interval;
     * null values count as DEFAULT_VALUE. For example, interval 3 with viewTag 4 binds, while
     * interval 3 with viewTag 5 returns without changes.
     */
    fun updateMediaContainers(
        interval : Int?,
        directBind : Boolean = false,
        viewTag: Int? = null,
        data : MediaSnippetType1Data? = null,
    ) {
        // Only apply when the viewTag is close to the current interval
        if (abs((interval ?: DEFAULT_VALUE) - (viewTag ?: DEFAULT_VALUE)) > 1) return

        if (data != null) {
            topLeftMediaContainer.visibility = View.VISIBLE
            topRightMediaContainer.visibility = View.VISIBLE
            // topRightContainer is bound into the tag views inside topLeftMediaContainer.
            // rightContainer, below, fills the views inside topRightMediaContainer.
            data.topRightContainer?.let {
                bindTagContainer(
                    item = it,
                    tagContainer = topTagContainer,
                    tagTitle = topLeftContainerTitle,
                    toptagRightTitle = topLeftContainerRightTitle,
                    tagSubtitle = topLeftContainerSubtitle
                )
            } ?: run {
                // Only the tag is hidden here; topLeftMediaContainer stays visible because it was
                // shown above.
                topTagContainer.visibility = View.GONE
            }

            data.rightContainer?.let {
                bindTagContainer(
                    item = it,
                    tagContainer = topRightTagContainer,
                    tagTitle = topRightContainerTitle,
                    toptagRightTitle = topRightContainerRightTitle,
                    tagSubtitle = topRightContainerSubtitle
                )

                // The end margin is dimen_15 only when the card has no right toggle button and the
                // media is not a NetworkVideoData whose videoConfig type is 1. Non-video content
                // makes the cast null, so with no toggle it gets the 15 margin; any toggle makes
                // it 0.
                val rightToggleButton = currentData?.rightToggleButton
                val margin =
                    if (rightToggleButton == null
                        && (data.mediaContent?.content as? NetworkVideoData)?.videoConfig?.type != 1
                    )
                        R.dimen.dimen_15
                    else R.dimen.dimen_0
                ViewUtils2.setMargins(
                    topRightMediaContainer,
                    end = ViewUtils2.dimenToPx(margin, context)
                )
            } ?: run {
                // Without rightContainer, the whole top-right media container is hidden, not just
                // its tag.
                topRightMediaContainer.visibility = View.GONE
            }
        }

        // A null item hides both media containers and both tags.
        if (data == null) {
            topLeftMediaContainer.visibility = View.GONE
            topTagContainer.visibility = View.GONE
            topRightMediaContainer.visibility = View.GONE
            topRightTagContainer.visibility = View.GONE
        }

        // When directBind is true, both tag containers are asked to lay out again. The
        // carousel-facing overload never sets this flag, so it stays false there.
        if (directBind) {
            topTagContainer.requestLayout()
            topRightTagContainer.requestLayout()
        }
    }


    /**
     * The lateinit fields are assigned in onViewInflated, and reading any of them before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var container: ConstraintLayout
    open lateinit var topLeftMediaContainer: View
    lateinit var topRightMediaContainer: View
    open lateinit var topLeftContainerTitle: StaticTextView
    open lateinit var topLeftContainerRightTitle: StaticTextView
    open lateinit var topLeftContainerSubtitle: StaticTextView
    lateinit var topRightContainerTitle: StaticTextView
    lateinit var topRightContainerRightTitle: StaticTextView
    lateinit var topRightContainerSubtitle: StaticTextView

    lateinit var topRightTagContainer: LinearLayout
    lateinit var topTitle: StaticTextView
    lateinit var topSubtitle: StaticTextView
    lateinit var topSubtitle2: StaticTextView
    /**
     * The nullable views may be absent from the layout; code that uses them goes through ?.let or
     * passes them on as nullable.
     */
    private var bottomSeparator: ZSeparator? = null
    var railTopSeparator: ZSeparator?=null
    private lateinit var bottomImage: ZRoundedImageView
    private lateinit var topLeftLottie: ZLottieAnimationView
    private lateinit var topLeftTv: ZTextView
    open lateinit var topTagContainer: LinearLayout
    lateinit var topContainer: FrameLayout
    lateinit var root: ConstraintLayout
    private lateinit var imageOverlay: View
    lateinit var title: StaticTextView
    lateinit var subtitle: StaticTextView
    var subtitle1PrefixImage: ZRoundedImageView? = null
    private lateinit var subtitle2: StaticTextView
    private lateinit var subtitle3: StaticTextView
    private lateinit var subtitle4: StaticTextView
    private var subtitle5: StaticTextView? = null
    private var subtitle6: StaticTextView? = null
    lateinit var ratingSnippet: RatingSnippetItem
    lateinit var topSeparator: ZSeparator
    private lateinit var bottomSubtitle: StaticTextView
    lateinit var rightCircleIcon: StaticIconView
    private lateinit var topRightLottie: ZLottieAnimationView
    /**
     * Holds the item from the last setBaseData call, including null. The toggle click handler,
     * animator listener and updateTopRightLottie read it.
     */
    var currentData: ZV2ResCardData15? = null
    /**
     * This is the card's corner radius for the placeholder and the root. The tag chips use their
     * own smaller radius.
     */
    val cornerRadius = context.resources.getDimension(R.dimen.dimen_20)
    private val baseSpacing =
        context.resources.getDimension(R.dimen.sushi_spacing_base)
    /**
     * These three identical black stops form the root gradient when no data gradient is available
     * at inflation.
     */
    private val defaultGradientColors = arrayListOf(
        ColorData(
            "black",
            "500"
        ),
        ColorData(
            "black",
            "500"
        ),
        ColorData(
            "black",
            "500"
        )
    )

    /**
     * The first stop passes its values by position; the later stops rise in alpha from 0.2 to 1.0.
     * Because the overlay is drawn from bottom to top, the stop order sets how the darkening
     * spreads up the image.
     */
    private val overlayGradientColors = arrayListOf(
        ColorData(
            "black",
            "500", null, null, null, 1.0
        ),
        ColorData(
            "black",
            "500", alpha = 0.2
        ),
        ColorData(
            "black",
            "500", alpha = 0.5
        ),
        ColorData(
            "black",
            "500", alpha = 0.8
        ),
        ColorData(
            "black",
            "500", alpha = 1.0
        )
    )

    /**
     * A callback contract that adds a top-left image click to the restaurant click callbacks.
     */
    interface V2ResCard15Interaction : RestaurantClickListener {
        fun onV2Res15TopLeftImageClicked(actionItemData: ActionItemData?)
    }

    companion object {
        /**
         * Replaces a null interval or viewTag in the distance check, so two nulls count as equal
         * and the bind goes ahead.
         */
        const val DEFAULT_VALUE = 0
    }

}
