/*
 * Shows a form row with titles, subtitles, a single-line input field, an optional right button,
 * tappable pills and a vertical connecting link with top and bottom images, all bound from a
 * ConnectingLinkSnippetType1Data. setData keeps a reference to the data object and then configures
 * every view from it. After that, the field's text watcher writes each edit back into
 * connectingLinkData.textFieldData.text, re-runs validation and reports the text to the
 * interaction listener. A pill tap adds its value to the current number and pushes the result
 * through the same watcher. Validation stores its result in textFieldData.isValid and switches the
 * field's stroke colour and the error text.
 */
package com.zomato.ui.lib.data.connectingLink

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpIntToPixels
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimenPixels
import com.zomato.ui.atomiclib.utils.isNumeric
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImageData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2.setGradientBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setInputTypeFromString
import com.zomato.ui.atomiclib.utils.ViewUtils2.setLazyTrackedClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMarginsDefaults
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Interaction
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineUtils
import com.zomato.ui.lib.utils.AnimationHelper
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageDimensions

class ConnectingLinkSnippetType1View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, val interactionListener: ConnectingLinkInteraction? = null) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<ConnectingLinkSnippetType1Data>, TextSnippetType17Interaction {

    private val title1View: ZTextView
    private val title2View: ZTextView
    private val subtitle1View: ZTextView
    private val subtitle2View: ZTextView
    private val connectingLinkView: View
    private val topImageView: ZRoundedImageView
    private val bottomImageView: ZRoundedImageView
    private val textInputField: ZTextInputField
    private val pillsContainer: TextSnippetType17
    /**
     * Public, unlike the other child views, so code outside the view can reach the button
     * directly.
     */
    val rightButton: ZButton
    private val errorTextView: ZTextView
    private val topConnectingLinkView: View
    private val paddingLarge: Int
    private val paddingSmall: Int

    /**
     * The top and bottom padding of the right button's dropdown popup.
     */
    val verticalPadding: Int
        get() = paddingSmall

    /**
     * The padding around each option of the right button's dropdown popup.
     */
    val itemPadding: Int
        get() = paddingLarge

    /**
     * Duration in milliseconds of the shake played on the error text each time validation fails.
     */
    private val animationDuration = 400L

    /**
     * Scale passed to setImageDimensions for both link images.
     */
    private val imageScale = 1.0f

    companion object {
        /**
         * Compared as the string "0" against the typed text to find and drop a leading zero.
         */
        private const val INITIAL_VALUE = 0

        // Reads a number from the text, ignoring commas and any other non-numeric characters.
        private fun parseNumber(string: String?): Float {
            // Commas are removed first, then every character other than digits and dots. For
            // example, " 1,250.5 " becomes "1250.5" and parses to 1250.5, while "-5" loses its
            // sign and becomes 5.
            val formatted = string.orEmpty().trim()
                    .split(',')
                    .joinToString("") { it }
                    .replace("[^0-9.]".toRegex(), "")

            // A null input always gives 0. Text that isNumeric rejects also gives 0 instead of
            // throwing.
            return if (string == null || !formatted.isNumeric()) 0f else formatted.toFloat()
        }
    }

    /**
     * Callbacks sent from this view to its host.
     */
    interface ConnectingLinkInteraction {

        fun onRightButtonClicked(buttonData: ButtonData?)
        fun onTextChanged(text: String?)
        fun onTextFieldFocusChange(hasFocus: Boolean)
    }

    /**
     * Shared mutable state. The text watcher, the validation and the pill handler all read and
     * write through this reference. Assigning it directly, without setData, does not refresh the
     * views.
     */
    var connectingLinkData: ConnectingLinkSnippetType1Data? = null

    /**
     * The length filter added by the previous setData call, kept so the next bind can remove
     * exactly that instance before adding a new one.
     */
    private var appliedLengthFilter: InputFilter.LengthFilter? = null

