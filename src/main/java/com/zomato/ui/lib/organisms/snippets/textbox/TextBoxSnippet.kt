/*
 * Renders one form text field from a TextFieldData. setData binds the title, subtitle, error text,
 * icons, side button, input filters, editing mode, focus, padding and starting text, in that
 * order. A TextWatcher writes each edit back into the same currentData object, updating its text,
 * isValueChanged and isValid. It then sets cross icon and side button visibility, tells the
 * interaction listener and may show a regex error. The watcher is attached only through
 * setTextValue, which setData calls, so edits are not tracked before the first bind. A main-thread
 * Handler carries posted end-padding updates and a delayed focus action; onDetachedFromWindow
 * clears all of them.
 */
package com.zomato.ui.lib.organisms.snippets.textbox

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.ArrowKeyMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import com.application.services.partner.R
import com.application.services.uikit.customviews.ViewTouchDispatcher
import com.google.android.gms.internal.icing.ViewHelpers
import com.google.android.material.datepicker.TextBoxFocusListener
import com.google.android.material.textfield.TextInputEditText
import com.elsavo.app.hpuikit.ActionClickListener2
import com.elsavo.app.v2.locationaccuracy.DeferredViewActionRunnable
import com.elsavo.app.v2.login.FocusChangeHandler
import com.zomato.sushilib.atoms.drawables.IconDrawable
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.inputtext.InputTextAction
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.textfield.TextFieldActionListener
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextType19ClickListener
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.SnippetClickListener as RadioType9ClickListener
import com.zomato.ui.lib.organisms.snippets.savings.type2.SnippetClickDispatcher
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.MultiTypeClickListener
import com.zomato.ui.lib.utils.AnimationHelper

/**
 * Inflates form_field_textbox into itself and binds it through DataBindable. The listener can be
 * passed here or later through setInteraction. A non-null inputFilter is put first in the filter
 * list built on every setData.
 */
class TextBoxSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private var interaction: TextFieldActionListener? = null,
    private val inputFilter: InputFilter? = null,
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<TextFieldData> {

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun matchesPattern(validationRegex: String?, data: Editable?): Boolean {
            val regex = validationRegex?.let { Regex(it) }

            return when {
                data != null && regex != null && data.isNotBlank() -> regex.containsMatchIn(data)
                data != null && (data.isBlank() || data.length == 0) -> false
                else -> true
            }
        }
    }

    /**
     * Main-looper handler for posted end-padding updates and the delayed focus runnable;
     * onDetachedFromWindow drops everything queued on it.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * True from postDeferredFocus until the runnable runs or a bind without shouldConsumeFocus
     * clears it. onAttachedToWindow reposts while it is still true, so a delayed focus cut off by
     * a detach is retried on reattach.
     */
    private var isFocusActionPending = false

    /**
     * The flag is cleared before the action runs, so a later attach does not post it again.
     */
    private val deferredFocusRunnable = Runnable {
        isFocusActionPending = false
        DeferredViewActionRunnable(this, 29).run()
    }

    /**
     * Put in front of every value by setTextValue, and used alone when the value is null.
     */
    private val defaultText = ""
    /**
     * Matched as a case-sensitive substring of data.inputType to add the AllCaps filter and to set
     * isAllCaps.
     */
    private val allCapsType = "capitals"
    /**
     * Also used as the all-side padding of the cross icon and the side button.
     */
    private val cornerRadius = ViewUtils.getDimen(R.dimen.size_8, context).toFloat()
    private val smallPadding = ViewUtils.getDimen(R.dimen.size_4, context)
    /**
     * Eight equal radii passed to setRoundedBackground for the icon container.
     */
    private val cornerRadii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius,
        cornerRadius, cornerRadius, cornerRadius, cornerRadius)
    /**
     * Shake animation length in milliseconds for the error text.
     */
    private val animationDuration = 400L
    /**
     * Fallback colors: the unfocused box stroke, the error stroke and hint, the error text, the
     * placeholder hint, and the input text and focused stroke.
     */
    private val normalStrokeColor = ContextCompat.getColor(context, R.color.sushi_grey_300)
    private val errorColor = ContextCompat.getColor(context, R.color.sushi_red_700)
    private val errorTextColor = ContextCompat.getColor(context, R.color.sushi_red_500)
    private val hintColor = ContextCompat.getColor(context, R.color.sushi_grey_400)
    private val defaultTextColor = ViewUtils.getColorFromToken(context, ColorToken.COLOR_TEXT_DEFAULT)

    /**
     * With this view as root, View.inflate attaches the layout and returns the root, so this is
     * the snippet itself.
     */
    private val rootView: View = View.inflate(context, R.layout.form_field_textbox, this)

    private val editTextField: ZTextInputField = findViewById(R.id.edit_text)
    internal val inputView get() = editTextField.editText
    private val endIconContainer: LinearLayout = findViewById(R.id.edit_text_end_icon_container)
    private val titleView: ZTextView = findViewById(R.id.title)
    private val iconView: ZIconFontTextView = findViewById(R.id.icon)
    private val rightIconView: ZIconFontTextView = findViewById(R.id.right_icon)
    private val rightIconSeparator: View = findViewById(R.id.right_icon_separator)
    private val progressBar: ProgressBar = findViewById(R.id.progressBar)
    private val sideButton: ZButton = findViewById(R.id.side_button)
    private val errorTextView: ZTextView = findViewById(R.id.error_text)
    private val subtitleView: ZTextView = findViewById(R.id.subtitle_tv)
    private val crossIconView: ZIconFontTextView = findViewById(R.id.cross_icon)
    private val iconContainer: FrameLayout = findViewById(R.id.icon_container)
    /**
     * Read before any binding and used by setupEdittextPadding as the lowest end padding when the
     * data gives none.
     */
    private val baseEditTextEndPadding = editTextField.editText.paddingEnd

    /**
     * The watcher mutates this object in place, so any holder of the same instance sees live text,
     * isValueChanged and isValid.
     */
    var currentData: TextFieldData? = null

    val currentTextFieldData: TextFieldData?
        get() = currentData

    /** The field's action listener, read by the click dispatchers. */
    val actionListener: TextFieldActionListener?
        get() = interaction

    /**
     * Text at the last setData; afterTextChanged compares the trimmed text with it to set
     * isValueChanged.
     */
    var initialText: String? = null

    init {
        editTextField.apply {
            setZTextViewType(23)
            setMaxLines(1)
        }
        val inputEditText = editTextField.editText
        // Text size in pixels for type 23; setData overrides it from the bound font.
        inputEditText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimensionPixelOffset(ZTextView.textSizeResFor(23)).toFloat()
        )
        // currentData is still null during construction, so this applies whatever fromName gives
        // for null, else DONE; setData applies it again with the bound data.
        ViewUtils.setImeOptionForAction(
            editTextField,
            InputTextAction.fromName(currentData?.imeAction) ?: InputTextAction.DONE
        )
        // Takes size_3 off the input's bottom padding. setData without editTextPadding keeps the
        // current padding, so this reduction stays.
        inputEditText.setPadding(
            inputEditText.paddingStart,
            inputEditText.paddingTop,
            inputEditText.paddingEnd,
            inputEditText.paddingBottom - ViewUtils.getDimen(R.dimen.size_3, context)
        )
        // The cast requires the inner edit text to be a TextInputEditText.
        // setupFocusSearchForImeNext replaces this listener.
        inputEditText.setOnEditorActionListener(TextBoxEditorActionListener(inputEditText as TextInputEditText))

        // Gives the prefix view the same size_3 bottom reduction, computed from the outer field's
        // padding.
        editTextField.prefixTextView.setPadding(
            editTextField.paddingStart,
            editTextField.paddingTop,
            editTextField.paddingEnd,
            editTextField.paddingBottom - ViewUtils.getDimen(R.dimen.size_3, context)
        )

        crossIconView.apply {
            val padding = cornerRadius.toInt()
            // Pads the cross icon on all sides by cornerRadius, which enlarges the area that takes
            // its click.
            setPadding(padding)

            setOnClickListener(SnippetClickListener(this@TextBoxSnippet, 19))
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ViewUtils.getDimen(R.dimen.sushi_spacing_base, context).toFloat()
            )
        }

        iconContainer.setOnClickListener(RadioType9ClickListener(this, 13))

        rightIconView.setOnClickListener(MultiTypeClickListener(this, 1))

        sideButton.setOnClickListener(SnippetClickDispatcher(this, 3))

        iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.getDimen(R.dimen.size_27, context).toFloat())

        // setData installs a fresh listener of the same kind on every bind.
        editTextField.setEditTextFocusListener(TextBoxFocusListener(this, 6))
    }

    //region Getters

    val currentText: CharSequence?
        get() = editTextField.editText?.text

    val editText: ZTextInputField
        get() = editTextField

    /** The snippet's input field, focused with the keyboard shown after a delay. */
    val inputField: ZTextInputField
        get() = editTextField

    //endregion

    fun setInteraction(interaction: TextFieldActionListener?) {
        this.interaction = interaction
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posted so the measured widths of the end views are read after this call rather than
        // during attach.
        handler.post { setupEdittextPadding() }
        if (isFocusActionPending) postDeferredFocus()
    }

    private fun postDeferredFocus() {
        // Removing the previous callback keeps at most one pending; two binds 200 ms apart run the
        // action once, 500 ms after the second.
        isFocusActionPending = true
        handler.removeCallbacks(deferredFocusRunnable)
        handler.postDelayed(deferredFocusRunnable, 500)
    }

    override fun onDetachedFromWindow() {
        // Clears the padding posts and the delayed focus together. isFocusActionPending is left as
        // is, so a cut-off focus resumes on reattach.
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // For read-only data every touch is taken here before the input, icons or button see it.
        return if (currentData?.isReadOnly == true) {
            true
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    fun setupFocusSearchForImeNext(nextViewId: Int) {
        // Replaces the editor action listener set in init. setData does not restore it, so it
        // holds across binds.
        editTextField.editText.setOnEditorActionListener(EditorActionHandler(nextViewId))
    }

    /**
     * Attached only inside setTextValue, so text set by code never reaches it.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

        override fun afterTextChanged(p0: Editable?) {
            val textData = currentData?.text
            if (textData != null) {
                // Stores trimmed text: with initialText "ab", typing "ab " stores "ab" and
                // isValueChanged stays false, while "abc" makes it true. Empty text is never a
                // change.
                textData.text = p0.toString().trim()
                currentData?.isValueChanged = textData.text?.isNotEmpty() == true &&
                                               textData.text != initialText
            } else {
                // With no TextData2 yet, a new one is made and isValueChanged is left untouched.
                currentData?.text = TextData2(p0.toString().trim())
            }

            // Read-only always hides the cross. With a right button, the cross and button swap on
            // isValueChanged. Otherwise the cross follows whether the raw, untrimmed text is
            // blank.
            if (currentData?.isReadOnly == true) {
                crossIconView.visibility = View.GONE
            } else if (currentData?.rightButton != null) {
                if (currentData?.isValueChanged == true) {
                    crossIconView.visibility = View.VISIBLE
                    sideButton.visibility = View.GONE
                } else {
                    crossIconView.visibility = View.GONE
                    sideButton.visibility = View.VISIBLE
                }
            } else {
                // show cross icon only if there is text
                if (p0 == null || p0.isBlank()) {
                    crossIconView.visibility = View.GONE
                } else {
                    crossIconView.visibility = View.VISIBLE
                }
            }

            currentData?.apply {
                // With no regex the field is always valid; with a regex, blank text is invalid
                // through matchesPattern.
                isValid = if (validationRegex != null) {
                    matchesPattern(validationRegex, p0)
                } else true
            }
            // Resets the stroke and hint to normal on each edit, which clears an error shown
            // earlier; it is shown again below only when the rules still call for it.
            updateHintColors()

            currentData?.let {
                // The listener gets the same mutable TextFieldData on each edit.
                interaction?.handleFormField(it)
            }
            // Visibility changes above alter the end views' widths, so the end padding is
            // recomputed after the change.
            handler.post { setupEdittextPadding() }

            val enteredText = currentData?.text?.text
            // Blank text never shows the regex error, even though isValid is false for it.
            if (!enteredText.isNullOrBlank()) {

                // this is to show regex failure based error / state in the field
                if (currentData?.isValid != true) {
                    if (currentData?.showErrorStateOnRegexFail == true) {
                        showError(currentData?.errorText?.text)
                    }
                }

            }
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

    }

    /**
     * A null bind is ignored and the previous binding stays. currentData is set first because
     * helpers and the watcher read it. setTextValue runs late, with the watcher detached, so
     * binding text does not count as an edit.
     */
    override fun setData(data: TextFieldData?) {
        data ?: return
        currentData = data

        // Save the initialization state
        initialText = data.text?.text

        data.title?.let { t ->
            ViewUtils.setTextData(
                titleView,
                TextDataFactory.fromTextModel(
                    type = 23,
                    textModel = t,
                    textColor = R.color.sushi_grey_900
                ),
            )
        } ?: let {
            titleView.visibility = View.GONE
        }

        data.subtitle?.let { t ->
            subtitleView.visibility = View.VISIBLE
            ViewUtils.setTextData(
                subtitleView,
                TextDataFactory.fromTextModel(
                    type = 23,
                    textModel = t,
                    textColor = R.color.sushi_grey_700
                ),
            )
        } ?: let {
            subtitleView.visibility = View.GONE
        }

        // With no errorText, the message is formfield_error_text formatted with the placeholder
        // text.
        ViewUtils.setTextData(
            errorTextView,
            TextDataFactory.fromTextModel(
                type = 22,
                textModel = data.errorText ?: TextData2(getResources().getString(R.string.formfield_error_text, currentData?.placeholder?.text)),
                textColor = R.color.sushi_red_700
            ),
        )

        setIcon(
            data.iconData
        )

        // container
        iconContainer.visibility = if (currentData?.iconData != null) View.VISIBLE else View.GONE
        ViewUtils.setRoundedBackground(
            iconContainer,
            ContextCompat.getColor(context, R.color.sushi_white),
            cornerRadii,
            ContextCompat.getColor(context, R.color.sushi_grey_400),
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
        )

        // rightButton update
        data.rightButton?.let { buttonData ->
            sideButton.visibility = View.VISIBLE

            // Rewrites the icon size on the data object itself, dp to px, or a default
            // textsize_400 dimension when none is set.
            buttonData.prefixIcon?.apply {
                size = size?.let { ViewHelpers.dpToPx(it) }
                    ?: resources.getDimensionPixelSize(R.dimen.sushi_textsize_400)

            }

            buttonData.suffixIcon?.apply {
                size = size?.let { ViewHelpers.dpToPx(it) }
                    ?: resources.getDimensionPixelSize(R.dimen.sushi_textsize_400)
            }
            // A button without text, icon only, gets the smaller femto padding.
            val padding = if (buttonData.text?.isNotEmpty() == true) {
                R.dimen.sushi_spacing_micro
            } else {
                R.dimen.sushi_spacing_femto
            }
            sideButton.setButtonData(buttonData, padding)

            // in case there is no click action, we cannot have ripple/stateFul animation.
            if (buttonData.clickAction == null) {
                sideButton.stateListAnimator = null
            }

            // The padding set here is overwritten just below by the layout config or by
            // smallPadding.
            sideButton.setPadding(cornerRadius.toInt())

        } ?: let {
            sideButton.visibility = View.GONE
        }

        currentData?.rightButtonLayoutConfigData?.let {
            ViewUtils.setPaddingFromConfig(sideButton, it)
        } ?: let {
            sideButton.setPadding(smallPadding)
        }

        // Filter order is the constructor filter, then AllCaps. The list is applied only for
        // fields that are not inactive, and only when non-empty; otherwise the filters set earlier
        // stay.
        val inputFilterList: MutableList<InputFilter> = ArrayList()

        inputFilter?.let {
            inputFilterList.add(it)
        }

        // Allow all caps if necessary.
        if (data.inputType?.contains(allCapsType) == true) {
            inputFilterList.add(InputFilter.AllCaps())
        }

        // Font precedence is text font, then placeholder font, then type 23.
        val textType = data.text?.font?.let { ViewUtils.toTextType(it) }
            ?: data.placeholder?.font?.let { ViewUtils.toTextType(it) }
            ?: 23
        editTextField.editText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            editTextField.editText.context.resources.getDimension(ZTextView.textSizeResFor(textType))
        )

        editTextField.setEditTextColor(ViewUtils.resolveColor(context, data.textColorData) ?: defaultTextColor)

        val prefixValue = currentData?.prefixText?.text
        // With a non-blank prefix, color defaults to grey_900. Size comes from the prefix font,
        // else the field size worked out like textType. Expanded hint is turned off while a prefix
        // shows and back on otherwise.
        if (prefixValue != null && prefixValue.isNotBlank()) {
            val prefixData = currentData?.prefixText
            editTextField.setPrefixText(prefixData?.text)
            val prefixColor = editTextField.context?.let { ViewUtils.resolveColor(it, prefixData?.color) }
                ?: ContextCompat.getColor(editTextField.context, R.color.sushi_grey_900)
            editTextField.setPrefixTextColor(createColorStateList(prefixColor))
            val prefixTextSize = currentData?.prefixText?.font?.let {
                context.resources.getDimensionPixelOffset(ZTextView.textSizeResFor(ViewUtils.toTextType(it))).toFloat()
            }
            val fieldTextSize = currentData?.text?.font?.let {
                context.resources.getDimensionPixelOffset(ZTextView.textSizeResFor(ViewUtils.toTextType(it))).toFloat()
            } ?: context.resources.getDimension(
                ZTextView.textSizeResFor(currentData?.placeholder?.font?.let { ViewUtils.toTextType(it) } ?: 23)
            )
            editTextField.prefixTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, prefixTextSize ?: fieldTextSize)
            editTextField.setExpandedHintEnabled(false)
        } else {
            editTextField.setExpandedHintEnabled(true)
        }

        data.apply {
            // Listeners are reset on every bind so that none from an earlier binding stay on
            // reused views.
            editTextField.editText.setOnClickListener(null)
            editTextField.setEditTextFocusListener(TextBoxFocusListener(this@TextBoxSnippet, 6))
            // Four modes: inactive, click action or read-only, clickActionRequestFocus, and plain
            // editable; each sets editability, hint and cross icon its own way.
            if (isInactive == true) {
                // unclickable field
                editTextField.apply {
                    setEditable(false)
                    data.placeholder?.text?.let { hintText ->
                        hint = hintText
                        isHintEnabled = true
                    } ?: let {
                        hint = ""
                        isHintEnabled = false
                    }
                }

            } else {
                rootView.isHapticFeedbackEnabled = true
                // TYPE_NULL plus non-editable keeps the keyboard from opening. Only a click action
                // on data that is not read-only routes clicks and focus to listeners carrying that
                // action.
                if (clickAction != null || isReadOnly == true) {
                    // this indicates a click action
                    editTextField.apply {
                        setEditable(false)
                        setInputType(InputType.TYPE_NULL)
                        hint = data.placeholder?.text ?: ""
                        data.clickAction?.let { ca ->
                            if (data.isReadOnly != true) {
                                crossIconView.visibility = View.VISIBLE
                                editText.setOnClickListener(ImageTextType19ClickListener(17, this@TextBoxSnippet, ca))
                                editText.onFocusChangeListener = FocusChangeHandler(3, this@TextBoxSnippet, ca)
                            } else {
                                crossIconView.visibility = View.GONE
                            }

                        }

                    }
                } else if (clickActionRequestFocus != null) {
                    // this indicates that click action needs focus on field
                    editTextField.apply {
                        hint = data.placeholder?.text ?: ""
                        isHintEnabled = true
                        setEditable(false)
                        editText.setOnClickListener(ActionClickListener2(13, editTextField, data, this@TextBoxSnippet))
                        crossIconView.visibility = View.VISIBLE
                        val alignment = data.placeholder?.alignment
                        if (!alignment.isNullOrEmpty()) {
                            editText.gravity = ViewUtils.getGravity(alignment)
                        } else {
                            editText.gravity = 0
                        }
                        ViewUtils.setInputTypeFromString(editTextField, data.inputType)
                    }
                } else {
                    // The cross shows unless shouldShowEndIcon is exactly false, so null counts as
                    // show; later edits change it through the watcher.
                    editTextField.apply {
                        hint = data.placeholder?.text ?: ""
                        isHintEnabled = true
                        setEditable(true)
                        if (data.shouldShowEndIcon != false) {
                            crossIconView.visibility = View.VISIBLE
                        } else {
                            crossIconView.visibility = View.GONE
                        }
                        val alignment = data.placeholder?.alignment
                        if (!alignment.isNullOrEmpty()) {
                            editText.gravity = ViewUtils.getGravity(alignment)
                        } else {
                            editText.gravity = 0
                        }
                        ViewUtils.setInputTypeFromString(editTextField, data.inputType)
                    }

                }

                if (inputFilterList.isNotEmpty()) {
                    editTextField.editText.filters = inputFilterList.toTypedArray()
                }
            }

            // Applied in every mode, unlike the filters, with the same case-sensitive substring
            // test.
            editTextField.editText.isAllCaps =
                data.inputType?.contains(allCapsType, ignoreCase = false) == true
        }

        // Without a size the icon is 90% of the text size, so 40 px text gives a 36 px icon.
        // Without a color it uses the current text color, tinted through SRC_IN.
        val startIconDrawable = currentData?.leftIcon?.let { iconData ->
            val iconSize = currentData?.leftIcon?.size
            val iconColor = ViewUtils.resolveColor(context, currentData?.leftIcon?.color)
            IconDrawable.Builder(context).run {
                setIconCode(iconData.code)
                drawable.setIconColor(iconColor ?: editTextField.editText.currentTextColor)
                setIconSize(iconSize ?: (editTextField.editText.textSize * 0.9).toInt())
                drawable.apply {
                    colorFilter = PorterDuffColorFilter(
                        iconColor ?: editTextField.editText.currentTextColor,
                        PorterDuff.Mode.SRC_IN
                    )
                }
            }
        }
        editTextField.setStartIconDrawable(startIconDrawable)

        // Each side the data leaves null keeps the input's current padding; without
        // editTextPadding all four sides stay as they are.
        if (currentData?.editTextPadding != null) {
            editTextField.editText.setPadding(
                currentData?.editTextPadding?.start ?: editTextField.editText.paddingStart,
                currentData?.editTextPadding?.top ?: editTextField.editText.paddingTop,
                currentData?.editTextPadding?.end ?: editTextField.editText.paddingEnd,
                currentData?.editTextPadding?.bottom ?: editTextField.editText.paddingBottom,
            )
        } else {
            editTextField.editText.setPadding(
                editTextField.editText.paddingStart,
                editTextField.editText.paddingTop,
                editTextField.editText.paddingEnd,
                editTextField.editText.paddingBottom,
            )
        }

        // if the field is focused forcefully, then we can request focus on it.
        if (data.shouldConsumeFocus == true) {
            editTextField.apply{
                editText.requestFocus()
            }
            postDeferredFocus()
        } else {
            isFocusActionPending = false
            handler.removeCallbacks(deferredFocusRunnable)
            editTextField.editText.clearFocus()
        }
        // Applied again now that currentData holds the bound imeAction.
        ViewUtils.setImeOptionForAction(
            editTextField,
            InputTextAction.fromName(currentData?.imeAction) ?: InputTextAction.DONE
        )
        setTextValue(data.text?.text)

        val rightIconTextData = IconTextData.create(data.rightIconData)
        ViewUtils.setIconTextData(rightIconView, rightIconTextData)
        // The separator follows the right icon's visibility as set by setIconTextData.
        rightIconSeparator.visibility = rightIconView.visibility

        // Movement is removed only when it is disabled and the field is inactive.
        editTextField.editText.movementMethod = if (data.disableMovementMethod == true && data.isInactive == true) {
            null
        } else {
            ArrowKeyMovementMethod.getInstance()
        }
        handler.post { setupEdittextPadding() }
        // Lines default to one when the data gives no count.
        editTextField.setMinLines(data.minLines ?: 1)
        editTextField.setMaxLines(data.maxLines ?: 1)

        // setup the error text color.
        val errorColorValue = context?.let {
            ViewUtils.resolveColor(it, currentData?.errorText?.color)
        } ?: errorTextColor
        editTextField.setErrorTextColor(
            createColorStateList(
                errorColorValue
            )
        )
        editTextField.setBoxStrokeErrorColor(
            createColorStateList(
                errorColorValue
            )
        )

        // An initial error shows right away; otherwise the normal stroke and hint colors are
        // applied.
        data.initialErrorText?.text?.let {
            showError(it)
        } ?: let {
            updateHintColors()
        }

        // Reinstalled on each bind with this snippet as the target.
        editTextField.editText?.setOnTouchListener(ViewTouchDispatcher(this, 10))
    }

    private fun setIcon(iconData: IconData?) {
        ViewUtils.setIconData(iconView, iconData)
    }

    /**
     * Resets the error look. In default-error mode it clears the layout's own error. Otherwise it
     * sets stroke colors (grey_300 unfocused, focusedBoxStrokeColor or default text color when
     * focused) and hint colors (placeholder color or hintColor, same focused color), and hides the
     * custom error text.
     */
    fun updateHintColors() {
        if (currentData?.shouldUseDefaultErrorView == true) {
            editTextField.apply {
                isErrorEnabled = false
                error = null
            }
            errorTextView.visibility = View.GONE
        } else {
            val strokeNormal =
                createColorStateList(
                    normalStrokeColor,
                    context?.let { ViewUtils.resolveColor(it, currentData?.focusedBoxStrokeColor) }
                        ?: defaultTextColor,
                )
            val hintNormal =
                createColorStateList(
                    context?.let { ViewUtils.resolveColor(it, currentData?.placeholder?.color) } ?: hintColor,
                    context?.let { ViewUtils.resolveColor(it, currentData?.focusedBoxStrokeColor) } ?: defaultTextColor,
                )

            editTextField.apply {
                defaultHintTextColor = hintNormal
                setDefaultHintTextColor(null)
                setHintTextColor(hintNormal)
                setBoxStrokeColorStateList(strokeNormal)
            }
            errorTextView.visibility = View.GONE
        }
    }



    /**
     * Shows [errorText] as the field's error (see [showError]).
     */
    fun showErrorText(errorText: String?) = showError(errorText)

    /**
     * Default-error mode with a null message uses the layout's own error, falling back to
     * formfield_error_text. Any other case uses the custom error view. A null or blank message
     * keeps the text already there, which setData filled from errorText, so validate passing null
     * shows that text.
     */
    private fun showError(errorText: String?) {
        if (currentData?.shouldUseDefaultErrorView == true && errorText == null) {
            // if we have the current data set to default error
            editTextField.apply {
                isErrorEnabled = true
                error = currentData?.errorText?.text ?: getResources().getString(
                    R.string.formfield_error_text, currentData?.placeholder?.text
                )
            }
            errorTextView.visibility = View.GONE
        } else {
            // Change the styling of the text field to reflect the error.
            if (!errorText.isNullOrBlank()) {
                errorTextView.text = errorText
            }

            val errorStroke = createColorStateList(
                errorColor
            )
            val strokeNormal =
                createColorStateList(
                    context?.let { ViewUtils.resolveColor(it, currentData?.placeholder?.color) } ?: normalStrokeColor
                )
            val strokeError =
                createColorStateList(
                    errorColor
                )

            editTextField.apply {
                defaultHintTextColor = strokeNormal
                setDefaultHintTextColor(null)
                setHintTextColor(strokeError)
                setBoxStrokeColorStateList(errorStroke)
            }

            errorTextView.visibility = View.VISIBLE
            // Shakes only the custom error text view, for animationDuration milliseconds.
            if (currentData?.shouldShowShakeAnimation == true) {
                AnimationHelper.animateShake(
                    errorTextView,
                    animationDuration
                )
            }
        }
    }

    /**
     * Applies padding to the end of the edit text depending on the width of the views
     * placed on the end side of the edit text.
     */
    private fun setupEdittextPadding() {

        // End padding becomes the widest of four values: the end icon container, the side button
        // plus its right margin (0 while gone), the progress bar, and the base end padding.
        // Example: a 120 px button with a
        // 16 px margin, 24 px padding and 0 for the rest gives 136 px.
        val complexIconsWidth = listOf(
            endIconContainer.measuredWidth,
            if (sideButton.visibility == View.GONE) 0 else sideButton.measuredWidth + ((sideButton.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0),
            progressBar.measuredWidth,
            currentData?.editTextPadding?.end ?: baseEditTextEndPadding,
        ).max()

        // Skips setPadding when the value is unchanged, since setPadding asks for a new layout and
        // this runs after every edit.
        if (editTextField.editText.paddingEnd != complexIconsWidth) {
            editTextField.editText.setPadding(
                editTextField.editText.paddingStart,
                editTextField.editText.paddingTop,
                complexIconsWidth,
                editTextField.editText.paddingBottom,
            )
        }
    }

    /**
     * Validate the current data, set the field styling to normal if the data validates, set
     * the field to error styling if it does not match.
     * @return true if the data does not match, false if it does.
     */
    fun validate(): Boolean {
        // Checks only when a regex is set, and reads the stored trimmed text, not the live edit
        // text. Null text becomes "", which fails. Example: regex "\\d{6}" with "12345" has no
        // match, so the error shows and this returns true. With no regex it resets colors and
        // returns false, clearing any error shown.
        var isFocused = false
        currentData?.apply {
            validationRegex?.let { regex ->
                val data = Editable.Factory.getInstance()
            .newEditable(
                currentData?.text?.text ?: ""
            )

                if (!matchesPattern(
                    regex,
                    data
                )
            ) {
                    isFocused = true
                    showError(null)
                }
            }
        }

        if (!isFocused)
            updateHintColors()
        return isFocused
    }

    /**
     * Whether the field's input can take focus now: it is enabled and focusable.
     */
    fun canFocus(): Boolean = editTextField.editText?.let { it.isEnabled && it.isFocusable } == true

    /**
     * The input, shown while the field is visible (see [secondaryView]).
     */
    val primaryView: View
        get() = editTextField

    /**
     * The subtitle, shown in place of the input while the field is hidden.
     */
    val secondaryView: View
        get() = subtitleView

    // Replaces the field content with the default text followed by the value, without notifying the text watcher.
    fun setTextValue(value: String?) {
        // Removing the watcher first keeps this change from setting isValueChanged or calling the
        // listener.
        editTextField.removeTextWatcher(textWatcher)

        val appended = value?.let {
            editTextField.editText.setText(SpannableStringBuilder(defaultText))
            (editTextField.editText.text as? SpannableStringBuilder)?.append(SpannableStringBuilder(it))
        }
        // Reached when the value is null or the text is not a SpannableStringBuilder, leaving only
        // the default text.
        if (appended == null) {
            editTextField.editText.setText(SpannableStringBuilder(defaultText))
        }

        // Posted to run after the new text is in place, with this snippet and 0.
        editTextField.editText?.post(TextBoxActionRunnable(this@TextBoxSnippet, 0))
        // Reattaches the watcher, so later user edits are tracked again.
        editTextField.setTextWatcher(textWatcher)
    }

    /**
     * Builds a color state list for the focused, unfocused, active, disabled and default states.
     */
    private fun createColorStateList(
        defaultColor: Int,
        focusedColor: Int = defaultColor,
        unfocusedColor: Int = defaultColor,
        disabledColor: Int = defaultColor,
    ): ColorStateList {
        // ColorStateList picks the first spec whose states all match, so order matters and the
        // empty spec must stay last as the catch-all. A focused enabled view gets focusedColor. A
        // disabled view skips the first two specs, which need enabled, and gets defaultColor if
        // active, else disabledColor.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_focused, android.R.attr.state_enabled) to focusedColor,
            intArrayOf(-android.R.attr.state_focused, android.R.attr.state_enabled) to unfocusedColor,
            intArrayOf(android.R.attr.state_active) to defaultColor,
            intArrayOf(-android.R.attr.state_enabled) to disabledColor,
            intArrayOf() to defaultColor,
        )
        return ColorStateList(
            states.map { it.first }.toTypedArray(),
            states.map { it.second }.toIntArray(),
        )
    }

}
