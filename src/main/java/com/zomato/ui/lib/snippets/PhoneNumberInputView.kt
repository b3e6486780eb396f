/*
 * A phone number input widget: it inflates a layout holding an ISD code label, a numeric text
 * field, an error line, a subtitle and a clear icon. setData is the entry point. It stores the
 * PhoneNumberData, seeds its requestObject and inputData, sets editability and filters, and
 * installs a TextWatcher that writes each edit back into the data, resets the box colors,
 * validates against validationRegex and notifies the listener. The country code label is filled
 * first. A posted updateCountryCodeWidth then sets the edit text's start padding from the label's
 * measured width, so digits begin after the code. Focus changes move the label's top padding and
 * send tracking events.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.inputtext.InputTextAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.PhoneNumberData
import com.zomato.ui.lib.data.PhoneNumberDataStateInfo
import com.zomato.ui.lib.utils.AnimationHelper

/**
 * The listener and inputFilter come only through the constructor. With a null listener, focus,
 * text and country-code events reach no callback.
 */
@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class PhoneNumberInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAGS,
    private val listener: PhoneNumberInputListener? = null,
    private val inputFilter: InputFilter? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<PhoneNumberData> {

    /**
     * Assigned by setData, including when null, and read by nearly every method here, so those
     * methods reflect whatever was bound last.
     */
    var phoneNumberData: PhoneNumberData? = null
    private val defaultText = ""
    private val countryCodePrefix = "+"
    /**
     * Passed to IconData as the suffix icon of the country code label, only when
     * hasCountryCodeIcon is true.
     */
    private val iconCodePoint = "e92d"
    /**
     * Passed to AnimationHelper.animateShake when an error is shown.
     */
    private val animationDuration = 400L

    /**
     * macroSpacing is subtracted from the label's measured width in updateCountryCodeWidth.
     * baseSpacing is its fallback padding when the edit text is missing.
     */
    private val macroSpacing = ViewUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro, context)
    private val baseSpacing = ViewUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base, context)
    var size = ViewUtils.getDimensionPixelSize(R.dimen.size22, context).toFloat()
    /**
     * Start padding given to the edit text in init, and the fallback width while the label is
     * still unmeasured.
     */
    var countryCodeDefaultWidth = ViewUtils.getDimensionPixelSize(R.dimen.size_42, context)
    var countryCodeWithIconDefaultWidth = ViewUtils.getDimensionPixelSize(R.dimen.size_52, context)

    /**
     * Attached to the label only when hasCountryCodeIcon is true. It does nothing while no data is
     * bound.
     */
    private val clickListener = View.OnClickListener {
        phoneNumberData?.let { data -> listener?.onCountryIsdClicked(data) }
    }

    val colorGrey300 = resources.getColor(R.color.sushi_grey_300)
    val colorRed700 = resources.getColor(R.color.sushi_red_700)
    val colorGrey400 = resources.getColor(R.color.sushi_grey_400)
    val colorBlack = resources.getColor(R.color.color_black)


    /**
     * View.inflate with a non-null root attaches the layout to this view and returns that root, so
     * rootView refers to this view itself.
     */
    private val rootView = View.inflate(context, R.layout.phone_number_edit_view, this)
    val editTextField: ZTextInputField = findViewById(R.id.edit_text)
    private val countryIsdView: ZTextView = findViewById(R.id.country_isd)
    private val errorTextView: ZTextView = findViewById(R.id.error_text)
    private val subtitleView: ZTextView = findViewById(R.id.subtitle)
    private val crossIconView: ZIconFontTextView = findViewById(R.id.cross_icon)



    /**
     * Before any data arrives, this sets numeric input, text type 23 and a single line. The start
     * padding is a fixed default until updateCountryCodeWidth replaces it.
     */
    init {
        editTextField.run {
            editText.inputType = InputType.TYPE_CLASS_NUMBER
            setZTextViewType(23)
            setMaxLines(1)

            editText.apply {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ZTextView.getTextSizeForType(23, context.resources).toFloat()
                )
                imeOptions = EditorInfo.IME_ACTION_DONE
                // Bottom padding is reduced by size_3 here. updateCountryCodeWidth later keeps
                // top, end and bottom padding and changes only the start.
                setPadding(countryCodeDefaultWidth, this.paddingTop, this.paddingEnd, this.paddingBottom - ViewUtils.getDimensionPixelSize(R.dimen.size_3, context))

            }
        }
        crossIconView.run {
            val crossIconPadding = ViewUtils.getDimensionPixelSize(R.dimen.size_8, context)
            setPadding(crossIconPadding, crossIconPadding, crossIconPadding, crossIconPadding)
            // Clears the typed number
            setOnClickListener { editTextField.editText.setText(SpannableStringBuilder(defaultText)) }
            setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ViewUtils.getDimensionPixelSize(R.dimen.dimen_13, context).toFloat())
        }
        editTextField.setEditTextFocusListener { _, hasFocus ->
            handleFocusChange(hasFocus)
        }
    }

    /**
     * On gaining focus, the bound data is tracked as a view. On losing focus, a
     * "text_field_filled" event is sent whether or not anything was typed. The label padding and
     * the listener callback follow in both cases.
     */
    fun handleFocusChange(hasFocus: Boolean) {
        val provider = AtomicLibUtils.providers
        if (hasFocus) {
            provider?.getTracker()?.trackView(phoneNumberData)
        } else {
            phoneNumberData?.let { provider?.getTracker()?.trackEvent(it, "text_field_filled") }
        }
        setCountryIsdViewPadding(hasFocus)
        listener?.onFocusChanged(hasFocus)
    }

    /**
     * Uses the same two top paddings as updateCountryCodeWidth, which picks them by emptiness
     * instead of focus, so whichever of the two runs last decides the padding.
     */
    private fun setCountryIsdViewPadding(hasFocus: Boolean) {
        if (hasFocus) {
            countryIsdView.apply {
                ViewUtils.setPaddingDimens(this, pTop = R.dimen.dimen_11)
            }
        } else {
            countryIsdView.apply {
                ViewUtils.setPaddingDimens(this, pTop = R.dimen.size_8)
            }
        }
    }

    /**
     * Called only from setData when isInactive is not true. isReadOnly is checked separately here,
     * so read-only data gets a non-editable field, but still gets its hint and IME action.
     */
    private fun setupEditText(data: PhoneNumberData) {
        rootView?.isHapticFeedbackEnabled = true
        editTextField.run {
            isHintEnabled = true

            if (data.isReadOnly == true) {
                setEditable(false)
            } else {
                setEditable(true)
            }

            hint = phoneNumberData?.helpText?.text
            editText.gravity = Gravity.NO_GRAVITY

            setMaxLines(1)

            // An imeAction name that fromName does not recognise falls back to DONE.
            ViewUtils.setImeOptionForAction(this, InputTextAction.fromName(data.imeAction) ?: InputTextAction.DONE)
        }
    }

    /**
     * True if either flag is set. This one check decides the suffix icon, the default label width
     * and whether the label is clickable.
     */
    fun hasCountryCodeIcon() = phoneNumberData?.countryCodeChangeable == true
            || phoneNumberData?.enableCountryPicker == true


    /**
     * Runs after every text change. The border is grey300 except when focused and enabled, where
     * it takes focusedBoxStrokeColor, with the surface-inverse token as the elvis fallback. The
     * hint uses grey400 with the same focused color. Any visible error is hidden.
     */
    fun updateBoxColors() {
        val borderColor = context?.let {
            ViewUtils.getColor(it, phoneNumberData?.focusedBoxStrokeColor)
        } ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_INVERSE)
        val unFilledBorderState = buildColorStateList(colorGrey300, borderColor)
        val unFilledHintColor = context?.let {
            ViewUtils.getColor(it, phoneNumberData?.focusedBoxStrokeColor)
        } ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_INVERSE)

        val unFilledHintState = buildColorStateList(colorGrey400, unFilledHintColor)

        editTextField.run {
            setDefaultHintTextColor(unFilledHintState)
            setDefaultHintTextColor(null)
            setHintTextColor(unFilledHintState)
            setBoxStrokeColorStateList(unFilledBorderState)
        }
        errorTextView.visibility = GONE
    }
    /**
     * A non-zero code such as 91 shows "+91", plus the suffix icon when the code is changeable. A
     * null or zero code hides the label. The width update is posted in every case, so the edit
     * text padding is recomputed after layout.
     */
    fun setCountryCodeViewData() {
        val data = phoneNumberData
        val countryCode = data?.countryIsdCode

        countryIsdView.apply {
            if (data != null && countryCode != null && countryCode != 0) {

                ViewUtils.setTextDataWithVisibility(this, ZTextData.create(
                    23,
                    TextData(
                        text = countryCodePrefix + phoneNumberData?.countryIsdCode,
                        suffixIcon = if (hasCountryCodeIcon()) IconData(iconCodePoint) else null
                    )
                ))

            } else {
                visibility = GONE
            }
            post { updateCountryCodeWidth(this@PhoneNumberInputView) }
        }
    }
    val defaultCountryCodeViewWidth: Int
        get() = if (hasCountryCodeIcon()) {
            countryCodeWithIconDefaultWidth
        } else {
            countryCodeDefaultWidth
        }

    /**
     * A null errorText falls back to the formatted form-field error string built from helpText.
     * Every border state turns red700 and the hint turns red. The next text change calls
     * updateBoxColors, which hides the error again.
     */
    fun showErrorText(errorText: TextData?) {
        errorTextView.apply {
            ViewUtils.setTextData(this, ZTextData.create(
                22,
                errorText ?: TextData(resources.getString(R.string.formfield_error_text, phoneNumberData?.helpText?.text)),
                colorResId = R.color.sushi_red_700
            ))
        }
        val errorBorderState = buildColorStateList(colorRed700)
        val unFilledBorderState = buildColorStateList(colorGrey300)
        val unFilledHintState = buildColorStateList(colorRed700)


            editTextField.run {
                setDefaultHintTextColor(unFilledBorderState)
                setDefaultHintTextColor(null)
                setHintTextColor(unFilledHintState)
                setBoxStrokeColorStateList(errorBorderState)
            }
        errorTextView.visibility = VISIBLE
        AnimationHelper.animateShake(errorTextView, animationDuration)

    }
    fun runDelayedUpdate() {
        // Focus is requested 500 ms later, once this view has been posted to its handler.
        postDelayed({ editTextField.editText.requestFocus() }, 500)
    }

    /**
     * ColorStateList picks the first entry whose states all match, so order matters. The focused
     * and enabled entry comes first, then unfocused and enabled, then active, then disabled, and
     * the empty set last as the catch-all. For example, buildColorStateList(grey300, border) gives
     * border only when focused and enabled.
     */
    private fun buildColorStateList(
        defaultColor: Int,
        focusedColor: Int = defaultColor,
        unfocusedColor: Int = defaultColor,
        disabledColor: Int = defaultColor
    ): ColorStateList {
        val states = arrayOf(
            intArrayOf(
                android.R.attr.state_focused, android.R.attr.state_enabled
            ) to focusedColor,
            intArrayOf(
                -android.R.attr.state_focused, android.R.attr.state_enabled
            ) to unfocusedColor,
            intArrayOf(android.R.attr.state_active) to defaultColor,
            intArrayOf(-android.R.attr.state_enabled) to disabledColor,
            intArrayOf() to defaultColor
        )
        // The pairs are split into two parallel lists, so index i of the states matches index i of
        // the colors.
        val _colors = states.map {
            it.second
        }
        val _states = states.map {
            it.first
        }
        return ColorStateList(_states.toTypedArray(), _colors.toIntArray())
    }



    override fun setData(data: PhoneNumberData?) {
        phoneNumberData = data
        // For null data, only the stored reference is cleared. The views keep their previous
        // content.
        data ?: return
        // A fresh requestObject is made on every bind, seeded with the current value text and ISD
        // code. The watcher later keeps its phoneNumber in step.
        data.requestObject = PhoneNumberDataStateInfo().apply {
            this.phoneNumber = phoneNumberData?.value?.text
        }
        data.requestObject?.countryIsdCode = phoneNumberData?.countryIsdCode

        phoneNumberData?.inputData?.put("phone_number", phoneNumberData?.value?.text)
        phoneNumberData?.inputData?.put("country_isd_code", phoneNumberData?.countryIsdCode)
        errorTextView.apply {

            // Only prepares the error text, without changing its visibility. The priority is
            // initialErrorText, then errorText, then the formatted fallback string.
            ViewUtils.setTextData(errorTextView, ZTextData.create(
                22,
                data.initialErrorText ?: data.errorText ?: TextData(resources.getString(R.string.formfield_error_text, phoneNumberData?.helpText?.text)),
                colorResId = R.color.sushi_red_700
            ))
        }
        subtitleView.apply {

            ViewUtils.setTextDataWithVisibility(this, ZTextData.create(
                11,
                phoneNumberData?.subtitle,
                colorResId = R.color.sushi_grey_600
            ))
        }
        data.initialErrorText?.let {
            showErrorText(it)
        }
        val filters = mutableListOf<InputFilter>()
        inputFilter?.let {
            filters.add(it)
        }
        // Inactive data only disables the field. Setup and filters are skipped. Filters replace
        // the existing ones only when a constructor inputFilter exists.
        val isReadOnly = (data.isInactive == true)
        if (isReadOnly) {
            editTextField.setEditable(false)
        } else {
            setupEditText(data)
            if (filters.isNotEmpty()) {
                editTextField.editText.filters = filters.toTypedArray()
            }
        }

        editTextField.setTextWatcher(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            // Each edit rewrites value, requestObject.phoneNumber and the "phone_number" entry
            // with the trimmed text, so "98765 " is stored as "98765".
            override fun afterTextChanged(editable: Editable?) {
                if (editable.isNullOrBlank()) {
                    if ((phoneNumberData?.isReadOnly == true)) {
                        crossIconView.visibility = VISIBLE
                    } else {
                        crossIconView.visibility = GONE
                    }
                } else {
                    crossIconView.visibility = VISIBLE
                }

                data.value?.let { it.text = editable.toString().trim() }
                    ?: run { data.value = TextData(editable.toString().trim()) }

                data.requestObject?.phoneNumber = editable.toString().trim()
                data.inputData?.put("phone_number", editable.toString().trim())

                // This hides any error. If an initialErrorText is still pending, it is shown once
                // more here and then cleared, so it survives only the first change, such as the
                // text set at the end of setData.
                updateBoxColors()

                if (phoneNumberData?.initialErrorText != null) {
                    showErrorText(phoneNumberData?.initialErrorText)
                    phoneNumberData?.clearInitialErrorText()
                }

                // Without a validationRegex, any text counts as valid, blank included.
                val isValid =
                    if (data.validationRegex != null) isInputValid(data.validationRegex, editable) else true


                data.isValid = isValid
                // This last check decides the icon: hidden when read-only or blank, visible
                // otherwise.
                if ((phoneNumberData?.isReadOnly == true) || editable.isNullOrBlank()) {
                    crossIconView.visibility = GONE
                } else {
                    crossIconView.visibility = VISIBLE
                }
                listener?.onPhoneNumberChanged(data)

            }
        })

        // The text is set after the watcher is installed, so the watcher also runs for the initial
        // value and fills in the data.
        data.value?.text?.let {
            editTextField.editText.text = SpannableStringBuilder(it)
        }?: run {
            editTextField.editText.text = SpannableStringBuilder(defaultText)
        }
        setCountryCodeViewData()
        // The label takes clicks and focus only when a country picker or changeable code is
        // enabled. Otherwise its listener is removed.
        if (hasCountryCodeIcon()) {
            countryIsdView.run {
                setOnClickListener(clickListener)
                isFocusable = true
                isClickable = true
                isFocusableInTouchMode = true
            }
        } else {
            countryIsdView.run {
                setOnClickListener(null)
                isFocusable = false
                isClickable = false
                isFocusableInTouchMode = false
            }
        }
    }
    companion object {
        const val DEFAULT_FLAGS = 0

        @JvmStatic
        fun updateCountryCodeWidth(phoneView: PhoneNumberInputView) {
             val countryIsdView = phoneView.countryIsdView
             val width = countryIsdView.width
             val data = phoneView.phoneNumberData
             val baseWidth = if (width == 0) phoneView.defaultCountryCodeViewWidth else width - phoneView.macroSpacing
             val paddingAmount = if (data == null || data.countryIsdCode == null || data.countryIsdCode == 0) {
                 phoneView.editTextField.editText?.paddingEnd ?: phoneView.baseSpacing
             } else {
                 baseWidth
             }
             val editTextField = phoneView.editTextField
             val editText = editTextField.editText
             if (editText == null || paddingAmount != editText.paddingStart) {
                 editText?.apply {
                     setPadding(paddingAmount, paddingTop, paddingEnd, paddingBottom)
                 }
             }

             val editTextFieldForText = phoneView.editTextField
             val editTextForText = editTextFieldForText.editText
             // The label's top padding is size_8 while the field is empty and dimen_11 once it
             // holds text.
             val margin = if (editTextForText != null && editTextForText.length() == 0) {
                 R.dimen.size_8
             } else {
                 R.dimen.dimen_11
             }
             ViewUtils.setPaddingDimens(countryIsdView, pTop = margin)
         }

        @JvmStatic
        fun isInputValid(validationRegex: String?, editable: Editable?): Boolean {
            val regex = validationRegex?.let { Regex(it) }
            if (editable != null && regex != null && !editable.isBlank()) {
                return regex.containsMatchIn(editable)
            }
            return !(editable != null && (editable.isBlank() || editable.length == 0))
        }
    }



    /**
     * The host gets focus changes, every text change with the updated data, and taps on the
     * country code label.
     */
    interface PhoneNumberInputListener {
        fun onFocusChanged(isFocused: Boolean)
        fun onPhoneNumberChanged(data: PhoneNumberData)
        fun onCountryIsdClicked(data: PhoneNumberData)
    }
}
