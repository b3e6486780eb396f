/*
 * A compound snippet view that binds TextSnippetType15Data into a title, two subtitles, a right
 * title, left and right images, three buttons and an optional tooltip strip. When the data carries
 * title-button text and a click action, that text can also be embedded in the title itself with a
 * dashed underline. setData stores the model in currentData, and every click handler reads
 * currentData when the click happens rather than capturing values. So listeners attached once in
 * init stay correct across rebinds. Clicks go to the optional TextSnippetType15Interaction, and
 * each handler does nothing when the interaction is null or its action is missing.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type15

import android.content.Context
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.screens.valueselection.dimensionOffsetFor
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.markdown.MarkdownParser
import com.zomato.ui.atomiclib.utils.DashedUnderlineConfig
import com.zomato.ui.atomiclib.utils.DashedUnderlineSpan
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpIntToPixels
import com.zomato.ui.atomiclib.utils.ViewUtils2.getAccentColor
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getTextSizePx
import com.zomato.ui.atomiclib.utils.ViewUtils2.buildTextSize
import com.zomato.ui.atomiclib.utils.ViewUtils2.getSizedTypeface
import com.zomato.ui.atomiclib.utils.getUnderlineWidth
import com.zomato.ui.atomiclib.utils.loadImageOrHide
import com.zomato.ui.atomiclib.utils.rv.data.LoadingStatePayload
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setLazyTrackedClickListener
import com.zomato.ui.atomiclib.utils.setMarginDimens
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.ToolTipBackgroundView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34BottomToolTipData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.DispatchRunnable
import com.zomato.ui.lib.utils.resizeImageToData

/**
 * The trailing defaults generate overloads that include the (Context, AttributeSet) form used by
 * XML inflation; those instances have a null interaction, so every click is ignored.
 */
class TextSnippetType15 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: TextSnippetType15Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<TextSnippetType15Data> {

    /**
     * Each view reference is resolved once in init from the inflated layout; secondSubtitle is the
     * view with id subtitle3.
     */
    private val rightButton: ZButton
    private val bottomButton: ZButton
    private val rightImage: ZRoundedImageView
    private val rightTitle: ZTextView
    private val subtitle: ZTextView
    private val secondSubtitle: ZTextView
    private val title: ZTextView
    private val titleButton: ZButton

    /** The title button, whose laid-out lines the posted underline pass (DispatchRunnable case 3) dashes. */
    val button: ZButton
        get() = titleButton
    private val titleSeparator: ZTextView
    private val leftImage: ZRoundedImageView
    private val titleContainer: LinearLayout
    private val toolTipBackground: ToolTipBackgroundView
    private val tooltipTitle: ZTextView
    private val tooltipImage: ZRoundedImageView
    private val tooltipButton: ZButtonWithLoader
    private val rootLayout: ConstraintLayout
    /**
     * Replaced on every setData call, including with null, which turns every click handler into a
     * no-op until the next non-null bind.
     */
    var currentData: TextSnippetType15Data? = null

    /**
     * Kept as one instance so setData can attach it or clear it without allocating a new listener
     * per bind.
     */
    private val titleButtonListener = View.OnClickListener {
        onTitleButtonClicked()
    }

