/*
 * Binds one V3ImageTextSnippetType34Data into the inflated type-34 layout: title, subtitles, tag
 * chip, left image, right icon, title and buttons, a tooltip strip, a scrollable row of subtitle
 * items, bottom container items, a segmented switch, a checkbox with an optional Lottie animation,
 * and a collapsible header. setData stores the data in currentData and then runs bindInnerViews,
 * updateCheckBoxSection, updateTopView and updateRightButton in that order. The tracked-click
 * listeners wired once in init get lambdas that read currentData only when clicked, so they report
 * the most recently bound data. applyPayload changes the loaders of the tooltip button and the
 * second right button without a full rebind. User actions go to the optional listener, which also
 * records whether the checkbox animation has already played.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.animation.Animator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.LottieCompositionFactory
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.LoadingStatePayload
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.LibViewUtils

class V3ImageTextType34Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V3ImageTextSnippetType34Listener? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetType34Data> {
    /**
     * Last value passed to setData, including null. The view also writes into this object: the
     * checkbox listener sets checkBoxData.isChecked, applyPayload sets isLoading, and
     * updateTopView sets isCollapsed.
     */
    var currentData: V3ImageTextSnippetType34Data? = null

    /**
     * Pixel sizes and colours are resolved from resources once, at construction, and then reused
     * on every bind.
     */
    val strokeWidth = ViewUtils.dimenToPx(R.dimen.sushi_spacing_pico, context)
    /**
     * Corner radius of the tag chip background drawn behind subtitle1.
     */
    val subtitleBorderRadius = ViewUtils.dimenToPx(R.dimen.sushi_spacing_macro, context)
    /**
     * Tooltip corner radius. It is used whenever arrowHeight is set, and otherwise only when
     * bottomRadius is null.
     */
    val radiusDefault = ViewUtils.dimenToPx(R.dimen.sushi_spacing_extra, context)
    /**
     * Margins of each subtitle-item text: baseMargin at the start and twice that at the end, for
     * example 8px and 16px if the dimension resolves to 8px.
     */
    val baseMargin = ViewUtils.dimenToPx(R.dimen.sushi_spacing_mini, context)
    val colorTransparent = ThemeUtils.getColor(context, R.color.color_transparent)
    /**
     * Shared by the switch: it is the corner radius of the container and of each item, and also
     * the shadow size.
     */
    val looseSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose).toFloat()

    val bottomSeparator: ZSeparator
    val bottomButton: ZButton
    val rightIcon: ZIconFontTextView
    val topContainerRightIcon: ZIconFontTextView
    val subtitle2: ZTextView
    val image: ZRoundedImageView
    val topContainerLeftImage: ZRoundedImageView
    val title: StaticTextView
    val topContainer: LinearLayout
    val mainContainer: ConstraintLayout
    val topContainerTitle: ZTextView
    val subtitle1: ZTextView
    val scrollView: HorizontalScrollView
    val instructionContainer: LinearLayout
    val titleSubtitleContainer: View
    val toolTipContainer: ToolTipBackgroundView
    val toolTipTitle: ZTextView
    val toolTipImage: ZRoundedImageView
    val toolTipButton: ZButtonWithLoader
    val rightButton: ZButton
    val rightTitle: StaticTextView
    val rightGradient: View
    val startGuideLine: Guideline
    val endGuideline: Guideline
    val bottomContainer: LinearLayout
    val checkboxTitle: ZTextView
    val checkBox: ZCheckBox
    val checkBoxLottie: ZLottieAnimationView
    /**
     * Created once in init and attached again on each bind by updateCheckBox. It is detached while
     * the state is restored from data.
     */
    private val checkBoxListener: CompoundButton.OnCheckedChangeListener
    val switchContainer: LinearLayout
    val rightButton2: ZButtonWithLoader

    /**
     * Each view property is a non-null val, so all of them must be assigned here. The findViewById
     * calls only work after View.inflate has added the layout's children to this view.
     */
    init {
        // Writes the new state into checkBoxData before notifying the listener. Later taps on the
        // title or the Lottie view therefore report the updated value.
        checkBoxListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            currentData?.checkBoxData?.isChecked = isChecked
            interaction?.onV3ImageTextSnippetType34CheckboxChecked(isChecked, currentData)
        }
        // Cancel and end are both handled, so the Lottie view is swapped back for the real
        // checkbox whether the animation finishes or is stopped.
        val animatorListener = object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
                showCheckBoxAfterAnimation()
            }

            override fun onAnimationEnd(animation: Animator) {
                showCheckBoxAfterAnimation()
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        }
        orientation = VERTICAL
        // Inflating with this as the root puts the layout's children directly under this vertical
        // LinearLayout.
        View.inflate(context, R.layout.layout_v3_image_text_snippet_type34, this)
        bottomSeparator = findViewById<View>(R.id.bottom_separator) as ZSeparator
        bottomButton = findViewById<View>(R.id.bottom_button) as ZButton
        rightIcon = findViewById<View>(R.id.right_icon) as ZIconFontTextView
        topContainerRightIcon = findViewById<View>(R.id.right_icon_top_container) as ZIconFontTextView
        subtitle2 = findViewById<View>(R.id.subtitle2) as ZTextView
        image = findViewById<View>(R.id.image) as ZRoundedImageView
        topContainerLeftImage = findViewById<View>(R.id.image_top_container) as ZRoundedImageView
        title = findViewById<View>(R.id.title) as StaticTextView
        topContainer = findViewById<View>(R.id.top_container) as LinearLayout
        mainContainer = findViewById<View>(R.id.main_container) as ConstraintLayout
        topContainerTitle = findViewById<View>(R.id.tv_title_top_container) as ZTextView
        subtitle1 = findViewById<View>(R.id.subtitle1) as ZTextView
        scrollView = findViewById(R.id.scroll_view)
        instructionContainer = findViewById(R.id.instructions_container)
        titleSubtitleContainer = findViewById(R.id.title_subtitle_container)
        toolTipContainer = findViewById(R.id.tool_tip_container)
        toolTipTitle = findViewById(R.id.tooltip_title)
        toolTipImage = findViewById(R.id.tooltip_image)
        toolTipButton = findViewById(R.id.tooltip_button)
        rightButton = findViewById(R.id.right_button)
        rightTitle = findViewById(R.id.right_title)
        rightGradient = findViewById(R.id.right_gradient)
        startGuideLine = findViewById(R.id.start_guideline)
        endGuideline = findViewById(R.id.end_guideline)
        bottomContainer = findViewById(R.id.bottom_container)
        checkboxTitle = findViewById(R.id.checkbox_title)
        checkBox = findViewById(R.id.checkbox)
        checkBoxLottie = findViewById(R.id.checkbox_lottie)
        switchContainer = findViewById(R.id.switch_container)
        rightButton2 = findViewById(R.id.right_button2)

        checkBoxLottie.addAnimatorListener(animatorListener)

        // The snippet itself is full width and as tall as its content.
        layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // The data supplier is a lambda, so tracking reads currentData at click time rather than
        // the null value present during init. The same listener class handles the switch
        // container, with index 1 instead of 0.
        ViewUtils2.setLazyTrackedClickListener(topContainer, {
            currentData
        }, V3ImageTextType34ClickListener(this, 0))

        ViewUtils2.setLazyTrackedClickListener(rightIcon, {
            currentData
        }, V3Type34RightClickListener(this, 0))

        // Taps that no child with its own click listener consumes fall through to this
        // whole-snippet click.
        setOnClickListener {
            interaction?.onV3ImageTextSnippetType34Clicked(currentData)
        }

        ViewUtils2.setLazyTrackedClickListener(bottomButton, {
            currentData?.button
        }, V3ImageTextType34ButtonClickListener(this, 0))

        // Unlike the other buttons, the first right button calls the listener directly instead of
        // going through a listener class.
        ViewUtils2.setLazyTrackedClickListener(rightButton, {
            currentData?.rightButton
        }, { interaction?.onV3ImageTextSnippetType34RightButtonClicked(currentData) })

        ViewUtils2.setLazyTrackedClickListener(rightButton2, {
            currentData?.rightButton2
        }, V3Type34RightClickListener(this, 1))

        switchContainer.setOnClickListener(V3ImageTextType34ClickListener(this, 1))

        ViewUtils2.setLazyTrackedClickListener(toolTipButton, {
            currentData?.bottomToolTipData?.rightButtonData
        }, V3ImageTextType34ButtonClickListener(this, 1))

        // A tap anywhere on the tooltip strip outside its button reports the same tooltip-button
        // callback.
        toolTipContainer.setOnClickListener {
            interaction?.onV3ImageTextSnippetType34TooltipButtonClicked(currentData)
        }

        // Gives the tooltip loader its progress colour, then shrinks its progress bar to dimen_16
        // square. The shrink only happens if the button contains a ProgressBar with id progressBar
        // and that bar has layout params; otherwise it is skipped.
        toolTipButton.setProgressBartColor(ColorData("theme", "500"))
        val progressBtn = toolTipButton.findViewById<ProgressBar>(R.id.progressBar)
        if (progressBtn != null) {
            val progressLayoutParams = progressBtn.layoutParams
            if (progressLayoutParams != null) {
                progressLayoutParams.width = resources.getDimensionPixelOffset(R.dimen.dimen_16)
                progressLayoutParams.height = resources.getDimensionPixelOffset(R.dimen.dimen_16)
            }
        }
    }

    /**
     * With null input, currentData becomes null and the method returns without touching any view.
     * The previous content stays on screen, while the click callbacks now report null.
     */
    override fun setData(data: V3ImageTextSnippetType34Data?) {
        currentData = data
        if (data == null) {
            return
        }

        // Only whether bgColor is present is checked. A non-null bgColor gives a transparent base
        // background. Without it, the surface colour is drawn with cornerRadius corners, which are
        // square when cornerRadius is null.
        if (data.bgColor != null) {
            setBackgroundColor(ViewUtils.resolveThemeColor(context, ColorToken.COLOR_BASE_TRANSPARENT))
        } else {
            val bgColor = ViewUtils.resolveThemeColor(context, ColorToken.COLOR_SURFACE_PRIMARY)
            ViewUtils.applyCornerBackground(data.cornerRadius ?: 0f, bgColor, this)
        }

        // bindInnerViews already calls applyPayload, which calls updateRightButton. The call at
        // the end of setData sets the second right button again from the stored isLoading.
        bindInnerViews(data)

        updateCheckBoxSection()

        updateTopView()

        updateRightButton(currentData?.isLoading == true)
    }

    /**
     * Reads mostly through currentData, which setData has just pointed at data, so both names
     * refer to the same object here.
     */
    private fun bindInnerViews(data: V3ImageTextSnippetType34Data) {
        // The text style is applied before binding. The icon is interpolated into the title only
        // when the title's prefix icon has a non-empty trimmed code.
        StaticViewBinder.applyTextStyle(title, 13)
        val titlePrefixIconCode = currentData?.titleData?.prefixIcon?.trimmedCode
        StaticViewBinder.bindText(
            title,
            ZTextData.create(13, currentData?.titleData, textColorRes = R.color.sushi_grey_800),
            0, View.GONE, false, interpolateIcon = !titlePrefixIconCode.isNullOrEmpty(), false
        )
        ViewUtils.bindTextData(
            subtitle2,
            ZTextData.create(12, currentData?.subtitleData, textColorRes = R.color.sushi_grey_600)
        )

        // The tag chip in subtitle1 appears only when the tag title text is non-empty. Its
        // background colour comes from tagData.bgColor, falling back to blue 100.
        val tagText = currentData?.tagData?.title?.text
        if (!tagText.isNullOrEmpty()) {
            val bgColor = ViewUtils.resolveColorOrNull(
                toolTipContainer.context,
                currentData?.tagData?.bgColor
            ) ?: ContextCompat.getColor(context, R.color.sushi_blue_100)
            ViewUtils.bindTextData(
                subtitle1,
                ZTextData.create(22, currentData?.tagData?.title, textColorRes = R.color.sushi_blue_500)
            )
            ViewUtils.applyCornerBackground(subtitleBorderRadius.toFloat(), bgColor, subtitle1)
        } else {
            subtitle1.visibility = GONE
        }

        // The margin check below reads image.visibility after loadImage, so it relies on loadImage
        // having already shown or hidden the image for this data.
        ViewUtils.loadImage(image, currentData?.leftImage, 1f)
        val marginStartRes = if (image.visibility != VISIBLE) {
            R.dimen.sushi_spacing_femto
        } else {
            R.dimen.sushi_spacing_base
        }
        // Pixel values are compared so that applyMargins, and the relayout it may cause, is
        // skipped on rebinds where the margin is unchanged. For example, with the image visible
        // and the margin already at the base spacing, nothing is reapplied.
        val currentMarginStart =
            (titleSubtitleContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
        // Only re-apply the margin when it actually changes
        if (currentMarginStart != resources.getDimensionPixelOffset(marginStartRes)) {
            ViewUtils.applyMargins(titleSubtitleContainer, marginStartRes = marginStartRes)
        }

        ViewUtils.bindIconData(rightIcon, currentData?.rightIcon)
        StaticViewBinder.setData(
            rightTitle,
            ZTextData.create(12, currentData?.rightTitleData, textColorAttr = R.attr.color_text_secondary)
        )

        // The separator is shown and styled only when bottomSeparator data exists; otherwise it is
        // hidden.
        val separatorData = data.bottomSeparator
        if (separatorData != null) {
            bottomSeparator.visibility = VISIBLE
            ViewUtils.setSeparatorData(bottomSeparator, data.bottomSeparator)
        } else {
            bottomSeparator.visibility = GONE
        }

        rightButton.updateVisibility(currentData?.rightButton, R.dimen.dimen_0)
        // Binds the bottom button right away. For non-underlined types, the post-layout block
        // below runs it a second time.
        updateBottomButton()

        // Underlined buttons are ellipsized to the laid-out width of the button
        val onBottomButtonLaidOut: () -> Unit = {
            if (currentData?.button?.type == "underline" || currentData?.button?.type == "underlined") {
                bottomButton.setSingleLine(true)
                val allowedTextWidth =
                    bottomButton.width - bottomButton.paddingLeft - bottomButton.paddingRight
                val text: CharSequence? =
                    if (currentData?.button?.isMarkdown == 1) ViewUtils.getMarkdownText(
                        context,
                        currentData?.button?.text,
                        null,
                        1
                    ) else {
                        currentData?.button?.text
                    }
                val ellipsizedText = TextUtils.ellipsize(
                    text,
                    bottomButton.paint,
                    allowedTextWidth.toFloat(),
                    TextUtils.TruncateAt.END
                )
                bottomButton.text = context?.let {
                    ViewUtils.buildUnderlineText(
                        it,
                        ellipsizedText.toString(),
                        currentData?.button?.underlineData
                    )
                }
            } else {
                bottomButton.setSingleLine(false)
                updateBottomButton()
            }
        }

        ViewUtils.runAfterLayout(bottomButton, onBottomButtonLaidOut)

        // With no tooltip data, the strip is hidden. Otherwise the title, image and button are
        // bound first, so the applyPayload call sees the button's new visibility when it sets the
        // loader.
        val tooltipData = currentData?.bottomToolTipData
        if (tooltipData == null) {
            toolTipContainer.visibility = GONE
        } else {
            toolTipContainer.visibility = VISIBLE
            ViewUtils.bindTextData(
                toolTipTitle,
                ZTextData.create(12, tooltipData.titleData, textColorRes = R.color.sushi_yellow_700)
            )
            ViewUtils.loadImage(toolTipImage, tooltipData.leftImage, 1f)
            ZButtonWithLoader.bindDataAndVisibility(toolTipButton, tooltipData.rightButtonData)
            applyPayload(LoadingStatePayload(currentData?.isLoading == true))
            // The background falls back to yellow 050 and the stroke to yellow 300 when the data
            // colours are missing or cannot be resolved.
            val bgColor = if (toolTipContainer.context != null) {
                ViewUtils.resolveColorOrNull(
                    toolTipContainer.context,
                    tooltipData.bgColor
                ) ?: ContextCompat.getColor(context, R.color.sushi_yellow_050)
            } else {
                ContextCompat.getColor(context, R.color.sushi_yellow_050)
            }
            val strokeColor = if (toolTipContainer.context != null) {
                ViewUtils.resolveColorOrNull(
                    toolTipContainer.context,
                    tooltipData.borderColorData
                ) ?: ContextCompat.getColor(context, R.color.sushi_yellow_300)
            } else {
                ContextCompat.getColor(context, R.color.sushi_yellow_300)
            }
            // bottomRadius is truncated to an Int, so 12.7 becomes 12. It only takes effect in the
            // branch without an arrow.
            val radius: Int = currentData?.bottomRadius?.toInt()
                ?: radiusDefault
            val showTail = tooltipData.showTail
            // With arrowHeight set, that many dp become horizontal padding on both sides, and
            // radiusDefault is passed in both radius slots.
            if (tooltipData.arrowHeight != null) {
                ViewUtils.applyPaddings(
                    toolTipContainer,
                    paddingStart = tooltipData.arrowHeight?.let { com.google.android.gms.internal.icing.ViewHelpers.dpToPx(it) },
                    paddingEnd = tooltipData.arrowHeight?.let { com.google.android.gms.internal.icing.ViewHelpers.dpToPx(it) }
                )
                toolTipContainer.configure(
                    strokeColor,
                    bgColor,
                    radiusDefault,
                    radiusDefault,
                    showTail
                )
            } else {
                // Padding is reset to 0 so that arrow padding from an earlier setData does not
                // remain when the new data has no arrow.
                ViewUtils.applyPaddings(
                    toolTipContainer,
                    paddingStart = 0,
                    paddingEnd = 0
                )
                toolTipContainer.configure(
                    strokeColor,
                    bgColor,
                    radius,
                    null,
                    showTail
                )
            }

            // The isTracked flag lives on the data object, so the tooltip impression is sent once
            // per data object across rebinds. The flag is set before the tracker lookup, so it is
            // marked even when no provider or tracker exists.
            if (!tooltipData.isTracked) {
                tooltipData.isTracked = true
                AtomicLibUtils.provider?.getTracker()?.track(currentData?.bottomToolTipData, null)
            }
        }

        // Old children are removed first so that repeated binds do not pile up items. Each
        // subtitle item adds two children, an icon and then its text, so three items give six
        // children.
        instructionContainer.removeAllViews()
        val subtitleItemsData = currentData?.subtitleItemsData
        if (subtitleItemsData.isNullOrEmpty()) {
            scrollView.visibility = GONE
            rightGradient.visibility = GONE
            instructionContainer.visibility = GONE
        } else {
            scrollView.visibility = VISIBLE
            instructionContainer.visibility = VISIBLE
            rightGradient.visibility = VISIBLE
            subtitleItemsData.forEach { instruction ->
                val iconTextView = ZIconFontTextView(instructionContainer.context)
                ViewUtils.bindIconData(iconTextView, instruction.iconData)
                instructionContainer.addView(iconTextView)
                val instructionView = ZTextView(instructionContainer.context)
                ViewUtils.bindTextData(
                    instructionView,
                    ZTextData.create(12, instruction.title, textColorRes = R.color.sushi_grey_700)
                )
                val lp =
                    LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                lp.marginStart = baseMargin
                lp.marginEnd = baseMargin * 2
                instructionView.layoutParams = lp
                instructionContainer.addView(instructionView)
            }
            // RIGHT_LEFT starts at the right edge with the surface colour and fades to transparent
            // toward the left. This fades the scrolling row at its right end.
            rightGradient.background = GradientDrawable(
                GradientDrawable.Orientation.RIGHT_LEFT,
                intArrayOf(
                    ThemeUtils.getThemeColor(R.attr.color_surface_primary, context),
                    colorTransparent
                )
            )
        }

        // layoutConfigData holds dimension resource ids, which are turned into pixels here.
        // Without a config, both guidelines sit at 0 from their edges.
        var marginStart =
            currentData?.layoutConfigData?.let { resources.getDimensionPixelSize(it.marginStart) }
                ?: 0
        var marginEnd =
            currentData?.layoutConfigData?.let { resources.getDimensionPixelSize(it.marginEnd) }
                ?: 0
        endGuideline.setGuidelineEnd(marginEnd)
        startGuideLine.setGuidelineBegin(marginStart)

        // New item views are built on every bind. The first item gets an end margin and every
        // later item a start margin. With three items, the gap between the first and second is two
        // mini spacings and the gap between the second and third is one.
        bottomContainer.removeAllViews()
        val bottomContainerItems = currentData?.bottomContainerItems
        if (!bottomContainerItems.isNullOrEmpty()) {
            bottomContainerItems.forEachIndexed { index, bottomContainerItem ->
                val bottomItemView = V3Type34BottomContainerItemView(
                    context = context,
                    interaction = interaction
                )
                bottomItemView.setData(bottomContainerItem)
                if (index == 0) {
                    ViewUtils.applyMargins(bottomItemView, marginEndRes = R.dimen.sushi_spacing_mini)
                } else {
                    ViewUtils.applyMargins(bottomItemView, marginStartRes = R.dimen.sushi_spacing_mini)
                }
                bottomContainer.addView(bottomItemView)
                ViewUtils.animateAlpha(bottomItemView, 1f, null)
            }
            bottomContainer.visibility = VISIBLE
        } else {
            bottomContainer.visibility = GONE
        }

        updateSwitchContainer()
    }

    /**
     * The simple path runs when the button colour or the suffix icon colour is missing, or when
     * the two match. It tints the compound drawables with the suffix icon colour if a suffix icon
     * exists, otherwise with the prefix icon colour, then falls back to the button colour and
     * finally white. For example, a blue button with a red suffix icon takes the spannable path,
     * which colours text and suffix separately, each falling back to grey 700.
     */
    fun updateBottomButton() {
        if (currentData?.button?.color == null || currentData?.button?.suffixIcon?.color == null || currentData?.button?.color == currentData?.button?.suffixIcon?.color) {
            bottomButton.updateVisibility(currentData?.button, R.dimen.dimen_0)
            val tintColorData: ColorData? = if (currentData?.button?.suffixIcon != null) {
                currentData?.button?.suffixIcon?.color
            } else {
                currentData?.button?.prefixIcon?.color
            }
            val tintColor = (if (tintColorData != null) {
                ViewUtils.resolveColorOrNull(context, tintColorData)
            } else {
                null
            }) ?: (ViewUtils.resolveColorOrNull(context, currentData?.button?.color) ?: Color.WHITE)
            bottomButton.setCompoundDrawableTintList(
                ColorStateList.valueOf(
                    tintColor
                )
            )
        } else {
            bottomButton.text = ViewUtils.buildButtonSpannable(
                bottomButton.context,
                currentData?.button?.text,
                ViewUtils.resolveColorOrNull(
                    context,
                    currentData?.button?.color
                ) ?: context.resources.getColor(R.color.sushi_grey_700),
                currentData?.button?.suffixIcon?.trimmedCode,
                currentData?.button?.prefixIcon?.trimmedCode,
                ViewUtils.scaleTextSize(bottomButton, ViewUtils.sizeToDimenRes(currentData?.button?.size)),
                false,
                intArrayOf(
                    ViewUtils.resolveColorOrNull(
                        context,
                        currentData?.button?.suffixIcon?.color
                    ) ?: context.resources.getColor(R.color.sushi_grey_700)
                ),
                floatArrayOf(
                    ViewUtils.scaleTextSize(
                        bottomButton,
                        ViewUtils.sizeToDimenRes(currentData?.button?.size)
                    )
                )
            )
            bottomButton.setButtonColor(
                ViewUtils.resolveColorOrNull(
                    context,
                    currentData?.button?.color
                ) ?: context.resources.getColor(R.color.sushi_grey_700)
            )
            // The text size is set in raw pixels, using the same scaled size the spannable was
            // built with.
            bottomButton.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ViewUtils.scaleTextSize(bottomButton, ViewUtils.sizeToDimenRes(currentData?.button?.size))
            )
            bottomButton.visibility = VISIBLE
        }
    }

    /**
     * The container is cleared and its background reset on every bind. It stays hidden when
     * switchData is null or has no items.
     */
    private fun updateSwitchContainer() {
        switchContainer.removeAllViews()
        val switchData = currentData?.switchData
        if (switchData == null) {
            switchContainer.visibility = GONE
        } else {
            switchContainer.visibility = VISIBLE
            LibViewUtils.resetBackground(switchContainer)
            if (switchData.items.isNullOrEmpty()) {
                switchContainer.visibility = GONE
            } else {
                switchContainer.visibility = VISIBLE
                val bgColor = if (switchContainer.context != null) {
                    ViewUtils.resolveColorOrNull(
                        switchContainer.context,
                        switchData.bgColor
                    ) ?: resources.getColor(R.color.color_transparent)
                } else {
                    resources.getColor(R.color.color_transparent)
                }
                val strokeColor = if (switchContainer.context != null) {
                    ViewUtils.resolveColorOrNull(
                        switchContainer.context,
                        switchData.borderColor
                    ) ?: resources.getColor(R.color.sushi_grey_200)
                } else {
                    resources.getColor(R.color.sushi_grey_200)
                }
                val strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                val cr = looseSpacing
                // All eight radius values equal looseSpacing, so every corner gets the same
                // rounding. The stroke defaults to grey 200 and the fill defaults to transparent.
                ViewUtils.applyRoundedBackground(
                    switchContainer,
                    bgColor,
                    floatArrayOf(cr, cr, cr, cr, cr, cr, cr, cr),
                    strokeColor,
                    strokeWidth,
                    null,
                    null
                )
                LibViewUtils.applyShadow(
                    switchContainer,
                    R.color.sushi_grey_050,
                    looseSpacing,
                    null
                )
                // Each item becomes an icon view with mini padding on all sides. Selected items
                // use the selected colour and icon, with grey 900 as the colour fallback; all
                // others use the default colour and icon, with transparent as the fallback. Every
                // item after the first gets a dimen_5 start gap.
                switchData.items?.forEachIndexed { index, item ->
                    val switchItemView = ZIconFontTextView(switchContainer.context!!)
                    switchItemView.layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    )
                    switchItemView.gravity = Gravity.CENTER
                    ViewUtils.setPaddingRes(
                        switchItemView,
                        R.dimen.sushi_spacing_mini,
                        R.dimen.sushi_spacing_mini,
                        R.dimen.sushi_spacing_mini,
                        R.dimen.sushi_spacing_mini
                    )
                    if (item.isSelected == true) {
                        val selectedBgColor = if (switchContainer.context != null) {
                            ViewUtils.resolveColorOrNull(
                                switchContainer.context,
                                item.getColorConfig()?.selectedBgColor
                            ) ?: resources.getColor(R.color.sushi_grey_900)
                        } else {
                            resources.getColor(R.color.sushi_grey_900)
                        }
                        ViewUtils.bindIconData(switchItemView, item.getPrefixIconConfig()?.selectedPrefixIcon)
                        ViewUtils.applyCornerBackground(cr, selectedBgColor, switchItemView)
                    } else {
                        val defaultBgColor = if (switchContainer.context != null) {
                            ViewUtils.resolveColorOrNull(
                                switchContainer.context,
                                item.getColorConfig()?.defaultBgColor
                            ) ?: resources.getColor(R.color.color_transparent)
                        } else {
                            resources.getColor(R.color.color_transparent)
                        }
                        ViewUtils.bindIconData(switchItemView, item.getPrefixIconConfig()?.defaultPrefixIcon)
                        ViewUtils.applyCornerBackground(cr, defaultBgColor, switchItemView)
                    }
                    if (index != 0) {
                        ViewUtils.applyMargins(
                            switchItemView,
                            marginStartRes = R.dimen.dimen_5
                        )
                    }
                    // Unlike the tooltip, switch item impressions have no once-only flag, so they
                    // are tracked on every bind.
                    AtomicLibUtils.provider?.getTracker()?.track(item, null)
                    switchContainer.addView(switchItemView)

                    // The data id is read when the item is clicked, so the callback gets the id of
                    // whatever is bound at that moment.
                    ViewUtils2.setLazyTrackedClickListener(
                        switchItemView,
                        { item },
                        { interaction?.onV3ImageTextSnippetType34SwitchItemClicked(item, currentData?.id) }
                    )
                }
            }
        }
    }

    /**
     * Nothing in the checkbox section shows unless the checkbox text is non-empty. Animation is
     * allowed only when a listener exists and reports that the animation has not yet been shown;
     * with a null listener, the non-animated path is always taken. The flag passed on is simply
     * the stored checked state.
     */
    private fun updateCheckBoxSection() {
        val isShowPureVegAnimation = currentData?.checkBoxData?.isChecked ?: false
        if (!currentData?.checkBoxData?.text?.text.isNullOrEmpty()) {
            if (interaction != null && !interaction.haveShownPureVegFleetCheckboxAnimation()) {
                updateCheckBoxLottieVisibility(true, isShowPureVegAnimation)
                updateCheckBox(true, isShowPureVegAnimation)
            } else {
                updateCheckBoxLottieVisibility(false, isShowPureVegAnimation)
                updateCheckBox(false, isShowPureVegAnimation)
            }
        } else {
            checkboxTitle.visibility = GONE
            checkBox.visibility = GONE
            checkBoxLottie.visibility = GONE
        }
    }

    /**
     * jumpDrawablesToCurrentState skips the checkbox's own transition, so it appears already in
     * its final state when it replaces the Lottie view. Recording the flag on the listener makes
     * later binds take the non-animated path.
     */
    fun showCheckBoxAfterAnimation() {
        checkBox.jumpDrawablesToCurrentState()
        checkBox.visibility = VISIBLE
        checkBoxLottie.visibility = GONE
        interaction?.setShownPureVegFleetCheckboxAnimation(true)
    }

    /**
     * Starts loading the composition from the URL. On failure, the Lottie view is replaced by the
     * checkbox and its title, and the error is reported with its message, the current data and the
     * throwable.
     */
    private fun setLottieWithFailureListener(url: String?) {
        val compositionResult: LottieTask<LottieComposition> = LottieCompositionFactory.fromUrl(checkBoxLottie.context, url)
        var failureListener: LottieListener<Throwable>? = null
        failureListener = LottieListener<Throwable> {
            checkBoxLottie.visibility = GONE
            checkBox.visibility = VISIBLE
            checkboxTitle.visibility = VISIBLE
            interaction?.onErrorWhileLoadingPureVegFleetSnippetLottieData(it.message, currentData, it)
        }
        compositionResult.addListener { lottieComposition ->

        }
        compositionResult.addFailureListener(failureListener)
    }

    /**
     * Does nothing while an animation is already running. With animation data, the view is shown
     * at frame 0, loading begins and playback starts. Without it, the view is hidden and nothing
     * plays.
     */
    fun playCheckBoxLottie() {
        if (!checkBoxLottie.isAnimating) {
            val animationData = currentData?.checkBoxData?.animationData
            if (animationData != null) {
                checkBoxLottie.visibility = VISIBLE
                checkBoxLottie.setFrame(0)
                setLottieWithFailureListener(animationData.url)
            } else {
                checkBoxLottie.visibility = GONE
                return
            }
            checkBoxLottie.playAnimation()
        }
    }

    /**
     * When animation is allowed, the URL is non-empty and the box is checked, the Lottie view is
     * styled and every visibility is left unchanged. In every other case, the Lottie view is
     * hidden and the plain checkbox and its title are shown.
     */
    fun updateCheckBoxLottieVisibility(canAllowToShown: Boolean, isChecked: Boolean) {
        val checkBoxTitle = checkboxTitle
        val myCheckBox = checkBox

        if (canAllowToShown) {
            val url = currentData?.checkBoxData?.animationData?.url
            if (!url.isNullOrEmpty() && isChecked) {
                if (currentData?.checkBoxData != null) {
                    ViewUtils.applyLottieStyle(
                        checkBoxLottie,
                        ThemeUtils.getThemeColor(
                            R.attr.themeColor050,
                            context
                        ),
                        context.resources.getDimension(R.dimen.sushi_spacing_nano),
                        resources.getColor(R.color.sushi_grey_200),
                        context.resources.getDimension(R.dimen.sushi_spacing_pico).toInt(),
                        null
                    )
                } else {
                    myCheckBox.visibility = GONE
                    checkBoxTitle.visibility = GONE
                    checkBoxLottie.visibility = GONE
                }
                return
            }
        }
        checkBoxLottie.visibility = GONE
        myCheckBox.visibility = VISIBLE
        checkBoxTitle.visibility = VISIBLE
    }

    /**
     * Shows and binds the checkbox and title whenever checkBoxData exists, even when the Lottie
     * view is about to play over them. When the data is absent, all three views are hidden.
     */
    fun updateCheckBox(canAllowToShown: Boolean, isChecked: Boolean) {
        val checkBoxTitle = checkboxTitle
        val myCheckBox = checkBox
        val checkBoxLottie = checkBoxLottie
        val checkboxData = currentData?.checkBoxData
        var isTracked = false
        if (checkboxData != null) {
            myCheckBox.visibility = VISIBLE
            checkBoxTitle.visibility = VISIBLE

            ViewUtils.bindTextData(
                checkBoxTitle,
                ZTextData.create(12, currentData?.checkBoxData?.text, textColorRes = R.color.sushi_grey_600)
            )

            // The listener is cleared before the state is applied and attached afterwards.
            // Clearing the listener before re-adding it leaves exactly one instance of
            // checkBoxListener on the box.
            checkBox.setOnCheckedChangeListener(null)
            // No listener is attached at this point, so restoring the state from data neither
            // writes back to checkBoxData nor calls the checkbox callback.
            checkBox.setChecked(isChecked)
            checkBox.setOnCheckedChangeListener(checkBoxListener)
            // The animation plays only for a checked box when animation is allowed. The animator
            // listener from init then hides the Lottie view when playback ends or is cancelled.
            if (isChecked && canAllowToShown) {
                playCheckBoxLottie()
            }

            // Taps on the title and on the Lottie view do not toggle the box. They report the
            // stored state, which is false when checkBoxData is absent.
            checkboxTitle.setOnClickListener {
                interaction?.onV3ImageTextSnippetType34CheckboxChecked(currentData?.checkBoxData?.isChecked ?: false, currentData)
            }

            checkBoxLottie.setOnClickListener {
                interaction?.onV3ImageTextSnippetType34CheckboxChecked(currentData?.checkBoxData?.isChecked ?: false, currentData)
            }
            // The checkbox impression is tracked on every bind for which a tracker is available.
            val tracker = AtomicLibUtils.provider?.getTracker()
            if (tracker != null) {
                tracker.track(checkboxData, null)
                isTracked = true
            }
        }
        // The checkbox stays hidden when there is no data
        if (checkboxData == null) {
            checkBoxLottie.visibility = GONE
            myCheckBox.visibility = GONE
            checkBoxTitle.visibility = GONE
        }
    }

    /**
     * Storing isLoading on the data means a later setData restores the same loader state. The
     * tooltip loader is only touched while its button is visible, but the second right button is
     * always updated.
     */
    fun applyPayload(payload: LoadingStatePayload) {
        val isLoading = payload.shouldShowLoader
        currentData?.isLoading = isLoading
        if (toolTipButton.visibility == VISIBLE) {
            toolTipButton.setLoading(currentData?.isLoading == true)
        }
        updateRightButton(isLoading)
    }

    private fun updateTopView() {
        // The collapsed state is true if either the data or the config already says so. For
        // example, a null isCollapsed with a collapsed config gives true, and so does false on the
        // data with a collapsed config.
        if (currentData?.expandCollapseConfig != null) {
            currentData?.isCollapsed = currentData?.isCollapsed
                ?: false || (currentData?.expandCollapseConfig?.isCollapsed ?: false)

            topContainer.visibility = if (currentData?.expandCollapseConfig == null) {
                GONE
            } else {
                VISIBLE
            }
            topContainerTitle.setTextViewType(13)
            updateTopTitleText()
            ViewUtils.loadImageWithRadius(topContainerLeftImage, currentData?.expandCollapseConfig?.leftImage, R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_extra)
            ViewUtils.loadImage(topContainerLeftImage, currentData?.expandCollapseConfig?.leftImage, 1f)
            // The header's right icon uses a fixed icon code in grey 500. Its rotation and the
            // main container's visibility then follow isCollapsed: rotated 180 degrees and hidden
            // when collapsed, 0 degrees and shown otherwise.
            ViewUtils.bindIconTextData(
                topContainerRightIcon,
                IconTextData.create(IconData(code = "e824", color = ColorData("grey", "500")))
            )
            setInitialIconRotation(topContainerRightIcon)

            mainContainer.visibility = if (currentData?.isCollapsed == true) {
                GONE
            } else {
                VISIBLE
            }
        } else {
            // Without an expand/collapse config, the header is hidden and the main content is
            // always shown.
            mainContainer.visibility = VISIBLE
            topContainer.visibility = GONE
        }
    }

    /**
     * Picks the collapsed or the expanded title. When isCollapsed is null, neither branch runs and
     * the previous text stays.
     */
    fun updateTopTitleText() {
        if (currentData?.isCollapsed == true) {
            ViewUtils.bindTextData(
                topContainerTitle,
                ZTextData.create(13, currentData?.expandCollapseConfig?.collapsedStateTitle, textColorRes = R.color.sushi_grey_800)
            )
        } else if (currentData?.isCollapsed == false) {
            ViewUtils.bindTextData(
                topContainerTitle,
                ZTextData.create(13, currentData?.expandCollapseConfig?.expandStateTitle, textColorRes = R.color.sushi_grey_800)
            )
        }
    }

    private fun setInitialIconRotation(iconTextView: ZIconFontTextView) {
        iconTextView.rotation = if (currentData?.isCollapsed == true) {
            180f
        } else {
            0f
        }
    }

    /**
     * Rebinds the second right button's data and visibility on each call. The progress colour
     * falls back from the button colour to its background colour, and then to the primary button
     * background token.
     */
    fun updateRightButton(isLoading: Boolean) {
        ZButtonWithLoader.bindDataAndVisibility(rightButton2, currentData?.rightButton2)
        rightButton2.setProgressBartColor(
            (currentData?.rightButton2?.color ?: (currentData?.rightButton2?.bgColor ?: ColorData(bucket =
                BucketData(
                    ColorToken.COLOR_BUTTON_PRIMARY_BACKGROUND
                )
            ))))
        rightButton2.setLoading(isLoading)
    }

    companion object {
        const val UNSET_INT = 0
    }
}
