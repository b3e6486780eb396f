/*
 * Renders a tip-selection snippet: a header image and titles, a scrollable row of tip pills, a top
 * container with a background image or Lottie, and a bottom area with a save-tip checkbox and
 * reset button. setData drives the binding. It fills text and images, recolours the pills from the
 * data's states, and decides whether the bottom area appears directly or through a one-time
 * fade-in transition. Pill callbacks validate custom amounts against min/max limits, show and
 * shake error text, and report whether the save button should be enabled to the interaction. The
 * checkbox Lottie and the transition both end in showSaveTipCheckbox, which swaps the animation
 * for the real checkbox. snippetData is state shared across calls: setData replaces it, and later
 * callbacks read and write its flags.
 */
package com.zomato.ui.lib.organisms.snippets.tips.type3

import com.zomato.ui.lib.utils.setImageDimensions
import android.animation.Animator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.CheckedChangeHandler
import com.elsavo.app.hpuikit.organism.LottieResultHandler
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.TextIconSupportUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.OutlineType
import com.zomato.ui.atomiclib.utils.safeGet
import com.zomato.ui.atomiclib.utils.isNonZero
import com.zomato.ui.atomiclib.utils.isNumeric
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.TooltipHandler
import com.zomato.ui.lib.data.ztiptagview.ZTipInputTextData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextType34LottieFailureListener
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.SnippetClickListener as ToggleOnClickListener
import com.zomato.ui.lib.organisms.snippets.savings.type2.SnippetClickDispatcher
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.ImageTextClickListenerTitle
import com.zomato.ui.lib.organisms.snippets.tips.TipOptionViewHolder
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * Compound view bound through setData. The optional interaction receives every user event and also
 * stores whether the save-tip checkbox animation has already been shown. When interaction is null,
 * clicks, toggles and validation results are dropped.
 */
