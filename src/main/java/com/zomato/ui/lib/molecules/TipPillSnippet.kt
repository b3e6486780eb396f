/*
 * A tip pill view that shows a title, a subtitle, an image and one optional tag, plus an amount
 * input in one of two forms: a plain field with a currency prefix and a right button, or a card
 * field used when the model's customTipCard is true. setData stores the model and binds every
 * part; later events read that stored model, so callbacks fired before setData carry null. The
 * card field writes its trimmed text back into data.customTipAmount on every change, while the
 * plain field only drives updateTipValidation, which checks the amount against min and max limits
 * and sets the right button and error text. Visibility of the input rows is switched through
 * updateInputVisibility and setInputMode, card colors through updateCardStyle and
 * updateCardColors, and all taps, edits, focus and submissions go to the TipPillListener set by
 * setTipToggleClickListener.
 */
package com.zomato.ui.lib.molecules

import android.content.Context
import android.content.res.Resources
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindText
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.buildTextSize
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpToPixels
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColorForToken
import com.zomato.ui.atomiclib.utils.isNonZero
import com.zomato.ui.atomiclib.utils.isNumeric
import com.zomato.ui.atomiclib.utils.loadImageOrHide
import com.zomato.ui.atomiclib.utils.ViewUtils2.resolveColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setGradientBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setInputTypeFromString
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.data.ztiptagview.ZTipTagContainerData

/**
 * Only data and toggleListener change after construction; every other field is a child view or
 * value looked up once in the constructor.
 */