    init {
        // The layout is attached to this view, so every findViewById below searches its children.
        LayoutInflater.from(context).inflate(R.layout.layout_text_snippet_type_15, this, true)

        rightButton = findViewById(R.id.right_button)
        bottomButton = findViewById(R.id.bottom_button)
        rightImage = findViewById(R.id.right_image)
        rightTitle = findViewById(R.id.right_title)
        subtitle = findViewById(R.id.subtitle)
        secondSubtitle = findViewById(R.id.subtitle3)
        title = findViewById(R.id.title)
        titleButton = findViewById(R.id.title_button)
        titleSeparator = findViewById(R.id.title_separator)
        leftImage = findViewById(R.id.left_image)
        titleContainer = findViewById(R.id.title_container)
        toolTipBackground = findViewById(R.id.tool_tip_container)
        tooltipTitle = findViewById(R.id.tooltip_title)
        tooltipImage = findViewById(R.id.tooltip_image)
        tooltipButton = findViewById(R.id.tooltip_button)
        rootLayout = findViewById(R.id.root_layout)

        setOnClickListener(this@TextSnippetType15::onClick)
        // The return@ label leaves only the lambda, so a button without a click action sends no
        // callback; the button text falls back to an empty string.
        tooltipButton.setLazyTrackedClickListener(
            trackingData = { currentData?.bottomToolTipData?.rightButtonData },
            clickListener = {
                val buttonData = currentData?.bottomToolTipData?.rightButtonData
                interaction?.onTextSnippetType15TooltipButtonClicked(
                    actionData = buttonData?.clickAction ?: return@setLazyTrackedClickListener,
                    rightButtonText = buttonData?.text.orEmpty()
                )
            }
        )

        title.compoundDrawablePadding =
            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        // A tap anywhere on the tooltip background sends the same callback and arguments as the
        // tooltip button.
        toolTipBackground.setOnClickListener(this@TextSnippetType15::toolTipClick)

        tooltipButton.setProgressBartColor(
            ColorData("theme", "500")
        )

        // The lookup is null-safe because ZButtonWithLoader's internal progressBar child is not
        // guaranteed here; when found, it is shrunk to dimen_16 in both directions.
        tooltipButton.findViewById<ProgressBar?>(R.id.progressBar)?.apply {
            layoutParams?.width = resources.getDimensionPixelOffset(R.dimen.dimen_16)
            layoutParams?.height = resources.getDimensionPixelOffset(R.dimen.dimen_16)
        }

        // The action is read at click time, so a rebind changes what a later tap sends without
        // reattaching the listener.
        bottomButton.setLazyTrackedClickListener(
            trackingData = { currentData?.bottomButtonData },
            clickListener = {
                interaction?.onTextSnippetType15BottomButtonClicked(
                    actionData = currentData?.bottomButtonData?.clickAction
                        ?: return@setLazyTrackedClickListener
                )
            }
        )
    }

    /**
     * Returns before calling the interaction when the current title button has no click action.
     */
    private fun onTitleButtonClicked() {
        interaction?.onTextSnippetType15TitleButtonClicked(
            actionData = currentData?.titleButtonData?.clickAction ?: return
        )
    }

    /**
     * Used as the right button's click listener; it forwards the whole currentData rather than
     * only its action.
     */
    private fun bindRightButtonData(v: View?) {
        interaction?.onTextSnippetType15RightButtonClicked(
            data = currentData ?: return
        )
    }

    private fun toolTipClick(v: View?) {
        val buttonData = currentData?.bottomToolTipData?.rightButtonData
        interaction?.onTextSnippetType15TooltipButtonClicked(
            actionData = buttonData?.clickAction ?: return,
            rightButtonText = buttonData?.text.orEmpty()
        )
    }

    private fun onClick(v: View?) {
        interaction?.onTextSnippetType15Clicked(
            data = currentData ?: return
        )
    }

    /**
     * The isTracked flag lives on the tooltip data object, so rebinding the same object does not
     * fire a second impression, while a new object fires again. The flag is set before tracking,
     * so a failed tracking call is not repeated.
     */
    private fun bindTooltipTrackingData() {
        if (currentData?.bottomToolTipData?.isTracked == true) {
            return
        }
        currentData?.bottomToolTipData?.isTracked = true
        AtomicLibUtils.trackingProvider?.getAtomicTracker()?.trackImpression(
            currentData?.bottomToolTipData,
            null
        )
    }