class TipsSnippetType3View @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: TipsSnippetType3Interaction? = null
) : ConstraintLayout(context, attributeSet, defStyle), DataBindable<TipsSnippetDataType3> {

    /**
     * The last bound data, read at click time by the listeners. This view also writes to it:
     * isCustomTipCurrentlySelected and hasShownBottomContainerAnimation.
     */
    var snippetData: TipsSnippetDataType3? = null
    /**
     * Horizontal constraint biases for the top container title and subtitle: 1 when the data skips
     * text wrapping, 0.7 otherwise.
     */
    private val defaultBias = 0.7f
    private val topContainerBias = 1f
    /**
     * Width-to-height ratio passed when loading the top container background image.
     */
    private val topImageAspectRatio = 4.4f
    /**
     * Kept as a field so updateCheckbox can detach it and reattach this same instance around a
     * programmatic isChecked change.
     */
    private val checkChangeListener: CompoundButton.OnCheckedChangeListener = CheckedChangeHandler(this, 12)
    /**
     * The two ends of the fade drawn by rightGradient over the pill row.
     */
    private val surfaceColor = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
    private val transparentColor = ThemeUtils.getColor(context, R.color.color_transparent)

    /**
     * All child views are resolved once in init from the inflated layout and are reused on every
     * bind.
     */
    val titleView: ZTextView
    val subtitleView: ZTextView
    val tipOptionsView: TipOptionViewHolder
    val checkboxTitleView: ZTextView
    val checkBox: ZCheckBox
    val checkboxLottie: ZLottieAnimationView

    /** The checkbox animation under the name its composition loader uses (LottieResultHandler 6). */
    val lottieAnimationView: ZLottieAnimationView
        get() = checkboxLottie
    val saveTipBox: ConstraintLayout
    val strokeView: View
    val space3: Space
    val errorText: ZTextView
    val topImage: ZRoundedImageView
    val bgImage: ZRoundedImageView
    val bgLottie: ZLottieAnimationView
    val topContainerTitle: ZTextView
    val topContainerSubtitle: ZTextView
    val rightGradient: View
    val space2: Space
    val titleIcon: ZIconFontTextView
    val resetButton: ZButton

    init {
        // The layout must be inflated into this view before any findViewById below. The view then
        // fills its parent's width and wraps its content height.
        View.inflate(context, R.layout.tip_snippet_type_3, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle1)
        tipOptionsView = findViewById(R.id.cart_tip_options_view)
        checkboxTitleView = findViewById(R.id.checkbox_title)
        checkBox = findViewById(R.id.checkbox)
        checkboxLottie = findViewById(R.id.checkbox_lottie)
        saveTipBox = findViewById(R.id.saveTipBox)
        strokeView = findViewById(R.id.strokeView)
        space3 = findViewById(R.id.space3)
        // Ending or cancelling the checkbox Lottie both reveal the real checkbox, so the animation
        // never stays in its place.
        checkboxLottie.addAnimatorListener(object :
            Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                showSaveTipCheckbox()
            }

            override fun onAnimationCancel(animation: Animator) {
                showSaveTipCheckbox()
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        errorText = findViewById(R.id.error_text)
        topImage = findViewById(R.id.top_image)
        bgImage = findViewById(R.id.bg_image)
        bgLottie = findViewById(R.id.bg_lottie)
        topContainerTitle = findViewById(R.id.top_container_title)
        topContainerSubtitle = findViewById(R.id.top_container_subtitle1)
        rightGradient = findViewById(R.id.right_gradient)
        space2 = findViewById(R.id.space2)
        titleIcon = findViewById(R.id.title_icon)
        resetButton = findViewById(R.id.reset_button)

        // Default pill colours. setData overwrites them only when the data's states supply
        // non-null colours.
        tipOptionsView.run {
            selectedBgColor = ColorData("theme", "050")
            selectedBgBorderColour = ColorData("theme", "400")
            defaultBgColor = ColorData(
                "white",
                "500",
                bucketData = BucketData(
                    ColorToken.COLOR_SURFACE_PRIMARY
                )
            )
            defaultBorderColor = ColorData("grey", "200")
        }

        // Clicks are debounced by REVIEW_EDIT_TOOLTIP_DURATION (300 ms). The tooltip is read from
        // the current snippetData at click time, so nothing happens unless rightIconData's click
        // action is a TooltipActionData.
        titleIcon.setOnClickListener(object : DebouncedOnClickListener(REVIEW_EDIT_TOOLTIP_DURATION) {
            override fun onDebouncedClick(v: View) {
                v?.let {
                    val tooltipAction =
                        (snippetData?.topContainerData?.rightIconData?.clickAction?.actionData as? TooltipActionData)
                    tooltipAction?.let { tip ->
                        interaction?.showTooltip(tip, v.id, v)
                    }
                }
            }
        })

        // The data is supplied through a lambda, so the reset button's current data is read when
        // the button is clicked, not when this listener is set.
        ViewUtils2.setClickListenerWithData(
            resetButton,
            { snippetData?.resetButton },
            SnippetClickDispatcher(this, 16)
        )
    }

    /**
     * Rebinds every section. It assumes it may be called repeatedly on a recycled view, so each
     * branch sets visibility both ways.
     */
    override fun setData(data: TipsSnippetDataType3?) {
        snippetData = data
        // Null data clears snippetData but leaves every view showing its previous content.
        if (data == null) return

        errorText.visibility = GONE
        // Reset on each bind. The pill loop below sets it back to true only for an enlarged pill
        // with a positive amount.
        snippetData?.isCustomTipCurrentlySelected = false

        // Top Image
        topImage.setImageDimensions(data.topImageData, R.dimen.dimen_12, R.dimen.dimen_12)
        ViewUtils2.setImageData(topImage, data.topImageData, null)

        ViewUtils2.setTextData(
            titleView,
            ZTextData.create(24, data.titleData, textColorAttr = R.attr.color_text_default)
        )
        ViewUtils2.setTextData(
            subtitleView,
            ZTextData.create(12, data.subtitleData, textColorRes = R.color.sushi_grey_600)
        )

        // save tip checkbox
        val text = snippetData?.checkboxTitle ?: snippetData?.tipCheckBoxData?.title
        // With no checkbox data, the box is treated as checked.
        val isChecked = snippetData?.tipCheckBoxData?.isChecked ?: true

        // Without a checkbox title, the checkbox, its label and its Lottie are hidden, but the
        // reset button and bottom box are still set up.
        if (text?.text.isNullOrEmpty()) {
            checkboxTitleView.visibility = GONE
            checkBox.visibility = GONE
            checkboxLottie.visibility = GONE
            resetButton.setButtonData(snippetData?.resetButton, R.dimen.dimen_0)
            updateBackgroundAndSeparator()
        } else {
            val bottomContainer = snippetData?.bottomContainer
            // The fade-in runs only while hasShownBottomContainerAnimation is exactly false, and
            // updateCheckbox sets it to true. A later bind therefore takes the plain path unless
            // onPillEnlarged resets the flag. The work is posted to the UI queue so that it runs
            // after this bind returns.
            if (bottomContainer?.animationData != null && snippetData != null && snippetData?.hasShownBottomContainerAnimation == false) {
                post {
                    runFadeInTransition(isChecked, text)
                }
            } else {
                // Passing false always takes the no-animation branch: the Lottie is hidden and the
                // checkbox is shown at once.
                updateSaveTipAnimation(false, isChecked)
                updateCheckbox(isChecked,text)
                updateBackgroundAndSeparator()
            }
        }

        // Tip Options
        val activeState = snippetData?.states?.let { safeGet(0, it) }?.selected
        val inactiveState = snippetData?.states?.let { safeGet(1, it) }?.unselected

        tipOptionsView.defaultBgColor = inactiveState?.bgColor ?: tipOptionsView.defaultBgColor
        tipOptionsView.defaultBorderColor = inactiveState?.borderColor ?: tipOptionsView.defaultBorderColor
        tipOptionsView.selectedBgColor = activeState?.bgColor ?: tipOptionsView.selectedBgColor
        tipOptionsView.selectedBgBorderColour = activeState?.borderColor ?: tipOptionsView.selectedBgBorderColour
        val options = snippetData?.pillButtons
        if (options != null) {
            tipOptionsView.visibility = VISIBLE
            rightGradient.visibility = VISIBLE
            // Each pill receives the snippet's currency and id before rendering.
            options.forEach {
                it.currency = snippetData?.currency
                it.snippetId = snippetData?.identificationData?.id
                // An enlarged pill with a positive amount is the custom tip. Its text becomes the
                // integer part, for example 45.7 becomes "45". setCustomAmount then parses that
                // text back, so amount becomes 45.0. A zero or negative amount leaves the pill
                // untouched.
                if (it.isEnlarged == true && it.amount != null) {
                    if (it.amount!! > 0) {
                        val amountString = it.amount?.toInt()?.toString() ?: ""
                        it.text = amountString
                        snippetData?.isCustomTipCurrentlySelected = true
                        setCustomAmount(it)
                    }
                }
            }
            // disableDeselect defaults to true when the data leaves it null.
            TipOptionViewHolder.renderPills(
                tipOptionsView,
                options,
                snippetData?.disableDeselect ?: true
            )
            // RIGHT_LEFT places surfaceColor at the right edge and fades to transparent toward the
            // left, over the end of the pill row.
            rightGradient.background =
                GradientDrawable(
                    GradientDrawable.Orientation.RIGHT_LEFT,
                    intArrayOf(
                        surfaceColor,
                        transparentColor
                    )
                )
        } else {
            tipOptionsView.visibility = GONE
            rightGradient.visibility = GONE
        }

        // The listener is replaced on every bind. Its callbacks read snippetData at event time,
        // not the data argument.
        setTipOptionViewListener(data)

        // Top Container
        val topContainer = snippetData?.topContainerData
        val titleTextView = topContainerTitle
        val subtitleTextView = topContainerSubtitle

        // Bias of the top container texts
        if (topContainer?.shouldSkipTextWrap == true) {
            (titleTextView.layoutParams as? LayoutParams)?.let {
                it.horizontalBias = topContainerBias
            }
            (subtitleTextView.layoutParams as? LayoutParams)?.let {
                it.horizontalBias = topContainerBias
            }
        } else {
            (titleTextView.layoutParams as? LayoutParams)?.let {
                it.horizontalBias = defaultBias
            }
            (subtitleTextView.layoutParams as? LayoutParams)?.let {
                it.horizontalBias = defaultBias
            }
        }

        // Builds the title as a spanned string with optional icons on either side. With no
        // titleData, the title is hidden.
        topContainer?.titleData?.let {
            topContainerTitle.visibility = VISIBLE
            val titleText: String? = it.text
            val titleColor =
                ViewUtils2.resolveColorData(context, it.color)
                    ?: ContextCompat.getColor(context, R.color.sushi_black)

            val iconCodeStart = it.iconStart?.code
            val iconCodeEnd = it.iconEnd?.code
            val fontList = ArrayList<String>()
            val titleWithIcons = StringBuilder()
            // The iconEnd code is placed before the text and iconStart after it. fontList is
            // filled in the same left-to-right order as the "$" markers are written. For iconEnd
            // "a", text "Tip" and iconStart "b", the result is "$  Tip  $" with the list [a, b].
            if (!iconCodeEnd.isNullOrEmpty()) {
                titleWithIcons.append("$  ")
                fontList.add(iconCodeEnd)
            }
            titleWithIcons.append(titleText)
            if (!iconCodeStart.isNullOrEmpty()) {
                titleWithIcons.append("  $")
                fontList.add(iconCodeStart)
            }
            // The icon spans use the sushi_textsize_300 dimension and titleColor, which falls back
            // to black.
            topContainerTitle.text = TextIconSupportUtils.applyIconSpans(
                topContainerTitle.context,
                titleWithIcons,
                fontList.toTypedArray(),
                null,
                null,
                ViewUtils2.getDimenFloat(R.dimen.sushi_textsize_300, topContainerTitle.context),
                titleColor,
                false
            )
            // The click listener goes on the whole snippet view, with the title data supplied by
            // TipsTitleTextProvider.
            ViewUtils2.setClickListenerWithData(this, TipsTitleTextProvider(it), ImageTextClickListenerTitle(this, 11))
            // The text view type comes from the font data, or 45 when there is none.
            topContainerTitle.setTextViewType(it.font?.let { font -> ViewUtils2.buildTextSize(font) }
                ?: 45)
            (ViewUtils2.resolveColorData(
                context,
                it.color
            ) ?: ContextCompat.getColor(
                context,
                R.color.sushi_grey_900
            )
                    ).also { tpColor ->
                topContainerTitle.setTextColor(tpColor)
            }
            // At most three lines unless the data says otherwise.
            topContainerTitle.maxLines = it.maxLines ?: 3
        } ?: kotlin.run {
            topContainerTitle.visibility = GONE
        }

        ViewUtils2.setIconData(titleIcon, topContainer?.rightIconData)
        // Sub Title
        ViewUtils2.setTextData(
            topContainerSubtitle,
            ZTextData.create(22, topContainer?.subtitle1Data, textColorRes = R.color.sushi_grey_600)
        )

        //Top Image
        val topImageData = snippetData?.topContainerData?.imageData
        val image = bgImage
        val lottie = bgLottie
        // Without imageData, both the image and the Lottie are hidden. Otherwise each one is shown
        // only if its own URL is non-empty, so both can appear together.
        if (topImageData == null) {
            lottie.visibility = GONE
            image.visibility = View.GONE
        } else {
            if(!snippetData?.topContainerData?.imageData?.animation?.url.isNullOrEmpty()) {
                lottie.visibility = VISIBLE
                // The Lottie loads from the URL and starts playing right away; only the checkbox
                // animation waits for a transition.
                lottie.setAnimationFromUrl(snippetData?.topContainerData?.imageData?.animation?.url)
                lottie.playAnimation()
            } else {
                lottie.visibility = View.GONE
            }

            if (!snippetData?.topContainerData?.imageData?.url.isNullOrEmpty()) {
                image.visibility = View.VISIBLE
                ViewUtils2.setImageData(image, snippetData?.topContainerData?.imageData, topImageAspectRatio)
            } else {
                image.visibility = View.GONE
            }

            // Both layers are clipped to the same top-rounded outline. The radius defaults to 0,
            // which gives square corners.
            val topRadius = snippetData?.topRadius ?: 0f
            image.setClipToOutline(true)
            lottie.setClipToOutline(true)
            ViewUtils2.applyRoundedOutline(image, topRadius, OutlineType.TOP, 0)
            ViewUtils2.applyRoundedOutline(lottie, topRadius, OutlineType.TOP, 0)
        }

        // The bottom area is hidden only when both the checkbox title and the reset button text
        // are empty.
        val showBottom = snippetData?.let {
            !((it.checkboxTitle ?: it.tipCheckBoxData?.title)?.text.isNullOrEmpty() && it.resetButton?.text.isNullOrEmpty())
        } ?: true

        if (!showBottom) {
            // INVISIBLE keeps the checkbox's space in the layout while the rest of the bottom area
            // is removed. The interaction is told that the animation was not shown.
            checkBox.visibility = View.INVISIBLE
            checkboxLottie.visibility = View.GONE
            saveTipBox.visibility = View.GONE
            interaction?.setShownSaveTipCheckboxAnimation(false)
        }
    }

    /**
     * Empty or null text hides the error and its spacer. Otherwise it shows the spacer and sets
     * the text in red.
     */
    private fun setErrorText(text: TextData2?) {
        if (text?.text.isNullOrEmpty()) {
            errorText.visibility = GONE
            space2.visibility = GONE
        } else {
            space2.visibility = VISIBLE

            ViewUtils2.setTextData(
                errorText,
                ZTextData.create(11, text, textColorRes = R.color.sushi_red_500)
            )
        }
    }

    /**
     * Loads the checkbox Lottie composition from a URL. LottieResultHandler receives a successful
     * result and the failure listener receives a failed one; both are attached to the same task.
     */
    private fun setLottieWithFailureListener(url: String?) {
        val lottieComposition: LottieTask<LottieComposition> =
            LottieCompositionFactory.fromUrl(checkboxLottie.context, url)

        // the failure listener is held in a ref so that it can refer to itself
        val failureListenerRef = Ref.ObjectRef<LottieListener<Throwable>?>()
        failureListenerRef.element =
            V3ImageTextType34LottieFailureListener(
                this,
                failureListenerRef,
                lottieComposition,
                1
            )

        lottieComposition.addListener(
            LottieResultHandler(
                this,
                6
            )
        )
        // The failure listener is registered from the ref filled above, so it is the same instance
        // that it was given a reference to.
        lottieComposition.addFailureListener(failureListenerRef.element)
    }


    /**
     * Translates pill events into interaction calls. Selecting and deselecting both re-run amount
     * validation.
     */
    private fun setTipOptionViewListener(data: TipsSnippetDataType3?) {
        tipOptionsView.listener = object : TipOptionViewHolder.TipOptionListener {
            override fun onCustomViewToggled(view: View, isShowing: Boolean) {
                interaction?.onTipsSnippetType3ToggleKeyboard(isShowing, view, snippetData)
            }

            override fun onPillToggled(viewData: ZTipPillViewData, isShowing: Boolean) {
                interaction?.onCustomCardEditTextFocusChanged(isShowing, viewData, snippetData)
            }

            override fun onPillTapped(viewData: ZTipPillViewData?) {}

            override fun onPillSelected(viewData: ZTipPillViewData) {
                validateCustomAmount(viewData, false)
            }

            override fun onPillDeselected(viewData: ZTipPillViewData) {
                validateCustomAmount(viewData, true)
            }

            override fun onPillStateChanged(viewData: ZTipPillViewData, isEditing: Boolean) {
                interaction?.onCustomCardTipAmountFocusChanged(isEditing, viewData, snippetData)
            }

            // Collapsing a pill clears hasShownBottomContainerAnimation, so the next bind with
            // animation data can run the fade-in again. The callback chosen depends on
            // viewData.isEnlarged, not on the isEnlarged argument.
            override fun onPillEnlarged(viewData: ZTipPillViewData, isEnlarged: Boolean) {
                if (!isEnlarged) {
                    snippetData?.hasShownBottomContainerAnimation = false
                }
                if (viewData?.isEnlarged == true) {
                    interaction?.onTipsSnippetType3CustomCardTipClicked(viewData, isEnlarged)
                } else {
                    interaction?.onTipsSnippetType3TipClicked(viewData, isEnlarged)
                }

            }
        }
    }

    /**
     * This is the end state of the save-tip animation. jumpDrawablesToCurrentState shows the box
     * already in its checked state without animating the drawable, and the interaction records
     * that the animation was shown.
     */
    fun showSaveTipCheckbox() {
        checkBox.jumpDrawablesToCurrentState()
        checkBox.visibility = VISIBLE

        checkboxLottie.visibility = GONE
        interaction?.setShownSaveTipCheckboxAnimation(true)
    }

    /**
     * Binds the checkbox label and state. The listener is detached while isChecked is set, so
     * binding does not fire checkChangeListener. A tap on the label toggles the box, and that does
     * fire it.
     */
    fun updateCheckbox(isChecked: Boolean, text: TextData2?) {
        checkboxTitleView.visibility = VISIBLE
        ViewUtils2.setTextData(
            checkboxTitleView,
            ZTextData.create(12, text, textColorRes = R.color.sushi_grey_600)
        )
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = isChecked
        checkBox.setOnCheckedChangeListener(checkChangeListener)
        checkboxTitleView.setOnClickListener {
            checkBox.isChecked = !checkBox.isChecked
        }

        checkboxLottie.setOnClickListener(
            ToggleOnClickListener(
                this,
                23
            )
        )
        resetButton.setButtonData(snippetData?.resetButton, R.dimen.dimen_0)

        // Marks the bottom container as shown, so later binds skip the fade-in.
        snippetData?.hasShownBottomContainerAnimation = true

    }

    /**
     * Shows the Lottie in place of the checkbox only when all of these hold: animation was
     * requested, an animation URL exists, the interaction exists and says the animation has not
     * been shown yet, and the box is checked. Playback is not started here; the transition
     * listener starts it.
     */
    fun updateSaveTipAnimation(shouldRunAnimation: Boolean, isChecked: Boolean) {
        val checkBox: ZCheckBox = checkBox
        val lottie: ZLottieAnimationView = checkboxLottie
        if (shouldRunAnimation && snippetData?.tipCheckBoxData?.animationData?.url != null
            && interaction != null && !interaction!!.haveShownSaveTipCheckboxAnimation() && isChecked
        ) {
            // INVISIBLE, not GONE, keeps the checkbox's size in the layout while the Lottie covers
            // its place.
            checkBox.visibility = INVISIBLE
            ViewUtils2.setRoundedRectBackground(
                lottie,
                ThemeUtils.getColorFromAttr(R.attr.themeColor050, context),
                context.resources.getDimension(R.dimen.sushi_spacing_nano),
                resources.getColor(R.color.sushi_grey_200),
                context.resources.getDimension(R.dimen.sushi_spacing_pico).toInt()
            )
            lottie.visibility = VISIBLE
            // Rewinds to the first frame before the composition is reloaded.
            lottie.setFrame(0)
            setLottieWithFailureListener(snippetData?.tipCheckBoxData?.animationData?.url)
        } else {
            lottie.visibility = GONE
            checkBox.visibility = VISIBLE
        }
    }

    /**
     * Styles the bottom box: corner radius (default 0), an optional separator, and a background
     * colour.
     */
    fun updateBackgroundAndSeparator() {
        val saveTipBox: ConstraintLayout = saveTipBox
        snippetData?.bottomRadius?.let {
            ViewUtils2.setRoundedCorners(saveTipBox, it.toFloat())
        } ?: ViewUtils2.setRoundedCorners(saveTipBox, 0f)
        saveTipBox.visibility = VISIBLE
        val strokeView: View = strokeView
        val space3: Space = space3

        var separatorColor: Int? = null
        separatorColor = snippetData?.let {
            with(it.bottomSeparator) {
                this?.colorData?.let { color ->
                    ViewUtils2.resolveColorData(context, color)
                }
            }
        }

        // The separator line and its spacer are shown only when the separator colour resolves.
        if (separatorColor == null) {
            strokeView.visibility = GONE
            space3.visibility = GONE
        } else {
            strokeView.visibility = VISIBLE
            strokeView.setBackgroundColor(separatorColor!!)
            space3.visibility = VISIBLE
        }

        val colorData = snippetData?.bottomContainer?.bgColor
        val bgColor = ViewUtils2.resolveColorData(context, colorData)

        if (bgColor != null) {
            saveTipBox.setBackgroundColor(bgColor)
        } else {
            // An unresolved colour clears the background instead of leaving the previous colour in
            // place.
            saveTipBox.background = null
        }
    }

    /**
     * Limits are resolved in this order: the limit data's amount, then the plain limit, then 1 for
     * the minimum and Int.MAX_VALUE for the maximum. For example, with min 10 and max 500, "5"
     * disables saving and shows the minimum error, "50" enables saving with no error, and "abc"
     * disables saving with no error.
     */
    private fun validateCustomAmount(viewData: ZTipPillViewData?, isDeselecting: Boolean) {
        val inputData: ZTipInputTextData? = viewData?.textfield
        val amount = viewData?.text
        // Pills without a text field or text are not validated at all.
        if (amount == null || inputData == null) return

        val minAmount: Int =
            inputData.minTipLimitData?.amount ?: inputData.minTipLimit ?: MIN_TIP_AMOUNT
        val maxAmount: Int =
            inputData.maxTipLimitData?.amount ?: inputData.maxTipLimit ?: Int.MAX_VALUE

        if (amount.isEmpty()) {
            interaction?.saveButtonState(false, viewData, snippetData?.isCustomTipCurrentlySelected ?:  false, isDeselecting)
            setErrorText(null)
        } else if (amount.isNumeric() && amount.toDouble().isNonZero()) {
            val amountValue = amount.toDouble()
            val shouldEnableButton = amountValue >= minAmount && amountValue <= maxAmount
            interaction?.saveButtonState(shouldEnableButton, viewData, snippetData?.isCustomTipCurrentlySelected ?: false, isDeselecting)
            // Any previous error is cleared first, so an amount back within range removes the
            // message.
            setErrorText(null)
            when {
                // An error is shown only if some error text exists. The limit-specific text wins
                // over the generic one. The message is shaken two times, 10 px horizontally.
                amountValue < minAmount && (!inputData.minTipLimitData?.errorText?.text.isNullOrEmpty() || !inputData.errorText?.text.isNullOrEmpty()) -> {
                    val errorData = inputData.minTipLimitData?.errorText ?: inputData.errorText
                    setErrorText(errorData)
                    AnimatorUtil.shake(SHAKE_TRAVEL_X, SHAKE_COUNT, errorText).start()
                }
                amountValue > maxAmount && (!inputData.maxTipLimitData?.errorText?.text.isNullOrEmpty() || !inputData.errorText?.text.isNullOrEmpty()) -> {
                    val errorData = inputData.maxTipLimitData?.errorText ?: inputData.errorText
                    setErrorText(errorData)
                    AnimatorUtil.shake(SHAKE_TRAVEL_X, SHAKE_COUNT, errorText).start()
                }
                else -> setErrorText(null)
            }
        } else {
            // Non-numeric text, or a value for which isNonZero is false, disables saving without
            // showing an error.
            setErrorText(null)
            interaction?.saveButtonState(false, viewData, snippetData?.isCustomTipCurrentlySelected ?: false, isDeselecting)
        }
    }

    /**
     * Gives the custom pill its suffix icon, then parses its text into amount. Empty or
     * non-numeric text sets amount to null.
     */
    private fun setCustomAmount(customViewData: ZTipPillViewData) {
        customViewData.suffixIconData = IconData(fontCodeEnd, null, null, ColorData("grey", "900"))
        val amount = customViewData.text
        if (amount != null && amount.isNotEmpty() && amount.isNumeric()) {
            customViewData.amount = amount.toDouble()
        } else {
            customViewData.amount = null
        }
    }

    /**
     * Animation runs only here, through updateSaveTipAnimation(true). The duration comes from the
     * container animation config, or 1000 ms by default. Fade and ChangeBounds run together.
     */
    fun runFadeInTransition(isChecked: Boolean, text: TextData2?) {
        val duration: Long =
            snippetData?.bottomContainer?.animationData?.containerAnimationConfig?.duration?.toLong()
                ?: DEFAULT_DURATION
        val transition = TransitionSet().apply {
            addTransition(Fade())
            addTransition(ChangeBounds())
            setOrdering(TransitionSet.ORDERING_TOGETHER)
            setInterpolator(FastOutSlowInInterpolator())
            setDuration(duration)
            addListener(fadeInTransitionListener)
        }

        updateSaveTipAnimation(true, isChecked)
        updateCheckbox(isChecked,text)
        updateBackgroundAndSeparator()

        // Without a ViewGroup parent no transition can run, so the final checkbox state is shown
        // directly instead of leaving the Lottie in place.
        val viewGroupParent = parent as? ViewGroup
        if (viewGroupParent != null) {
            TransitionManager.beginDelayedTransition(viewGroupParent, transition)
        } else {
            showSaveTipCheckbox()
        }
    }

    /**
     * Each access builds a new listener object.
     */
    private val fadeInTransitionListener
        get() = object : Transition.TransitionListener {
            override fun onTransitionCancel(transition: Transition) {}

            override fun onTransitionPause(transition: Transition) {}

            override fun onTransitionResume(transition: Transition) {}

            // plays the checkbox animation unless it is already running
            override fun onTransitionStart(transition: Transition) {
                if (!checkboxLottie.isAnimating) {
                    checkboxLottie.playAnimation()
                }
            }

            // The transition's end reveals the checkbox even if the Lottie is still playing. The
            // Lottie's own end or cancel then calls showSaveTipCheckbox again.
            override fun onTransitionEnd(transition: Transition) {
                showSaveTipCheckbox()
            }
        }

    /**
     * Callbacks to the host. haveShownSaveTipCheckboxAnimation and
     * setShownSaveTipCheckboxAnimation together hold the once-only animation state, outside this
     * view.
     */
    interface TipsSnippetType3Interaction : TooltipHandler {
        fun haveShownSaveTipCheckboxAnimation(): Boolean

        fun onCustomCardEditTextFocusChanged(hasFocus: Boolean, pillData: ZTipPillViewData?, snippetData: TipsSnippetDataType3?)

        fun onCustomCardTipAmountFocusChanged(hasFocus: Boolean, pillData: ZTipPillViewData?, snippetData: TipsSnippetDataType3?)

        fun onResetTipButtonClicked(snippetData: TipsSnippetDataType3?)

        fun onTipsSnippetType3CheckBoxClick(isChecked: Boolean, actionItemData: ActionItemData?, snippetData: TipsSnippetDataType3?)

        fun onTipsSnippetType3CustomCardAmountEntered(pillData: ZTipPillViewData?, actionItemData: ActionItemData?)

        fun onTipsSnippetType3CustomCardTipClicked(pillData: ZTipPillViewData?, isSelected: Boolean)

        fun onTipsSnippetType3SuffixIconClicked(actionItemData: ActionItemData?)

        fun onTipsSnippetType3TipClicked(pillData: ZTipPillViewData?, isSelected: Boolean)

        fun onTipsSnippetType3ToggleKeyboard(show: Boolean, view: View, snippetData: TipsSnippetDataType3?)

        fun saveButtonState(isEnabled: Boolean, pillData: ZTipPillViewData?, isCustomTipSelected: Boolean, isDeselecting: Boolean)

        fun setShownSaveTipCheckboxAnimation(shown: Boolean)
    }

    /**
     * The shake constants control the error message animation, MIN_TIP_AMOUNT is the fallback
     * lower limit, and DEFAULT_DURATION is the fallback transition length in milliseconds.
     */
    companion object {
        private const val fontCodeEnd = "e98f"
        private const val SHAKE_TRAVEL_X = 10f
        private const val SHAKE_COUNT = 2
        const val DEFAULT_INDEX = 0
        private const val MIN_TIP_AMOUNT = 1
        private val DEFAULT_DURATION = 1000L
        const val REVIEW_EDIT_TOOLTIP_DURATION = 300L
    }

}