class TipPillSnippet : FrameLayout {
    /**
     * The model last given to setData, held by reference, so the card field's watcher and
     * setMostTippedAmount change the caller's own object in place.
     */
    @JvmField
    var data: ZTipPillViewData? = null
    @JvmField
    val resources: Resources
    /**
     * Corner radius in pixels used by updateCardStyle and updateCardColors when the model has no
     * tipRadius.
     */
    @JvmField
    val extraSpacing: Float
    @JvmField
    val pillTextContainer: ConstraintLayout
    @JvmField
    val prefixText: ZTextView
    @JvmField
    val textInputField: ZTextInputField
    @JvmField
    val rightButton: ZButton
    @JvmField
    val errorText: ZTextView
    @JvmField
    val card: MaterialCardView
    @JvmField
    val container: ConstraintLayout
    @JvmField
    val tagLayout: LinearLayout
    @JvmField
    val tagTitle: ZTextView
    @JvmField
    val tagImage: ZRoundedImageView
    @JvmField
    val topTag: ZTextView
    @JvmField
    val bottomTag: ZTextView
    /**
     * Receives every callback; while it is null, taps and edits still update data and the views
     * but nothing is reported.
     */
    @JvmField
    var toggleListener: TipPillListener? = null
    @JvmField
    val cardPillTextContainer: ConstraintLayout
    @JvmField
    val cardTextInputField: ZTextInputField
    @JvmField
    val cardPrefixText: ZTextView
    @JvmField
    val subtitle: StaticTextView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    /**
     * Every other constructor chains here; the layout must be inflated into this view before any
     * findViewById, because all the ids come from it.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr) {
        resources = context.resources
        extraSpacing = resources.getDimension(R.dimen.sushi_spacing_extra)
        LayoutInflater.from(context).inflate(R.layout.z_tip_pill_view, this, true)
        errorText = findViewById(R.id.error_text)
        pillTextContainer = findViewById(R.id.pill_text_container)
        prefixText = findViewById(R.id.prefix_text)
        rightButton = findViewById(R.id.right_button)
        textInputField = findViewById(R.id.text_input_field)
        card = findViewById(R.id.z_tip_pill_view_card)
        container = findViewById(R.id.z_tip_pill_view_container)
        bottomTag = findViewById(R.id.ztip_tag_view_bottom_tag)
        tagImage = findViewById(R.id.ztip_tag_view_image)
        tagLayout = findViewById(R.id.ztip_tag_view_ll)
        tagTitle = findViewById(R.id.ztip_tag_view_title)
        topTag = findViewById(R.id.ztip_tag_view_top_tag)

        // A tap on the card always reports isSelected true; the view keeps no selected state of
        // its own, so the listener decides what selection means.
        card.setOnClickListener {
            toggleListener?.onTipToggled(data, true)
        }
        rightButton.setOnClickListener {
            toggleListener?.onTipSubmitted(data)
        }
        // The plain field only revalidates on each keystroke; unlike the card field, its text is
        // never copied into data.
        textInputField.inputEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateTipValidation()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        cardPillTextContainer = findViewById(R.id.card_pill_text_container)
        cardTextInputField = findViewById(R.id.card_text_input_field)
        cardPrefixText = findViewById(R.id.card_prefix_text)
        subtitle = findViewById<StaticTextView>(R.id.ztip_subtitle)

        cardTextInputField.inputEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // The trimmed text, or an empty string when there is none, is stored before
            // onTipEdited so the listener reads the new amount. setInputText goes through setText,
            // which also runs this watcher, so setData and resetAmount trigger an edit report too.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                data?.let {
                    it.customTipAmount =
                        cardTextInputField.getInputText()?.trim()?.toString() ?: ""
                }
                toggleListener?.onTipEdited(data)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // On the keyboard's Done key the field asks for focus and reports a selection only if it
        // gets it; returning false leaves the Done action unconsumed, so the default handling
        // still runs.
        cardTextInputField.inputEditText?.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val isFocused = view?.requestFocus()
                if (isFocused == true) {
                    toggleListener?.onTipToggled(data, true)
                }
            }
            false
        }

        // Focus on the field wrapper reports a selection only once data is set, whereas the edit
        // text's own listener below reports onTipFocused even with null data.
        cardTextInputField.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                data?.let {
                    toggleListener?.onTipToggled(it, true)
                }
            }
        }

        cardTextInputField.inputEditText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                toggleListener?.onTipFocused(data)
            }
        }

        setBackgroundResource(R.color.color_transparent)
    }

    /**
     * At most one tag is shown, and the flags passed differ by tag: the bottom tag is laid out
     * with isBottom and hasBottomTag both false, the top tag with isBottom true and the caller's
     * hasBottomTag. Example: both titles non-empty gives only bottomTag visible.
     */
    private fun setupPTipPillTagData(hasBottomTag: Boolean) {
        // 1. Retrieve the base text strings from the respective models
        val bottomText = data?.bottomContainer?.title?.text
        val topText = data?.topContainer?.title?.text

        // 2. Bottom container gets priority
        if (!bottomText.isNullOrEmpty()) {
            bottomTag?.visibility = VISIBLE
            topTag?.visibility = GONE
            setupTagView(bottomTag, data?.bottomContainer, isBottom = false, hasBottomTag = false)
        } else if (!topText.isNullOrEmpty()) {
            topTag?.visibility = VISIBLE
            bottomTag?.visibility = GONE
            // hasBottomTag decides the bottom padding of the tag layout
            setupTagView(topTag, data?.topContainer, isBottom = true, hasBottomTag)
        } else {
            // 3. No tag data: hide both tags
            topTag?.visibility = GONE
            bottomTag?.visibility = GONE

            // With no tag, tagLayout still gets padding: base at the sides, macro on top, and at
            // the bottom femto when a subtitle follows or macro when none does.
            tagLayout?.setPadding(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                if (hasBottomTag) resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                else resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            )
        }
    }

    /**
     * The neutral look: grey stroke of pico width, primary surface color, and a radius from
     * tipRadius in dp or else extraSpacing. updateCardColors uses the same stroke width and
     * radius, so switching between the two changes only the colors.
     */
    fun updateCardStyle() {
        val radius = data?.tipRadius?.let { dpToPixels(it).toFloat() } ?: extraSpacing

        val card = card
        val resources = resources
        card.run {
            strokeColor = resources.getColor(R.color.sushi_grey_200)
            strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            setCardBackgroundColor(getColorForToken(context, ColorToken.COLOR_SURFACE_PRIMARY))
            this.radius = radius
        }
    }