    /**
     * A null model only clears currentData and returns, leaving every view untouched.
     */
    override fun setData(data: TextSnippetType15Data?) {
        currentData = data
        if (data == null) return
        // The title is always bound first in style 57 with a white fallback colour; the branch
        // below may then replace its text with the combined spannable.
        title.setZTextData(
            ZTextData.create(57, currentData?.titleData, textColorRes = R.color.sushi_white)
        )

        val titleString = currentData?.titleData?.text
        val titleButtonText = currentData?.titleButtonData?.text

        // The inline button needs all three of title text, button text and click action. Without
        // them, any LinkMovementMethod from an earlier bind is removed and the bottom padding
        // returns to 0.
        if (titleString.isNullOrEmpty() || titleButtonText.isNullOrEmpty() ||
            currentData?.titleButtonData?.clickAction == null) {
            title.movementMethod = null
            title.setPadding(title.paddingStart, title.paddingTop, title.paddingEnd, 0)
        } else {

            // The non-null assertion holds because the check above rejected a null or empty title
            // text.
            val titleSequence = MarkdownParser.parse(currentData?.titleData?.text!!)

            val spannableTitle = SpannableStringBuilder(titleSequence)
            // The combined text is markdown-rendered title, one space, then the raw button text,
            // which is why span bounds can be counted back from the end.
            spannableTitle.append(" ")
            spannableTitle.append(currentData?.titleButtonData?.text)

            val buttonEmbeddedInTitle = currentData?.titleButtonData

            if (buttonEmbeddedInTitle != null) {

                // Span bounds cover the button text appended at the end of the combined string.
                // For example, title "Pay now" plus " " plus "Details" gives "Pay now
                // Details", so start = 8 and end = 15, assuming markdown parsing leaves "Pay now"
                // unchanged.
                val start = spannableTitle.length - buttonEmbeddedInTitle.text!!.length
                val end = start + buttonEmbeddedInTitle.text!!.length

                // The underline colour comes from underlineData and falls back to the theme accent
                // colour; the text colour below uses the button's own colour instead.
                val color = getColorFromData(
                    context,
                    buttonEmbeddedInTitle.underlineData?.color
                ) ?: getAccentColor(context)

                val spacingAboveExtraSmall =
                    resources?.getDimension(R.dimen.sushi_spacing_between_small)
                        ?: 0.toFloat()

                val spacingAboveExtraLarge =
                    resources?.getDimension(R.dimen.sushi_spacing_between)
                        ?: 0.toFloat()

                val spacingBelow =
                    resources?.getDimension(R.dimen.border_stroke_width)
                        ?: 0.toFloat()

                val underlineWidth =
                    context.getUnderlineWidth(buttonEmbeddedInTitle.underlineData)

                // The paint measures with the title's font at style 57, the same style the title's
                // ZTextData uses, so the underline span sizes against the title's text metrics.
                val textPaint = Paint().apply {
                    textSize =
                        getTextSizePx(
                            currentData?.titleData?.font,
                            57
                        ).toFloat()
                    typeface =
                        getSizedTypeface(
                            currentData?.titleData?.font,
                            57
                        )
                    style = Paint.Style.FILL
                    this.color =
                        getColorFromData(
                            context,
                            currentData?.titleButtonData?.color
                        ) ?: getAccentColor(context)
                }

                val dashedUnderlineConfig = DashedUnderlineConfig(
                    color,
                    spacingAboveExtraSmall,
                    spacingAboveExtraLarge,
                    spacingBelow,
                    underlineWidth,
                    textPaint
                )

                // Two spans cover the same range: one draws the dashed underline and one handles
                // taps. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside both spans.
                spannableTitle.setSpan(
                    DashedUnderlineSpan("", dashedUnderlineConfig),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannableTitle.setSpan(
                    TitleClickableSpan(this),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            title.setText(spannableTitle, TextView.BufferType.SPANNABLE)
            // LinkMovementMethod sends touches on the title to the clickable span range; without
            // it, tapping the embedded button text would do nothing.
            title.movementMethod = LinkMovementMethod.getInstance()
            // Only the inline-button layout gets a pico bottom padding; the other branch sets 0.
            title.setPadding(title.paddingStart, title.paddingTop, title.paddingEnd,resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))
            title.visibility = View.VISIBLE
        }

        // The field names do not match the views: subtitle2Data feeds subtitle, subtitle3Data
        // feeds secondSubtitle, and subtitleData feeds rightTitle.
        subtitle.setZTextData(
            ZTextData.create(22, currentData?.subtitle2Data, textColorRes = R.color.sushi_white)
        )
        secondSubtitle.setZTextData(
            ZTextData.create(22, currentData?.subtitle3Data, textColorRes = R.color.sushi_white)
        )
        rightTitle.setZTextData(
            ZTextData.create(34, currentData?.subtitleData, textColorRes = R.color.sushi_white)
        )

        // The image is sized from its data before loading, so the load uses the final bounds.
        leftImage.resizeImageToData(currentData?.leftImageData, R.dimen.dimen_17, R.dimen.dimen_17)
        leftImage.loadImageOrHide(currentData?.leftImageData, 1f)

        val buttonData = currentData?.titleButtonData
        var isButtonSet = false

        // With underlineData present, the button type on the shared data object is changed to
        // "text" before binding. A DispatchRunnable with case 3 is then posted, so the dashed
        // underline is drawn after the button has laid out its lines.
        if (buttonData != null && buttonData.underlineData != null) {
            buttonData.type = "text"
            ZButton.setButtonData(titleButton, buttonData)
            titleButton.post(DispatchRunnable(3, this, buttonData))
            isButtonSet = true
        }
        // Without underline data, the button binds as given, possibly null, and its bottom padding
        // is reset to 0.
        if (!isButtonSet) {
            ZButton.setButtonData(titleButton, currentData?.titleButtonData)
            titleButton.setPadding(titleButton.paddingStart, titleButton.paddingTop, titleButton.paddingEnd, 0)
        }

        ZButton.setButtonData(rightButton, currentData?.rightButtonData)
        ZButton.setButtonData(bottomButton, currentData?.bottomButtonData)

        // A font on the bottom button data overrides the size that setButtonData applied,
        // converting it to pixels through dimensionOffsetFor.
        currentData?.bottomButtonData?.run {
            font?.run {
                bottomButton.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ZTextView.dimensionOffsetFor(buildTextSize(this), resources).toFloat()
                )
            }
        }

        // The listener is attached only when an action exists and is cleared otherwise, so a
        // recycled view does not keep the previous model's handler.
        if (currentData?.rightButtonData?.clickAction != null) {
            rightButton.setOnClickListener(this@TextSnippetType15::bindRightButtonData)
        } else {
            rightButton.setOnClickListener(null)
        }
        // The separator shows only when both titleButtonData and titleData are non-null,
        // regardless of whether their texts are empty.
        val hideTitleSeparatorCase =
            currentData?.titleButtonData == null || currentData?.titleData == null

        fun hideTitleSeparator(hidden: Boolean) {
            titleSeparator.visibility = if (hidden) View.GONE else View.VISIBLE
        }
        hideTitleSeparator(hideTitleSeparatorCase)
        // With no text in either subtitle, the title stack is centred vertically; otherwise it
        // sits at the top-start.
        if (currentData?.subtitle2Data?.text.isNullOrEmpty() &&
            currentData?.subtitle3Data?.text.isNullOrEmpty()
        ) {
            titleContainer.gravity = Gravity.CENTER_VERTICAL or Gravity.START
        } else {
            titleContainer.gravity = Gravity.START
        }

        // The same listener instance is attached or cleared here, matching whether the current
        // title button has a click action.
        if (currentData?.titleButtonData?.clickAction != null) {
            titleButton.setOnClickListener(titleButtonListener)
        } else {
            titleButton.setOnClickListener(null)
        }
        // let runs even when horizontalPadding is null, so a missing value gives 0 on both sides.
        // Vertical padding is always forced to 0, and one value such as 16 dp is applied to both
        // left and right.
        currentData?.horizontalPadding.let {
            val rightPadding = currentData?.horizontalPadding?.dpIntToPixels() ?: 0
            val leftPadding = currentData?.horizontalPadding?.dpIntToPixels() ?: 0
            rootLayout.setPadding(
                leftPadding,
                0,
                rightPadding,
                0
            )
        }
        // The right image comes from subtitleData's imageData and uses the same dimen_17 sizing as
        // the left image.
        rightImage.resizeImageToData(currentData?.subtitleData?.imageData, R.dimen.dimen_17, R.dimen.dimen_17)
        rightImage.loadImageOrHide(
            currentData?.subtitleData?.imageData,
            null
        )

        // The tooltip is bound last, so its margin changes override the defaults applied by the
        // layout.
        bindTooltip(
            this,
            currentData?.bottomToolTipData,
            toolTipBackground,
            titleContainer,
            rightTitle
        )
    }

    /**
     * The flag is stored on currentData first, so a later bindTooltip reapplies it even when the
     * button is hidden right now. A hidden button is not touched.
     */
    fun setLoaderState(loadingStatePayload: LoadingStatePayload) {
        currentData?.isLoading = loadingStatePayload.shouldShowLoader
        if (tooltipButton.visibility == View.VISIBLE) {
            tooltipButton.setLoading(currentData?.isLoading == true)
        }
    }

    /**
     * The parameter named context is a View; its getContext() supplies the context for colour
     * lookups.
     */
    private fun bindTooltip(
        context: View,
        bottomToolTipData: V3ImageTextSnippetType34BottomToolTipData?,
        toolTipBackground: ToolTipBackgroundView,
        titleContainer: LinearLayout,
        rightTitle: ZTextView
    ) {
        // Without a tooltip, titleContainer and rightTitle's bottom margins shrink to femto
        // spacing; with one, both use base spacing.
        if (bottomToolTipData == null) {
            toolTipBackground.visibility = View.GONE
            titleContainer.setMarginDimens(
                R.dimen.sushi_spacing_femto
            )
            rightTitle.setMarginDimens(
                bottom = R.dimen.sushi_spacing_femto
            )

        } else {
            titleContainer.setMarginDimens(
                R.dimen.sushi_spacing_base
            )
            rightTitle.setMarginDimens(
                bottom = R.dimen.sushi_spacing_base
            )

            toolTipBackground.visibility = View.VISIBLE
            val tooltipTitleData = bottomToolTipData.titleData
            tooltipTitle.setZTextData(
                ZTextData.create(12, tooltipTitleData, textColorRes = R.color.sushi_yellow_700)
            )
            tooltipImage.loadImageOrHide(bottomToolTipData.leftImage, 1f)
            // Binding data and visibility comes before setLoaderState, so the visibility check
            // there sees this model's button state.
            ZButtonWithLoader.bindDataAndVisibility(tooltipButton, bottomToolTipData.rightButtonData)
            setLoaderState(LoadingStatePayload(currentData?.isLoading == true))

            // Colours come from currentData's tooltip, which is the same object passed in from
            // setData. The background falls back to yellow_050 and the border to yellow_300.
            val bgColor = context.context?.let {
                getColorFromData(
                    it,
                    currentData?.bottomToolTipData?.bgColor
                )
            }
                ?: ContextCompat.getColor(
                    context.getContext(),
                    R.color.sushi_yellow_050
                )

            val borderColor = context.context?.let {
                getColorFromData(
                    it,
                    currentData?.bottomToolTipData?.borderColorData

                )
            } ?: ContextCompat.getColor(context.getContext(), R.color.sushi_yellow_300)

            // A missing topRadius gives 0, and toInt truncates a fractional value, so 12.7 becomes
            // 12.
            val radius = currentData?.topRadius?.toInt() ?: 0
            toolTipBackground.configure(
                borderColor,
                bgColor,
                radius,
                null,
                currentData?.bottomToolTipData?.anchorAlignment
            )
            // The impression is tracked only after the tooltip has been made visible and
            // configured.
            bindTooltipTrackingData()

        }
    }

    /**
     * Every callback except onRefreshRequested must be implemented; the view never calls
     * onRefreshRequested itself.
     */
    interface TextSnippetType15Interaction {
        fun onTextSnippetType15Clicked(data: TextSnippetType15Data?)
        fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data)
        fun onTextSnippetType15BottomButtonClicked(actionData: ActionItemData)
        fun onTextSnippetType15TitleButtonClicked(actionData: ActionItemData)
        /** A refresh of the list the snippet sits in; nothing by default. */
        fun onRefreshRequested() {}
        /**
         * The tooltip callback serves both the tooltip button and the tooltip background;
         * rightButtonText is empty when the button data has no text.
         */
        fun onTextSnippetType15TooltipButtonClicked(actionData: ActionItemData, rightButtonText: String)    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
