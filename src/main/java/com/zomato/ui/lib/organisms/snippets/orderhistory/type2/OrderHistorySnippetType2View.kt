/*
 * Renders an order-history card from an OrderHistorySnippetType2Data. setData stores the data and
 * then binds, in order, the top container (colors, titles, images, tags, right icon and button),
 * one row view per item, the bottom container with its rating section, the footer and the bottom
 * buttons. The child views are looked up once in init and kept in fields. orderHistoryData is the
 * shared state that renderFooter, renderBottomButtons and bindFeedbackButton read back instead of
 * taking it as a parameter, so setData assigns it before any of them run. Taps are routed through
 * listener objects built with this view and a fixed integer code, tooltips go to the optional
 * OrderHistoryInteraction when the view is attached, and impression tracking is attempted at most
 * once per data object through its isTracked flag.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Outline
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.services.partner.R
import com.application.services.partner.screens.valueselection.dimensionOffsetFor
import com.elsavo.app.hpuikit.ActionClickListener2
import com.elsavo.app.v2.productdetails.ClickActionListener
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBarData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.action.ButtonFlipData
import com.zomato.ui.lib.organisms.snippets.crystal.type5.SnippetClickDispatcher
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.SnippetClickListener as SnippetClickListenerV2Type10
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.SnippetClickListener as SnippetClickListenerV3Type35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ImageTextClickListener
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerClickListener

import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * The JvmOverloads constructor serves both XML inflation and construction in code. interaction may
 * be null, and it is only used through safe calls in this class, so a view without one simply
 * skips the tooltip callback.
 */