    /**
     * The inflated layout has to exist before the findViewById calls. Padding values are read
     * first because both getters depend on them.
     */
    init {
        paddingLarge = context.resources.getDimensionPixelOffset(R.dimen.dimen_10)
        paddingSmall = context.resources.getDimensionPixelOffset(R.dimen.dimen_5)
        LayoutInflater.from(context).inflate(R.layout.connecting_snippet_type_1, this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        title1View = findViewById(R.id.title1)
        title2View = findViewById(R.id.title2)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        connectingLinkView = findViewById(R.id.connecting_link)
        textInputField = findViewById(R.id.text_input_field)
        topImageView = findViewById(R.id.top_image)
        bottomImageView = findViewById(R.id.bottom_image)
        pillsContainer = findViewById(R.id.pills_container)
        rightButton = findViewById(R.id.right_button)
        errorTextView = findViewById(R.id.error_text)
        topConnectingLinkView = findViewById(R.id.top_connecting_link)

        textInputField.apply {
            // Text style 24 is used for the field, and the raw edit text's size is set in pixels
            // from the same style so both match.
            setZTextViewType(24)
            setMaxLines(1)
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelOffset(ZTextView.TextStyleHelper.textSizeResFor(24)).toFloat())
            editText.imeOptions = EditorInfo.IME_ACTION_DONE
            setTextWatcher(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable) {
                    // The trimmed text is what gets stored in the data.
                    var string = s.toString().trim()
                    // A leading zero is dropped from the typed value.
                    if (s.startsWith(INITIAL_VALUE.toString())) {
                        // Typing "05" stores "5" and calls setText("5"), which runs this watcher
                        // again; that nested run stores, validates and reports "5". A lone "0"
                        // becomes an empty string the same way.
                        string = if(string != "") string.substring(1) else ""
                        textInputField.editText.setText(string)
                    }
                    connectingLinkData?.textFieldData?.text?.text = string
                    validateInput()
                    // Text that began with zero is not reported from this call, because the
                    // setText above has already re-entered the watcher, and that nested call
                    // reports the corrected value.
                    if(!s.startsWith(INITIAL_VALUE.toString()))
                        interactionListener?.onTextChanged(connectingLinkData?.textFieldData?.text?.text)
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            })
        }

        // The data lambda is read at click time, so the click always uses the rightButtonData of
        // the most recent setData.
        rightButton.setLazyTrackedClickListener({ connectingLinkData?.rightButtonData }, {
            interactionListener?.onRightButtonClicked(connectingLinkData?.rightButtonData)
        })