    /**
     * Binds the tag title with size 20 and themeColor500 passed to fromTextModel, then picks a
     * background in order of precedence, solid bgColor, then gradient, then none, with that branch
     * setting the tag's padding, and ends by padding tagLayout by isBottom and hasBottomTag.
     */
    fun setupTagView(zTagView: ZTextView?, data: ZTipTagContainerData?, isBottom: Boolean, hasBottomTag: Boolean) {
        zTagView?.bindTextData(
            TextData3.fromTextModel(
                sizeOverride = 20,
                data = data?.title,
                colorAttr = R.attr.themeColor500
            )
        )

        val textSize = data?.title?.textSize?.size

        // With no text size in the model, the size is set in pixels from size_8, after and over
        // whatever bindTextData applied.
        if (textSize == null) {
            zTagView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.size_8))
        }

        zTagView?.setPadding(
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
            if (isBottom) resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro) else resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
            if (!isBottom) resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro) else resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        )

        // A null result here, from a missing or unresolvable bgColor, moves control to the
        // gradient check.
        val bgColor = resolveColorData(context, data?.bgColor)
        val gradient = data?.gradientColorData

        if (bgColor != null) {
            zTagView?.setBackgroundColor(bgColor)
            zTagView?.setPadding(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )
        } else if (gradient != null) {
            zTagView?.let { view ->
                view.setGradientBackground(gradient)
            }
            zTagView?.setPadding(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )
        } else {
            // Clearing the background makes sure a view bound again to a model without colors
            // keeps no earlier fill; the top padding also drops to zero here.
            zTagView?.background = null
            zTagView?.setPadding(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between),
                resources.getDimensionPixelOffset(R.dimen.dimen_0),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            )
        }
        // The top tag's case: mini padding on top, and at the bottom femto with a subtitle or
        // macro without; the other case uses macro on both.
        if (isBottom) {
            tagLayout?.setPadding(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                resources.getDimensionPixelOffset(
                    if (hasBottomTag) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_macro
                )
            )
        } else {
            tagLayout?.setPadding(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            )
        }
    }

    /**
     * data is stored first because setupTitle, setupPTipPillTagData and the field watchers read
     * this.data. A null model is stored, so later callbacks carry null, but the views keep what
     * they showed before.
     */
    fun setData(data: ZTipPillViewData?) {
        this.data = data
        data ?: return

        val headerText = getDisplayText(data)
        setupTitle(data.suffixIconData, headerText)

        // Show the entered custom tip amount, if any
        setInputText(data.customTipAmount ?: "")
        // The image is loaded from imageData, or the view is hidden when there is nothing to load.
        tagImage.loadImageOrHide(data.imageData, 1f)

        // The tag layout's bottom padding depends on whether a non-blank subtitle follows it.
        setupPTipPillTagData(hasBottomTag = !data.subtitle?.text.isNullOrBlank())

        data.let { item ->
            if (item.customTipCard == true) {
                setupPrefixAndInput(item, cardPrefixText, cardTextInputField)

                if (!item.customTipAmount.isNullOrEmpty()) {
                    val customHeaderText = getDisplayText(item)
                    setupTitle(item.suffixIconData, customHeaderText)
                    setInputMode(false)
                    setInputText(item.customTipAmount ?: "")
                }
            } else {
                // Only the plain form drives the right button, from textfield.rightButton; the
                // card form leaves the button as it was.
                setupPrefixAndInput(item, prefixText, textInputField)

                rightButton?.apply {
                    updateVisibility(
                        item.textfield?.rightButton,
                        R.dimen.dimen_0
                    )
                }
            }
        }

        // The neutral style is applied on every bind, so any selected look from updateCardColors
        // must be applied again after setData.
        updateCardStyle()
        // Runs last, against the plain field's current text, which setData itself never changes.
        updateTipValidation()
    }

    /**
     * Writes into the stored model only; nothing is redrawn, and before setData the call has no
     * effect.
     */
    fun setMostTippedAmount(mostTipped : Double?){
        data?.mostTippedAmount = mostTipped
    }

    fun setTipTextColor(textColor: Int){
        tagTitle?.setTextColor(textColor)
    }

    fun setTipToggleClickListener(toggleListener: TipPillListener?) {
        this.toggleListener = toggleListener
    }

    /**
     * The header goes into tagTitle with the icon as its prefix, size 24 and the model's markdown
     * settings; the subtitle is one line, sized by the model's text size or 10 when that is
     * missing.
     */
    fun setupTitle(iconData: IconData?, headerText: String?) {
        // Title and subtitle
        tagTitle.bindTextData(
            TextData3.fromTextModel(
                data = TextData2(
                    text = headerText,
                    prefixIcon = iconData,
                    markdownVersion = data?.markDownVersion,
                    isMarkdown = data?.isMarkdown,
                ),
                sizeOverride = 24,
                colorAttr = R.attr.color_text_default,
            )
        )

        subtitle.bindText(
            TextData3.fromTextModel(
                data = TextData2(
                    text = data?.subtitle?.text,
                    maxLines = 1,
                    color = data?.subtitle?.color,
                    font = data?.subtitle?.textSize
                ),
                sizeOverride = data?.subtitle?.textSize?.buildTextSize() ?: 10
            )
        )
    }

    /**
     * Same rule as the companion's getSuffixText. Example: customTipCard true but customTipAmount
     * empty falls back to data.text.
     */
    private fun getDisplayText(data: ZTipPillViewData): String? {
        val displayText = if (data.customTipCard == true && !data.customTipAmount.isNullOrEmpty()) {
            data.currency + " " + data.customTipAmount
        } else {
            data.text
        }
        return displayText
    }

    /**
     * The selected look: each color falls back to a theme color when missing or unresolvable,
     * themeColor050 for the fill and themeColor400 for the border.
     */
    fun updateCardColors(backgroundColor: ColorData?, borderColor: ColorData?) {
        val radius = data?.tipRadius?.let { dpToPixels(it).toFloat() } ?: extraSpacing

        val resolvedBackgroundColor = resolveColorData(context, backgroundColor) ?: ThemeUtils.resolveThemeColor(R.attr.themeColor050, context)
        val resolvedBorderColor = resolveColorData(context, borderColor) ?: ThemeUtils.resolveThemeColor(R.attr.themeColor400, context)

        val card = card
        val resources = resources
        card.run {
            strokeColor = resolvedBorderColor
            strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            setCardBackgroundColor(resolvedBackgroundColor)
            this.radius = radius
        }
    }

    /**
     * For a custom card, true shows the editable card row and false the collapsed container; the
     * plain pillTextContainer is hidden in both cases, and textfield.isVisible mirrors the mode in
     * the model.
     */
    fun setInputMode(isInputMode: Boolean) {
        // Hide the pill text container first
        pillTextContainer?.visibility = View.GONE
        data?.textfield?.let { it.isVisible = isInputMode }
        container?.visibility = if (isInputMode) GONE else VISIBLE
        cardPillTextContainer?.visibility = if (isInputMode) VISIBLE else GONE
    }

    /**
     * Returns the card row whatever the current mode or model.
     */
    fun getCustomView(): View? {
        return cardPillTextContainer
    }

    /**
     * The tip input row that enlarging shows: the card row for a custom tip card, the label row
     * otherwise (as [updateInputVisibility] shows them).
     */
    val detailsView: View?
        get() = if (data?.customTipCard == true) cardPillTextContainer else pillTextContainer

    fun setEnlarged(enlarged: Boolean) = updateInputVisibility(enlarged)

    fun setSelectedStyle(backgroundColor: ColorData?, borderColor: ColorData?) = updateCardColors(backgroundColor, borderColor)

    /**
     * Clears the typed tip amount from both input fields.
     */
    fun resetAmount() {
        // Clearing the plain field runs updateTipValidation, which restores the dismiss label;
        // clearing the card field through setInputText runs its watcher, which sets
        // customTipAmount to empty and calls onTipEdited.
        textInputField.inputEditText?.setText("")
        setInputText("")
    }

    fun getFocusOnTextField(): Boolean {
        // Only an explicit false picks the plain field; a null customTipCard or a null model picks
        // the card field, while detailsView and updateInputVisibility treat null as the plain
        // case.
        if(data?.customTipCard == false){
            return textInputField.requestFocus()
        } else {
            return cardTextInputField.requestFocus()
        }
    }

    /**
     * A custom card hands off to setInputMode. Otherwise the card row is hidden,
     * textfield.isVisible mirrors the request, and when shown the plain row is sized to the width
     * left on screen.
     */
    fun updateInputVisibility(isVisible: Boolean) {
        val item = data
        if (item?.customTipCard == true) {
            // Card mode: This handles both Cardview/Container AND pillTextContainer visibility.
            setInputMode(isVisible)
        } else {
            cardPillTextContainer?.visibility = View.GONE

            data?.textfield?.let { it.isVisible = isVisible }

            // 1. Set the new visibility for the label
            pillTextContainer?.visibility = if (isVisible) VISIBLE else GONE

            if (isVisible) {
                // Example: screen 1080 px and page side spacing 16 px give padding 80; an
                // unmeasured view counts as 540; the row width is 1080 − 540 − 80 = 460 px.
                val startGuidePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side) * 5
                val totalWidth = resources.displayMetrics.widthPixels
                // Before the first layout pass measuredWidth is 0, so half the screen width is
                // used for this view's width.
                val containerWidth = if (measuredWidth != 0) measuredWidth else totalWidth / 2

                val maxAvailableWidth = totalWidth - containerWidth - startGuidePadding

                pillTextContainer?.let { view ->
                    val params = view.layoutParams
                    if (params != null) {
                        params.width = maxAvailableWidth
                    }
                    // Setting layoutParams again requests a new layout, so the new width takes
                    // effect.
                    view.layoutParams = params
                }
            }
        }
    }

    fun setInputText(text: String) {
        cardTextInputField.run {
            inputEditText.setText(text)
            // The cursor moves to the end of non-empty text so further typing appends; setText
            // also runs the card watcher, updating customTipAmount and calling onTipEdited.
            if (text.isNotEmpty()) {
                inputEditText?.setSelection(text.length)
            }
        }
    }

    /**
     * Checks only the plain textInputField, never the card field. Each limit comes from its limit
     * data's amount, then the plain limit field, then a default of 1 for the minimum and
     * Int.MAX_VALUE for the maximum.
     */
    fun updateTipValidation() {
        val textfieldObj = data?.textfield

        val minTipLimit = textfieldObj?.minTipLimitData?.amount
            ?: textfieldObj?.minTipLimit
            ?: 1

        val maxTipLimit = textfieldObj?.maxTipLimitData?.amount
            ?: textfieldObj?.maxTipLimit
            ?: Int.MAX_VALUE

        val currentText = textInputField.getInputText()?.trim()?.toString() ?: ""

        if (currentText.isEmpty()) {
            // Empty input restores the dismiss state of the button
            textfieldObj?.rightButton?.dismiss = true
            // The model's dismiss flag follows the label shown: true with dismissText here, false
            // with the submit text in the cases below.
            textfieldObj?.rightButton?.dismissText?.let { rightButton?.text = it }
            rightButton?.isEnabled = true
            errorText?.visibility = GONE
            return
        }

        // Text that is not numeric, or that parses to zero, disables the button without an error
        // message. Example: "abc", "0" and "0.0" all end here.
        if (!currentText.isNumeric() || !currentText.toDouble().isNonZero()) {
            textfieldObj?.rightButton?.dismiss = false
            rightButton?.text = textfieldObj?.rightButton?.text ?: ""
            rightButton?.isEnabled = false
            errorText?.visibility = GONE
            return
        }

        textfieldObj?.rightButton?.dismiss = false
        rightButton?.text = textfieldObj?.rightButton?.text ?: ""

        val tipAmount = currentText.toDouble()
        // Enabled only inside the inclusive range. Example: with min 10 and max 500, "5" is
        // disabled and gets the min error, "10" and "500" are enabled, and "501" is disabled and
        // gets the max error.
        rightButton?.isEnabled = tipAmount >= minTipLimit && tipAmount <= maxTipLimit

        // A message shows only if the limit's errorText or the textfield's generic errorText has
        // text; the limit's errorText object is bound whenever it is non-null. With neither, the
        // button stays disabled and no message shows.
        if (tipAmount < minTipLimit) {
            val limitErrorText = textfieldObj?.minTipLimitData?.errorText
            if (!limitErrorText?.text.isNullOrEmpty() || !textfieldObj?.errorText?.text.isNullOrEmpty()) {
                errorText?.visibility = VISIBLE
                errorText?.bindTextData(
                    TextData3.fromTextModel(
                        data = limitErrorText ?: textfieldObj?.errorText,
                        colorResource = R.color.sushi_red_500,
                        sizeOverride = 20
                    )
                )
                return
            }
        }
        // Also reached when the minimum check found no text to show, so both limits are tested in
        // turn.
        if (tipAmount > maxTipLimit) {
            val limitErrorText = textfieldObj?.maxTipLimitData?.errorText
            if (!limitErrorText?.text.isNullOrEmpty() || !textfieldObj?.errorText?.text.isNullOrEmpty()) {
                errorText?.visibility = VISIBLE
                errorText?.bindTextData(
                    TextData3.fromTextModel(
                        data = limitErrorText ?: textfieldObj?.errorText,
                        colorResource = R.color.sushi_red_500,
                        sizeOverride = 20
                    )
                )
                return
            }
        }

        // In range, or out of range with no message available: the error view is hidden.
        errorText?.visibility = GONE
    }

    /**
     * Enlarged halves the top padding, for example 8 px to 4 px with integer division, and raises
     * the minimum height from size_44 to size_50.
     */
    fun setAsEnlarged(isEnlarged: Boolean) {
        val resources = resources
        val spacingSmall = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        val container = container

        if (isEnlarged) {
            setPadding(0, spacingSmall / 2, 0, 0)
            container.minHeight = resources.getDimensionPixelSize(R.dimen.size_50)
        } else {
            setPadding(0, spacingSmall, 0, 0)
            container.minHeight = resources.getDimensionPixelSize(R.dimen.size_44)
        }

        // Skipped if the container has no layout params. A positive data.height, for example 60,
        // sets both the height and minHeight to dpToPixels(60), overriding the minimum set above.
        container.layoutParams?.let { params ->
            // A positive configured height fixes the container height, otherwise it wraps its content
            val targetHeight = data?.height?.takeIf { it > 0f }?.let {
                dpToPixels(it)
            }

            if (targetHeight != null) {
                params.height = targetHeight
                container.minHeight = targetHeight
            } else {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            container.layoutParams = params
        }
    }

    /**
     * Shared by both forms: the prefix shows the currency at size 24, and the field gets size 24,
     * a single line, the model's input type, Done as its IME action, and a length filter when
     * maxLength is set.
     */
    private fun setupPrefixAndInput(item: ZTipPillViewData, prefixView: ZTextView?, inputField: ZTextInputField?) {
        // Prefix
        prefixView?.bindTextData(
            TextData3.fromTextModel(
                text = item.currency,
                sizeOverride = 24,
            )
        )
        // Text Input Field
        inputField?.run {
            setZTextViewType(24)
            setMaxLines(1)
            setInputTypeFromString(this, item.textfield?.inputType)
            inputEditText?.run {
                imeOptions = EditorInfo.IME_ACTION_DONE

                // Only the top padding is zeroed; start, end and bottom keep their current values.
                setPadding(paddingStart, 0, paddingEnd, paddingBottom)
                item.textfield?.maxLength?.let {
                    addFilters(InputFilter.LengthFilter(it))
                }
            }
        }
    }

    /**
     * This view calls onTipToggled from a card tap, the Done key and focus on the card field
     * wrapper, onTipEdited on each card field change, onTipSubmitted from the right button, and
     * onTipFocused when the card edit text gains focus.
     */
    interface TipPillListener {
        fun onTipToggled(data: ZTipPillViewData?, isSelected: Boolean)
        fun onTipEdited(data: ZTipPillViewData?)
        fun onTipUpdated(data: ZTipPillViewData?, isEdited: Boolean)
        fun onTipCleared(data: ZTipPillViewData?)
        fun onTipSubmitted(data: ZTipPillViewData?)
        fun onTipFocused(data: ZTipPillViewData?)
        /** A tap on the pill: reported as a selection, as a tap on the card is. */
        fun onTipPillClicked(data: ZTipPillViewData?) = onTipToggled(data, true)
    }

    /** The listener told of the pill's taps and edits. */
    val interaction: TipPillListener? get() = toggleListener

    /** The input area under the pill: the card field's container for a custom tip card, else the plain field's. */
    val bottomContainer: View?
        get() = if (data?.customTipCard == true) cardPillTextContainer else pillTextContainer

    /** The container of the field that takes the amount; the same view as [bottomContainer]. */
    val textFieldContainer: View?
        get() = bottomContainer

    /** Shows or hides the input area ([updateInputVisibility]). */
    fun setBottomContainerVisibility(isVisible: Boolean) = updateInputVisibility(isVisible)

    /** Puts the pill in or out of input ([updateInputVisibility]). */
    fun setInputActive(isActive: Boolean) = updateInputVisibility(isActive)

    /** The title with [iconData] as its prefix icon ([setupTitle]). */
    fun setSuffixData(iconData: IconData?, text: String?) = setupTitle(iconData, text)

    /**
     * getSuffixText gives the same result as the private getDisplayText, for callers that have no
     * view instance.
     */
    companion object {
        const val DEFAULT_FLAGS = 0

        /** The pill's title text: "currency amount" for a custom card with an amount, else the data's text. */
        @JvmStatic
        fun getSuffixText(data: ZTipPillViewData): String? =
            if (data.customTipCard == true && !data.customTipAmount.isNullOrEmpty()) {
                data.currency + " " + data.customTipAmount
            } else {
                data.text
            }
    }
}