class OrderHistorySnippetType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: OrderHistoryInteraction? = null
) :
    FrameLayout(context, attrs, defStyleAttr), DataBindable<OrderHistorySnippetType2Data?> {
    /**
     * Read once in init from the sushi spacing dimensions. The bottom buttons use this value as
     * their corner radius when their data gives none.
     */
    private val betweenSpacing: Int
    /**
     * The bottom buttons use this value as their start margin when the button is not the first
     * one.
     */
    private val baseSpacing: Int
    /**
     * setData assigns this first, and the render helpers read from it afterwards. If a helper is
     * called before setData, it sees null and hides its part of the card.
     */
    var orderHistoryData: OrderHistorySnippetType2Data? = null

    private val bottomButtonContainer: LinearLayout
    private val bottomContainer: ConstraintLayout
    private val bottomLeftImage: ZRoundedImageView
    private val clBottomContainer: ConstraintLayout
    private val feedbackButton: ZButton
    private val footerContainer: LinearLayout
    private val footerSeparator: ZSeparator
    private val footerSubtitle: ZTextView
    private val footerTitle: ZTextView
    private val image: ZRoundedImageView
    private val imageContainer: LinearLayout
    private val imageSecondary: ZRoundedImageView
    private val itemContainer: LinearLayout
    private val itemContainerDivider: ZSeparator
    private val maxRatingLottie: ZLottieAnimationView
    private val orderAnim: ZLottieAnimationView
    private val orderAnimBottomContainer: ZLottieAnimationView
    private val orderTag: ZTag
    private val orderTagBottomContainer: ZTag
    private val ratingContainer: LinearLayout
    private val ratingSnippetItem: RatingSnippetItem
    private val ratingStarBar: FeedbackRatingBar
    private val ratingSubtitlesContainer: ConstraintLayout
    private val subtitle10: ZTextView
    private val subtitle1: ZTextView
    private val subtitle2Icon: ZIconFontTextView
    private val subtitle2: ZTextView
    private val subtitle4TopDivider: ZSeparator
    private val subtitle4: ZTextView
    private val subtitle5: ZTextView
    private val subtitle6: ZTextView
    private val subtitle7BottomDivider: ZSeparator
    private val subtitle7: ZTextView
    private val subtitle8: ZTextView
    private val subtitle9Icon: ZIconFontTextView
    private val subtitle9: ZTextView
    
    private val titleLeft: ZTextView
    private val titleRight: ZTextView
    private val title: ZTextView

    private val topContainer: ConstraintLayout
    private val topContainerRightButton: ZButton
    private val topContainerRightIcon: StaticIconView
    private val topContainerRightIconContainer: FrameLayout
    private val topContainerDivider: ZSeparator
    private val topLeftImage: ZRoundedImageView

    /**
     * The two flip animator sets from the last bindFeedbackButton call are kept here so that the
     * next call can cancel them before it builds new ones on the same button.
     */
    private var primaryAnimator: AnimatorSet? = null
    private var secondaryAnimator: AnimatorSet? = null

    init {
        // Inflates the layout with this FrameLayout as the root, so its children attach directly
        // to this view. Every findViewById below depends on the ids in that layout.
        View.inflate(context, R.layout.order_history_snippet_type_2, this)

        // Full width and wrap-content height are the defaults set here. A parent that assigns its
        // own params when adding the view replaces them.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // Paints the primary surface color with rounded corners of dimen_4, and elevation_micro
        // adds a shadow under it.
        ViewUtils2.applyBackground(
            this,
            ViewUtils2.resolveColorToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
            CornerRadiusData(
                rounded = true,
                radius = ViewUtils2.dimenPx(R.dimen.dimen_4, context)
            )
        )

        elevation = ViewUtils2.dimenPx(R.dimen.elevation_micro, context).toFloat()

        // Pixel sizes are resolved once here and reused by renderBottomButtons for margins and
        // corner radii.
        betweenSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_between)
        baseSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)

        // Bottom container views
        bottomButtonContainer = findViewById(R.id.bottom_button_container)
        bottomContainer = findViewById(R.id.bottom_container)
        bottomLeftImage = findViewById(R.id.bottom_left_image)
        clBottomContainer = findViewById(R.id.cl_bottom_container)
        feedbackButton = findViewById(R.id.feedback_button)
        footerContainer = findViewById(R.id.footer_container)
        footerSeparator = findViewById(R.id.footer_separator)
        footerSubtitle = findViewById(R.id.footer_subtitle)
        footerTitle = findViewById(R.id.footer_title)

        image = findViewById(R.id.image)
        imageContainer = findViewById(R.id.image_container)
        imageSecondary = findViewById(R.id.image_secondary)
        itemContainer = findViewById(R.id.item_container)
        itemContainerDivider = findViewById(R.id.item_container_divider)
        
        maxRatingLottie = findViewById(R.id.max_rating_lottie)
        orderAnim = findViewById(R.id.order_anim)
        orderTag = findViewById(R.id.order_tag)
        orderTagBottomContainer = findViewById(R.id.order_tag_bottom_container)
        orderAnimBottomContainer = findViewById(R.id.order_anim_bottom_container)
        ratingContainer = findViewById(R.id.rating_container)
        ratingSnippetItem = findViewById(R.id.rating_snippet_item)
        ratingStarBar = findViewById(R.id.rating_star_bar)
        ratingSubtitlesContainer = findViewById(R.id.rating_subtitles_container)

        subtitle10 = findViewById(R.id.subtitle10)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2Icon = findViewById(R.id.subtitle2_icon)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle4TopDivider = findViewById(R.id.subtitle4_top_divider)
        subtitle4 = findViewById(R.id.subtitle4)
        subtitle5 = findViewById(R.id.subtitle5)
        subtitle6 = findViewById(R.id.subtitle6)
        subtitle7BottomDivider = findViewById(R.id.subtitle7_bottom_divider)
        subtitle7 = findViewById(R.id.subtitle7)
        subtitle8 = findViewById(R.id.subtitle8)
        subtitle9Icon = findViewById(R.id.subtitle9_icon)
        subtitle9 = findViewById(R.id.subtitle9)
        
        titleLeft = findViewById(R.id.tv_left_title)
        titleRight = findViewById(R.id.tv_right_title)
        title = findViewById(R.id.title)

        topContainer = findViewById(R.id.top_container)
        topContainerDivider = findViewById(R.id.top_container_divider)
        topContainerRightButton = findViewById(R.id.top_container_right_button)
        topLeftImage = findViewById(R.id.top_left_image)
        topContainerRightIcon = findViewById(R.id.top_container_right_icon)
        topContainerRightIconContainer = findViewById(R.id.top_container_right_icon_container)

        // Extends the outline rectangle below the view by one corner radius, so only the top
        // corners are visibly rounded. For example, with a height of 100 px and a radius of 4 px,
        // the rectangle spans 0 to 104. The lower rounded corners fall outside the view's bounds,
        // and the bottom edge stays square.
        topContainer.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val cornerRadius = resources.getDimension(R.dimen.sushi_spacing_macro)
                outline.setRoundRect(
                    0,
                    0,
                    view.width,
                    (view.height + cornerRadius.toInt()),
                    cornerRadius
                )
            }
        }
        // Without clipToOutline the outline above would only shape the shadow. Setting it clips
        // the top container's background and children to the rounded top.
        topContainer.clipToOutline = true

        // Margins
        ViewUtils2.setMarginsRes(
            view = this,
            startRes = R.dimen.sushi_spacing_base,
            endRes = R.dimen.sushi_spacing_base
        )
        // Each tappable region gets its own listener class. The card, footer, top container and
        // top-right button each receive this view and a distinct integer code.
        setOnClickListener(OrderHistoryType2ClickListener(this, 0))
        footerContainer.setOnClickListener(ImageTimerClickListener(this, 11))
        topContainer.setOnClickListener(SnippetClickListenerV3Type35(this, 29))
        topContainerRightButton.setOnClickListener(
            ImageTextClickListener(
                this,
                26
            )
        )
        // The right icon container is given two handlers through the helper: a rating-snippets
        // fetcher and a click listener with code 1.
        ViewUtils2.setOnTouchListeners(
            topContainerRightIconContainer,
            OrderHistoryType2RatingSnippetsFetcher(this),
            OrderHistoryType2ClickListener(this, 1)
        )
        // Starts the star bar at a rating of 0 with page-side spacing, so it has a defined state
        // before any data arrives. setData later moves it to the real rating with updateRating.
        ratingStarBar.setData(FeedbackRatingBarData(0, spacing = R.dimen.sushi_spacing_page_side))

    }

    /**
     * Binds the button first, then picks the top margin from the star bar's visibility: macro
     * spacing when the bar is shown, nano when it is gone. Callers must therefore run
     * renderRating, which sets that visibility, before this method; setData keeps that order.
     */
    private fun setupFeedbackButtonVisibilityAndSpacing(data: ButtonData?) {
        ZButton.bindButtonData(feedbackButton, data)
        if (ratingStarBar.visibility == VISIBLE) {
            ViewUtils2.setMarginsRes(
                view = feedbackButton,
                topRes = R.dimen.sushi_spacing_macro
            )
        } else {
            ViewUtils2.setMarginsRes(
                view = feedbackButton,
                topRes = R.dimen.sushi_spacing_nano
            )
        }
    }

    /**
     * Chooses between a static feedback button and a flip animation. The choice uses the first
     * secondary click action's ButtonFlipData and the rating stored on orderHistoryData's
     * ratingContainerV2, not the ratingData argument. When there is no flip data, the button is
     * hidden and the container is marked as not showing it.
     */
    fun bindFeedbackButton(ratingData: OrderHistoryType2RatingContainer?, rating: Int?) {
        // A null action list, an empty list, or a first action whose actionData is not a
        // ButtonFlipData all yield null here because of the as? cast, and so lead to the
        // hidden-button branch.
        val data = ratingData?.secondaryClickActions?.let { getOrNull(0, it) }?.actionData as? ButtonFlipData
        if (data != null) {
            val currentRating = orderHistoryData?.bottomContainer?.ratingContainerV2?.rating
            // For example, a stored rating of 4 with data.button present binds that button without
            // animation. A stored rating of 0 or null, or a missing data.button, takes the flip
            // branch instead.
            if (data.button != null && currentRating != null && currentRating != 0) {
                setupFeedbackButtonVisibilityAndSpacing(data.button)

                feedbackButton.setOnClickListener(
                    ClickActionListener(
                        13,
                        data,
                        this,
                        rating
                    )
                )
            } else {
                // Cancels any flip still running from an earlier bind, so two sequences never
                // drive the same button at once.
                primaryAnimator?.cancel()
                secondaryAnimator?.cancel()
                ratingData?.isBottomButtonVisible = true

                // The primary animator flips to the secondary button and then starts the
                // secondary animator, which flips back to the primary button after a delay.
                secondaryAnimator =
                    AnimatorUtil.animatorFactory.flipWithCallbacks(feedbackButton, {
                        setupFeedbackButtonVisibilityAndSpacing(data.flipButton?.button)
                    }, null)
                // AnimatorSet delays are in milliseconds, so the secondary flip begins 1000 ms
                // after start() is called on it.
                secondaryAnimator?.startDelay = 1000
                primaryAnimator = AnimatorUtil.animatorFactory.flipWithCallbacks(
                    feedbackButton,
                    { setupFeedbackButtonVisibilityAndSpacing(data.flipButton?.preTitle) },
                    { secondaryAnimator?.start() }
                )
                // A visible button runs the full sequence: primary flip, then the delayed
                // secondary. A button that is not visible gets preTitle bound straight away, and
                // only the delayed secondary flip runs.
                if (feedbackButton.visibility == VISIBLE) {
                    primaryAnimator?.start()
                } else {
                    setupFeedbackButtonVisibilityAndSpacing(data.flipButton?.preTitle)
                    secondaryAnimator?.start()
                }
                // In the flip branch, taps go to ActionClickListener2 with the whole
                // ButtonFlipData and the rating argument, not to the listener used in the static
                // branch.
                feedbackButton.setOnClickListener(
                    ActionClickListener2(
                        11,
                        data,
                        this,
                        rating
                    )
                )
            }

            // Stores data.button on ratingContainerV2, so setData's later bottomButton block binds
            // this value and reads isBottomButtonVisible as true on the next bind.
            orderHistoryData?.bottomContainer?.ratingContainerV2?.bottomButton = data.button
            ratingData?.isBottomButtonVisible = true
        }else{
            // Clearing the flag means a later setData with the same data object skips
            // bindFeedbackButton, because setData checks this flag before calling it.
            ratingData?.isBottomButtonVisible = false
            feedbackButton.visibility = GONE
        }
    }


    /**
     * Clears the container on every call so that rebinding replaces the buttons instead of adding
     * more. A null or empty button list hides the container and stops there.
     */
    fun renderBottomButtons() {
        val buttonsContainer = bottomButtonContainer
        buttonsContainer.removeAllViews()

        val data = orderHistoryData?.bottomContainer?.buttons

        if (data.isNullOrEmpty()) {
            buttonsContainer.visibility = GONE
            return
        }

        buttonsContainer.visibility = VISIBLE
        val layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        orderHistoryData?.bottomContainer?.buttons?.forEachIndexed { index, buttonData ->
            val button = ZButton(buttonsContainer.context)
            if (index == 0) {
                layoutParams.marginStart = 0
            }else{
                layoutParams.marginStart = baseSpacing
            }
            button.layoutParams = layoutParams
            button.bindData(buttonData)

            // When the button data carries font data, its size resource is turned into a pixel
            // offset and applied in pixel units, overriding the button's default text size.
            buttonData.font?.let {
                button.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ZTextView.dimensionOffsetFor(ViewUtils2.getFontSizeRes(it), resources).toFloat()
                )
            }
            // A corner radius in the data is converted with dimenFromFloat. Without one, the
            // radius falls back to betweenSpacing.
            val cornerRadius = buttonData.cornerRadius?.let {
                ViewUtils2.dimenFromFloat(it)
            } ?: betweenSpacing
            button.cornerRadius = cornerRadius
            buttonData.minHeight?.let {
                button.minHeight = ViewUtils2.dimenFromInt(it)
            }

            // Each button's listener carries that button's own data, so a tap reports which button
            // was pressed.
            button.setOnClickListener(
                SnippetClickListenerV2Type10(
                    7,
                    buttonData,
                    this
                )
            )
            // Buttons are added in list order, so the first item in the list becomes the first
            // view in the container.
            buttonsContainer.addView(button)
        }
    }

    fun renderFooter() {

        // The drawable padding is set before the null check, so it applies whether or not footer
        // data is present.
        val footerSeparatorSpacing =
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        footerTitle.compoundDrawablePadding = footerSeparatorSpacing

        val footerData = orderHistoryData?.bottomContainer?.footerData
        // With no footer data, all four footer views are hidden. The click listener set in init
        // stays attached to the hidden container.
        if (footerData == null) {
            footerContainer.visibility = GONE
            footerSeparator.visibility = GONE
            footerSubtitle.visibility = GONE
            footerTitle.visibility = GONE
            return
        }

        footerContainer.visibility = VISIBLE
        footerSeparator.visibility = VISIBLE
        // apply changes the titleData object itself. The left and right footer icons are written
        // onto it as prefix and suffix icons, and the data object keeps them after this call.
        ViewUtils2.bindTextData(
            footerTitle,
            TextData3.factory.fromTextModel(
                25,
                footerData.titleData?.apply {
                    prefixIcon = orderHistoryData?.bottomContainer?.footerData?.leftIcon
                    suffixIcon = orderHistoryData?.bottomContainer?.footerData?.rightIcon
                },
                textColorRes = R.color.sushi_grey_800
            )
        )
        ViewUtils2.bindTextData(
            footerSubtitle,
            TextData3.factory.fromTextModel(
                12,
                footerData.subTitleData,
                textColorRes = R.color.sushi_grey_800
            )
        )
    }

    /**
     * Shows exactly one of the two rating widgets. Non-null ratingSnippets selects the snippet
     * item with the default dimension type; null selects the star bar. That visibility then
     * decides the feedback button's top margin in setupFeedbackButtonVisibilityAndSpacing.
     */
    fun renderRating(ratingData: OrderHistoryType2RatingContainer?) {
        val rDimenType: String = RATING_DIMEN_TYPES.DEFAULT_TYPE
        val ratingBar = ratingStarBar
        val ratingItem = ratingSnippetItem

        val ratingSnippets = ratingData?.ratingSnippets
        ratingSnippets?.let {
            ratingItem.visibility = VISIBLE
            ratingBar.visibility = GONE
            ratingItem.bindRatingSnippetItems(rDimenType, ratingSnippets)
        } ?: run {
            ratingItem.visibility = GONE
            ratingBar.visibility = VISIBLE
        }

        // The rating container's title goes to subtitle6 in grey_600, ellipsized at the end.
        val textData = ratingData?.titleData
        ViewUtils2.bindTextData(subtitle6, TextData3.factory.fromTextModel(
            23,
            textData, truncateAt = TextUtils.TruncateAt.END,
            textColorRes = R.color.sushi_grey_600
        ))
    }

    /**
     * Runs on every attach, so a view that is detached and attached again asks for the tooltip
     * again. The tooltip key is the view id as a string; a view with no id set gives View.NO_ID,
     * which is "-1". Data bound only after attach produces no tooltip until the next attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val tooltipData = orderHistoryData?.topContainer?.tooltip
        if (tooltipData != null) {
            interaction?.showToolTipOnOrderHistorySnippetType2(
                id.toString(),
                topContainerRightIcon,
                tooltipData
            )
        }
    }

    /**
     * Binds the top container first, then the items and the bottom container, and runs the footer
     * and buttons last. orderHistoryData is assigned first because the later helpers read from it.
     */
    override fun setData(data: OrderHistorySnippetType2Data?) {
        orderHistoryData = data

        // When the top container's color is missing or cannot be resolved, grey_050 is used.
        ViewUtils2.resolveColorValue(
            context,
            orderHistoryData?.topContainer?.bgColor
        )?.let {
            topContainer.setBackgroundColor(it.toInt())
        } ?: run {
            topContainer.setBackgroundColor(resources.getColor(R.color.sushi_grey_050))
        }

        // A "dashed" separator type gets type 4 and dimen_12 horizontal padding. Any other value,
        // including null, gets type 0 and zero horizontal padding. The reset matters because the
        // same view can be bound again, and the dashed padding would otherwise remain.
        topContainerDivider.separatorType = (
            when (orderHistoryData?.topContainer?.topContainerSeparator?.snippetConfigSeparatorType?.type) {
                "dashed" -> {
                    ViewUtils2.setPaddingRes(topContainerDivider, R.dimen.dimen_12, null, R.dimen.dimen_12, null)
                    4
                }
                else -> {
                    topContainerDivider.setPadding(0, topContainerDivider.paddingTop, 0, topContainerDivider.paddingBottom)
                    0
                }
            }
        )

        // Title, subtitle and subtitle2 of the top container are all ellipsized at the end in
        // grey_900. The first argument of each fromTextModel call is passed through as given.
        ViewUtils2.bindTextData(title, TextData3.factory.fromTextModel(
            24,
            orderHistoryData?.topContainer?.titleData,
            truncateAt = TextUtils.TruncateAt.END,
            textColorRes = R.color.sushi_grey_900
        ))

        ViewUtils2.bindTextData(subtitle1, TextData3.factory.fromTextModel(
            21,
            orderHistoryData?.topContainer?.subtitleData,
            truncateAt = TextUtils.TruncateAt.END,
            textColorRes = R.color.sushi_grey_900
        ))

        ViewUtils2.bindTextData(subtitle2, TextData3.factory.fromTextModel(
            21,
            orderHistoryData?.topContainer?.subtitle2Data,
            truncateAt = TextUtils.TruncateAt.END,
            textColorRes = R.color.sushi_grey_900
        ))

        // ZTag
        orderHistoryData?.topContainer?.tag?.let { tag ->
            orderTag.visibility = VISIBLE
            ZTag.bindTagWithStyle(
                orderTag,
                tag,
                bgColor = R.color.color_transparent,
                textColor = R.color.sushi_blue_500,
                topStartEndRadius = R.color.color_transparent,
                startIconPadding = 2
            )
            tag.image?.animation?.url?.let {
                orderAnim.setAnimationFromUrl(tag.image?.animation?.url)
                orderAnim.playAnimation()
                orderAnim.visibility = VISIBLE
            } ?: run {
                orderAnim.visibility = GONE
            }
        } ?: run {
            orderTag.visibility = GONE
            orderAnim.visibility = GONE
        }

        ViewUtils2.bindTextDataSimple(
            titleRight,
            TextData3.factory.fromTextModel(
                12,
                orderHistoryData?.topContainer?.rightTitleData,
            )
        )

        // The image container is hidden only when all three are absent: a null or empty primary
        // image URL, a null left title, and a null or empty secondary image URL. For example, a
        // left title alone keeps the container visible.
        val urlData = orderHistoryData?.topContainer?.imageData?.url
        if ((urlData == null || urlData.isEmpty()) &&
            orderHistoryData?.topContainer?.leftTitleData == null &&
            (orderHistoryData?.topContainer?.secondaryImageData?.url == null ||
                    orderHistoryData?.topContainer?.secondaryImageData?.url.isNullOrEmpty())
        ) {
            imageContainer.visibility = GONE
        } else {
            imageContainer.visibility = VISIBLE
        }

        // Both images and the left title are bound even when the container was just hidden, so
        // their child views always reflect the current data.
        ViewUtils2.loadImage(
            image,
            orderHistoryData?.topContainer?.imageData
        )

        ViewUtils2.bindTextDataSimple(
            titleLeft,
            TextData3.factory.fromTextModel(
                24,
                orderHistoryData?.topContainer?.leftTitleData
            )
        )

        ViewUtils2.loadImage(
            imageSecondary,
            orderHistoryData?.topContainer?.secondaryImageData
        )

        // Top container right action button
        ZButton.bindButtonData(
            topContainerRightButton,
            orderHistoryData?.topContainer?.rightButton
        )

        // Top container right icon
        val iconData = orderHistoryData?.topContainer?.rightIcon
        // The right icon container is shown only when icon data exists. Its visibility also
        // controls whether the touch handlers set in init can be reached.
        if (iconData != null) {
            topContainerRightIconContainer.visibility = VISIBLE
            StaticViewBinder.bindIcon(topContainerRightIcon, iconData)
        } else {
            topContainerRightIconContainer.visibility = GONE
        }

        // imageTag drives bottomLeftImage and imageTag2 drives topLeftImage. In each case a null
        // or empty URL hides the view; otherwise the view gets a dimen_13 corner radius and the
        // image is bound.
        if (orderHistoryData?.topContainer?.imageTag?.url.isNullOrEmpty()) {
            bottomLeftImage.visibility = GONE
        } else {
            bottomLeftImage.setCornerRadius(resources.getDimension(R.dimen.dimen_13))
            val imageData = orderHistoryData?.topContainer?.imageTag
            ViewUtils2.bindImageData(
                bottomLeftImage,
                ResolvedImageData.create(imageData)
            )

        }

        if (orderHistoryData?.topContainer?.imageTag2?.url.isNullOrEmpty()) {
            topLeftImage.visibility = GONE
        } else {
            topLeftImage.setCornerRadius(resources.getDimension(R.dimen.dimen_13))
            val imageData = orderHistoryData?.topContainer?.imageTag2
            ViewUtils2.bindImageData(
                topLeftImage,
                ResolvedImageData.create(imageData)
            )
        }

        // Bottom container
        itemContainerDivider.separatorType = (
            when (orderHistoryData?.bottomContainer?.subtitle4TopDivider?.separatorType?.type) {
                "dashed" -> 4
                else -> 0
            }
        )

        // Old rows are removed so that rebinding shows only the current items.
        itemContainer.removeAllViews()
        // Computed once over all items, so every row is built the same way. If any item has a
        // non-empty image URL, all rows get showImage true. For example, three items with one URL
        // produce three rows with images enabled, and null items give false.
        val showImage = orderHistoryData?.items?.any { item ->
            !item.imageData?.url.isNullOrEmpty()
        } ?: false
        orderHistoryData?.items?.forEach { item ->
            ViewUtils2.setPaddingRes(
                itemContainer,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
            // Each row gets a fresh OrderHistoryType2ActionHandler that wraps this view, and its
            // own padding, before its item details are set.
            val itemView = OrderHistoryType2ItemView(
                context = itemContainer.context,
                showImage = showImage,
                orderHistoryType2Interaction = OrderHistoryType2ActionHandler(this)
            )
            ViewUtils2.setPaddingRes(
                itemView,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base
            )
            itemView.setItemDetails(item)
            itemContainer.addView(itemView)
        }
        // Null items reset the container padding to femto on all sides and hide
        // subtitle4TopDivider. An empty but non-null list skips both the loop and this branch, so
        // the padding from the previous bind stays and the divider is shown.
        if (orderHistoryData?.items == null) {
            ViewUtils2.setPaddingRes(
                itemContainer,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
            subtitle4TopDivider.visibility = GONE
        } else {
            subtitle4TopDivider.visibility = VISIBLE
        }

        // The item divider is shown when either rating container exists, when buttons is non-null
        // (even if empty), or when subtitle2Data has non-null text. It is hidden only when all of
        // these are absent.
        if (orderHistoryData?.bottomContainer?.ratingContainer == null && orderHistoryData?.bottomContainer?.ratingContainerV2 == null) {
            if (orderHistoryData?.bottomContainer?.buttons == null) {
                if (orderHistoryData?.bottomContainer?.subtitle2Data?.text == null) {
                    itemContainerDivider.visibility = GONE
                } else {
                    itemContainerDivider.visibility = VISIBLE
                }
            } else {
                itemContainerDivider.visibility = VISIBLE
            }
        } else {
            itemContainerDivider.visibility = VISIBLE
        }

        // The divider under subtitle7 follows subTitle4Data's text, which is the text bound to
        // subtitle8 below.
        if(orderHistoryData?.bottomContainer?.subTitle4Data?.text == null) {
            subtitle7BottomDivider.visibility = GONE
        }else {
            subtitle7BottomDivider.visibility = VISIBLE
        }

        // The bottom container's fields map to views as follows: titleData to subtitle4,
        // subtitleData to subtitle5, subtitle2Data to subtitle7, subTitle4Data to subtitle8, and
        // subtitle5Data to subtitle10.
        ViewUtils2.bindTextData(subtitle4, TextData3.factory.fromTextModel(
            21,
            orderHistoryData?.bottomContainer?.titleData,
            truncateAt = TextUtils.TruncateAt.END,
            textColorRes = R.color.sushi_grey_600
        ))

        // The bottom tag is styled like the top tag. Its animation view is shown only when the tag
        // carries an animation URL.
        orderHistoryData?.bottomContainer?.tag?.let { tag ->
            orderTagBottomContainer.visibility = VISIBLE
            ZTag.bindTagWithStyle(
                orderTagBottomContainer,
                tag,
                bgColor = R.color.color_transparent,
                textColor = R.color.sushi_blue_500,
                topStartEndRadius = R.color.color_transparent,
                startIconPadding = 2
            )
            tag.image?.animation?.url?.let {
                orderAnimBottomContainer.setAnimationFromUrl(tag.image?.animation?.url)
                orderAnimBottomContainer.playAnimation()
                orderAnimBottomContainer.visibility = VISIBLE
            } ?: run {
                orderAnimBottomContainer.visibility = GONE
            }
        } ?: run {
            orderAnimBottomContainer.visibility = GONE
        }

        // This runs after the block above, so the bottom tag's final visibility depends only on
        // whether the tag has a tooltip.
        if (orderHistoryData?.bottomContainer?.tag?.tooltip != null) {
            orderTagBottomContainer.visibility = VISIBLE
        } else {
            orderTagBottomContainer.visibility = GONE
        }

        ViewUtils2.bindTextData(subtitle5, TextData3.factory.fromTextModel(
            32,
            orderHistoryData?.bottomContainer?.subtitleData,
            truncateAt = TextUtils.TruncateAt.END,
            textColorRes = R.color.sushi_grey_900
        ))

        // Sets the gap between subtitle7's text and its compound drawables before the green
        // subtitle2Data text is bound.
        subtitle7.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        ViewUtils2.bindTextData(subtitle7, TextData3.factory.fromTextModel(
            22,
            orderHistoryData?.bottomContainer?.subtitle2Data,
            truncateAt = TextUtils.TruncateAt.END,
            textColorRes = R.color.sushi_green_600
        ))

        ViewUtils2.bindTextData(subtitle8, TextData3.factory.fromTextModel(
            22,
            orderHistoryData?.bottomContainer?.subTitle4Data,
            truncateAt = TextUtils.TruncateAt.END,
            textColorRes = R.color.sushi_grey_600
        ))

        ViewUtils2.bindTextData(subtitle10, TextData3.factory.fromTextModel(
            11,
            orderHistoryData?.bottomContainer?.subtitle5Data,
            textColorRes = R.color.sushi_grey_600
        ))

        ViewUtils2.bindIconData(
            subtitle2Icon,
            orderHistoryData?.bottomContainer?.subtitle2PrefixIconData
        )

        val ratingContainer = orderHistoryData?.bottomContainer?.ratingContainer
        val rContainer =
            bottomContainer
        val rLayout: ConstraintLayout =
            ratingSubtitlesContainer

        // The rating-subtitles layout is hidden only when there is no rating container of either
        // kind, subtitle2 and subtitle5 texts are null or empty, and the button count is zero or
        // the list is null. The elvis binds before <=, so a null list counts as zero. Hidden gives
        // the bottom container a base bottom margin; shown gives a femto one.
        if (ratingContainer == null && orderHistoryData?.bottomContainer?.ratingContainerV2 == null &&
            (orderHistoryData?.bottomContainer?.subtitle2Data?.text == null ||
                    orderHistoryData?.bottomContainer?.subtitle2Data?.text.isNullOrEmpty()) &&
            (orderHistoryData?.bottomContainer?.subtitle5Data?.text == null ||
                    orderHistoryData?.bottomContainer?.subtitle5Data?.text.isNullOrEmpty()) &&
            orderHistoryData?.bottomContainer?.buttons?.size ?: 0 <= 0
        ) {
            rLayout.visibility = GONE
            ViewUtils2.setConstraintMargins(
                view = rContainer,
                endRes = R.dimen.sushi_spacing_femto,
                bottomRes = R.dimen.sushi_spacing_base
            )
        } else {
            rLayout.visibility = VISIBLE
            ViewUtils2.setConstraintMargins(
                view = rContainer,
                endRes = R.dimen.sushi_spacing_femto,
                bottomRes = R.dimen.sushi_spacing_femto
            )
        }

        val ratingContainer2 = orderHistoryData?.bottomContainer?.ratingContainer
        val ratingLayout: LinearLayout =
            this.ratingContainer
        // With neither rating container, the rating layout and the feedback button are both
        // hidden, and the star bar keeps its previous rating and listener.
        if (ratingContainer2 == null && orderHistoryData?.bottomContainer?.ratingContainerV2 == null) {
            ratingLayout.visibility = GONE
            feedbackButton.visibility = GONE
        } else {
            ratingLayout.visibility = VISIBLE
            // On screens denser than 1.0, subtitle6 is sized in dp as the dimen_13 pixel size
            // divided by density. For example, 39 px at density 3.0 gives 13 dp. At density 1.0 or
            // below, the size is left unchanged.
            if (resources.displayMetrics.density > 1) {
                subtitle6.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    resources.getDimensionPixelSize(R.dimen.dimen_13) / resources.displayMetrics.density
                )
            }

            // ratingContainerV2 takes precedence over the legacy ratingContainer. Only V2 can run
            // bindFeedbackButton, and only while its isBottomButtonVisible flag is true.
            if (orderHistoryData?.bottomContainer?.ratingContainerV2 != null) {
                renderRating(orderHistoryData?.bottomContainer?.ratingContainerV2)
                if (orderHistoryData?.bottomContainer?.ratingContainerV2?.isBottomButtonVisible == true) {
                    bindFeedbackButton(
                        (orderHistoryData?.bottomContainer?.ratingContainerV2),
                        (orderHistoryData?.bottomContainer?.ratingContainerV2?.rating)
                    )
                } else {
                    feedbackButton.visibility = GONE
                }
            } else {
                orderHistoryData?.bottomContainer?.ratingContainer?.let {
                    renderRating(it)
                }
                feedbackButton.visibility = GONE
            }

            // Binds whatever bottomButton holds at this point, including a value that
            // bindFeedbackButton has just stored. A null bottomButton hides the feedback button.
            orderHistoryData?.bottomContainer?.ratingContainerV2?.bottomButton?.let {
                setupFeedbackButtonVisibilityAndSpacing(it)
                feedbackButton.setOnClickListener(
                    SnippetClickDispatcher(
                        16,
                        this,
                        it
                    )
                )
            } ?: run {
                feedbackButton.visibility = GONE
            }

            // A missing V2 rating shows as 0 stars. The change listener is set again on every
            // bind, replacing the previous one.
            val currentRating = orderHistoryData?.bottomContainer?.ratingContainerV2?.rating ?: 0
            ratingStarBar.updateRating(currentRating)
            ratingStarBar.setOnRatingChangeListener(OrderHistoryType2RatingListener(this))

        }


        // A gradient colors clBottomContainer with a size_6 corner radius, while no gradient hides
        // it. The header check below then decides its final visibility.
        val bottomContainer: ConstraintLayout = clBottomContainer
        orderHistoryData?.bottomContainer?.gradientColorData?.let {
            ViewUtils2.setGradientBackground(bottomContainer, it,
                cornerRadiusDimenRes = R.dimen.size_6)
        } ?: run {
            bottomContainer.visibility = GONE
        }

        // The header alone decides whether clBottomContainer is shown. A header without a gradient
        // still shows the container, and a missing header hides it together with subtitle9 and its
        // icon.
        val subtitle9Data = orderHistoryData?.bottomContainer?.header
        if (subtitle9Data != null) {
            bottomContainer.visibility = VISIBLE
            ViewUtils2.bindTextData(subtitle9, TextData3.factory.fromTextModel(
                34,
                subtitle9Data,
                textColorRes = R.color.sushi_blue_500
            ))
        } else {
            bottomContainer.visibility = GONE
            subtitle9.visibility = GONE
            subtitle9Icon.visibility = GONE
        }

        // The header icon is bound even when the header was absent and its view was just hidden.
        ViewUtils2.bindIconData(
            subtitle9Icon,
            orderHistoryData?.bottomContainer?.headerIcon
        )

        renderFooter()

        renderBottomButtons()
        // Impressions are attempted only for non-null data that has not been tracked yet. The
        // event is launched on the Default dispatcher only when uiInitProvider is non-null.
        // isTracked is set afterwards in every case, so data bound while the provider is null is
        // not tracked on later binds.
        if (data != null && !data.isTracked) {
            SharedAppState.uiInitProvider?.run {
                onDestroy()
                data.trackingDataList?.let {
                    GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(it, "impression", null, null))
                }
            }
        }
        data?.isTracked = true
    }

    /**
     * Callbacks for the host. In this class, only showToolTipOnOrderHistorySnippetType2 is called
     * directly, from onAttachedToWindow.
     */
    interface OrderHistoryInteraction {
        fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data)
        fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data)
        fun onOrderHistoryType2HandleCLickAction(actionData: ActionItemData?)
        fun onOrderHistoryType2RightIconClicked(toolTipKey: String, actionData: ActionItemData, view: View)
        fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, actionData: ActionItemData?)
        fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, buttonData: ActionItemData?)
        fun onFeedbackButtonClicked(buttonData: ActionItemData?, rating: Int?)
        fun onOrderHistoryType2RatingChanged(data: OrderHistorySnippetType2Data?, actionData: ActionItemData?, id: Int)
        fun showToolTipOnOrderHistorySnippetType2(tooltipKey: String?, rootView: View?, data: ZTooltipDataContainer?)
    }

    companion object {
    }
}