        // Pill taps come back to onTextSnippetType17ItemClicked below.
        pillsContainer.interaction = this
    }

    // Uses the validation regex when one is set, otherwise checks the value against the min/max range.
    private fun validateInput() {
        // A regex, when present, takes priority, and the min and max values are then ignored.
        val validationRegex = connectingLinkData?.textFieldData?.validationRegex
        val isValid = if (validationRegex != null) {
            val fieldText = Editable.Factory.getInstance().newEditable(connectingLinkData?.textFieldData?.text?.text ?: "")
            validateInputField(Regex(validationRegex), fieldText)
        } else {
            // The numeric path truncates to an Int and needs both bounds set. With min 10 and max
            // 500, "1,200" parses to 1200 and fails, while "250" passes. A missing bound always
            // makes the value invalid.
            val value = parseNumber(connectingLinkData?.textFieldData?.text?.text ?: "").toInt()
            connectingLinkData?.textFieldData?.minValue != null && connectingLinkData?.textFieldData?.maxValue != null &&
                    value in connectingLinkData?.textFieldData?.minValue!!..connectingLinkData?.textFieldData?.maxValue!!
        }
        // Writes the result back into the data so the host can read validity without asking the
        // view.
        connectingLinkData?.textFieldData?.isValid = isValid
        textInputField.run {
            if(isValid)
            {
                setBoxStrokeColor(this@ConnectingLinkSnippetType1View.resources.getColor(R.color.sushi_black))
                errorTextView.visibility = GONE
            }
            else{
                setBoxStrokeColor(this@ConnectingLinkSnippetType1View.resources.getColor(R.color.sushi_red_500))
                errorTextView.visibility = VISIBLE
                // The shake runs on every failed check, so each keystroke that leaves the value
                // invalid shakes the error text again.
                AnimationHelper.animateShake(errorTextView, animationDuration)
            }
        }
    }

    private fun validateInputField(
        regex: Regex,
        inputText: Editable?) : Boolean {

        // Blank or empty text always fails, whatever the regex. Only a null input passes, and the
        // caller above always passes a non-null Editable.
        val isValid = when{
            inputText != null && !inputText.isBlank() -> regex.matches(inputText)
            inputText != null && (inputText.isBlank() || inputText.isEmpty()) -> false
            else -> true
        }

        return isValid
    }

    override fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?) {
        // The pill's value is added to the number currently in the field, and the sum is truncated
        // to an integer string. For example, "1,200" plus a pill worth 500 gives "1700". A null
        // value only reformats the existing number, so "12.7" becomes "12".
        connectingLinkData?.textFieldData?.text?.run {
            item?.value.let { value ->
                text = try {
                    var integerFieldNumber =
                        parseNumber(connectingLinkData?.textFieldData?.text?.text)
                    if (value != null)
                        integerFieldNumber += value
                    integerFieldNumber.toInt().toString()
                } catch (e: NumberFormatException) {
                    AtomicLibUtils.logException(e)
                    ""
                }
            }
        }
        // setText fires the text watcher, which stores, validates and reports the new value. The
        // cursor is then moved to the end.
        textInputField.editText.setText(connectingLinkData?.textFieldData?.text?.text)
        textInputField.editText.setSelection(textInputField.editText.text?.length ?: 0)
    }

    override fun setData(data: ConnectingLinkSnippetType1Data?) {
        // The data is stored before anything else so that watcher callbacks triggered by setText
        // below already see the new data. With null data, the views keep whatever the previous
        // bind set.
        connectingLinkData = data
        if (data == null) return

        contentDescription = data.contentDescription?.accessibilityText

        title1View.setTextData(TextData3.TextDataFactory.create(24, data.title1Data, colorResId = R.color.sushi_grey_800))
        title2View.setTextData(TextData3.TextDataFactory.create(24, data.title2Data, colorResId = R.color.sushi_grey_800))
        subtitle1View.setTextData(TextData3.TextDataFactory.create(13, data.subtitle1Data, colorResId = R.color.sushi_grey_600))
        subtitle2View.setTextData(TextData3.TextDataFactory.create(13, data.subtitle2Data, colorResId = R.color.sushi_grey_600))

        rightButton.updateVisibility(data.rightButtonData, R.dimen.sushi_spacing_nano)

        textInputField.run {
            connectingLinkData?.textFieldData?.let { data->
                visibility = View.VISIBLE
                // An inactive field is only made non-editable; its hint, gravity and line limit
                // stay as before.
                if(data.isInactive == true)
                {
                    setEditable(false)
                }
                else {
                    data.placeholder?.text?.let {
                        hint = it
                        isHintEnabled = true
                    } ?: run {
                        hint = ""
                        isHintEnabled = false
                    }

                    setEditable(true)
                    editText.gravity = Gravity.NO_GRAVITY
                    setMaxLines(1)
                }
                prefixText = data.prefixText?.text
                // Focus is taken straight away, but the soft keyboard is requested 500 ms later
                // through a posted callback.
                if(data.shouldConsumeFocus == true) {
                    editText.requestFocus()
                    postDelayed({
                        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        inputMethodManager?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                    }, 500)
                }
                else
                    editText.clearFocus()
                editText.imeOptions = EditorInfo.IME_ACTION_DONE
                setInputTypeFromString(this, data.inputType)
                // The focus listener is replaced on every bind, so only one listener forwards
                // focus changes.
                setEditTextFocusListener(View.OnFocusChangeListener { _, hasFocus ->
                    interactionListener?.onTextFieldFocusChange(hasFocus)
                })
                // With shouldNotUpdateInputFieldText set, the text already in the field is kept.
                // When the text is replaced, the watcher runs and may strip a leading zero and
                // report the value.
                if(connectingLinkData?.shouldNotUpdateInputFieldText !=true) {
                    setText(data.text?.text)
                    editText.text?.let {
                        val size = it.length
                        editText.setSelection(size)
                    }
                }
                // The error text defaults to a formatted resource string that uses the
                // placeholder. It is hidden here so that validateInput at the end of this block
                // alone decides whether it shows.
                errorTextView.apply {
                    setTextData(TextData3.TextDataFactory.create(11, data.errorText
                        ?: TextData2(textInputField.resources.getString(R.string.formfield_error_text, connectingLinkData?.textFieldData?.placeholder?.text)),
                        colorAttr = R.attr.themeColor500, colorResId = R.color.sushi_red_500))
                    visibility = GONE
                }
                appliedLengthFilter?.let { old ->
                    // addFilters rebuilds from the field's own filters, so the old one goes there too
                    filters = filters.filterNot { it === old }.toTypedArray()
                    editText.filters = editText.filters.filterNot { it === old }.toTypedArray()
                }
                // For example, a maxTextLength of 6 adds a LengthFilter(6). A null maxTextLength
                // leaves no length filter at all.
                appliedLengthFilter = data.maxTextLength?.toInt()?.let {
                    InputFilter.LengthFilter(it).also { filter -> addFilters(filter) }
                }

                // Validation runs on every bind, so data that is invalid from the start shows the
                // error immediately.
                validateInput()
            } ?: run {
                visibility = View.GONE
            }
        }

        connectingLinkData?.connectingLinkData?.let { link ->
            connectingLinkView.visibility = View.VISIBLE
            setImageDimensions(topImageView, link.topImageData, imageScale, R.dimen.size18)
            // Each image falls back to the link's shared imageData when its own image data is
            // missing.
            loadImageData(topImageView, link.topImageData ?: link.imageData, null)
            setImageDimensions(bottomImageView, link.bottomImageData, imageScale, R.dimen.size18)
            loadImageData(bottomImageView, link.bottomImageData ?: link.imageData, null)
            connectingLinkView.background = TimelineUtils.getConnectingLinkDrawable(connectingLinkView.context, link)
            connectingLinkView.layoutParams.apply {
                // A width given in the data is in dp and converted to pixels. Otherwise the
                // default dimen_point_five resource width is used.
                width = link.width?.let { dpIntToPixels(it) }
                    ?: context.resources.getDimensionPixelSize(R.dimen.dimen_point_five)
            }
        } ?: run {
            connectingLinkView.visibility = View.GONE
            topImageView.visibility = View.GONE
            bottomImageView.visibility = View.GONE
        }

        connectingLinkData?.let { data ->
                topConnectingLinkView.let { connectingLink ->
                    data.connectingLinkData?.let { link ->

                        if (link.shouldStretch == true) {
                            connectingLink.visibility = View.VISIBLE
                            connectingLink.background =
                                data.connectingLinkData?.let {
                                    TimelineUtils.getConnectingLinkDrawable(
                                        context, it
                                    )
                                }
                            val layoutParams = connectingLink.layoutParams
                            layoutParams.width =
                                data.connectingLinkData?.width?.let {
                                    dpIntToPixels(
                                        it
                                    )
                                }
                                    ?: context.resources.getDimensionPixelSize(R.dimen.dimen_point_five)
                        } else {
                            connectingLink.visibility = View.GONE
                        }
                    }
                }
            } ?: run {
                topConnectingLinkView.visibility = View.GONE
            }

        connectingLinkData?.pillsData?.let {
            pillsContainer.run {
                visibility = View.VISIBLE
                // The pills are wrapped in TextSnippetType17Data. Their taps arrive through the
                // interaction set in init.
                setData(TextSnippetType17Data(it))
            }
        } ?: run {
            pillsContainer.visibility = View.GONE
        }


        val gradientColor = connectingLinkData?.gradientColorData
        // The gradient is drawn only when gradientColorData is set and shouldUseDecoration is not
        // true. In every other case the background is cleared.
        if(gradientColor != null) {
            if(connectingLinkData?.shouldUseDecoration == true) {
                setBackground(null)
            }
            else setGradientBackground(gradientColor, orientation = GradientDrawable.Orientation.TOP_BOTTOM)
        }
        else  setBackground(null)

        // The field gets the larger top margin only when title1Data or subtitle1Data exists, so it
        // sits below the titles.
        textInputField.setMarginsDefaults(
            top = if(connectingLinkData?.title1Data != null || connectingLinkData?.subtitle1Data != null) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_femto)
        // Top padding depends on the data. A stretched link gets the smallest value, a missing
        // title1 text gets dimen_14, and anything else gets the same extra spacing as the other
        // three sides.
        setPadding(
            getDimenPixels(R.dimen.sushi_spacing_extra, context),
            if(connectingLinkData?.connectingLinkData != null && connectingLinkData?.connectingLinkData?.shouldStretch == true) getDimenPixels(R.dimen.sushi_spacing_femto, context) else if(connectingLinkData?.title1Data?.text == null) getDimenPixels(R.dimen.dimen_14, context) else getDimenPixels(R.dimen.sushi_spacing_extra, context),
            getDimenPixels(R.dimen.sushi_spacing_extra, context),
            getDimenPixels(R.dimen.sushi_spacing_extra, context)
        )
    }
}
