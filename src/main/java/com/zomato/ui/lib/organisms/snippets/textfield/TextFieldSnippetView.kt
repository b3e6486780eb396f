/*
 * Builds a form text field from TextFieldData. setData fills the title and error subtitle, picks a
 * reverse-counter or plain counter mode, installs input filters, then adds a text watcher, focus
 * and IME handling, and last writes the initial text. In reverse-counter mode applyStyle draws a
 * rounded bordered box, and a CharLimitFilter with a CharLimitCallback repaints it red and posts
 * delayed work on the shared main-thread handler when input hits the limit. On each edit the
 * watcher writes the trimmed text back into the data, notifies the listener, resizes the text and
 * sets the subtitle and button state from a regex. The handler is cleared when the view detaches.
 */
package com.zomato.ui.lib.organisms.snippets.textfield

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.inputtext.InputTextAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.textfield.TextFieldActionListener
import com.zomato.ui.lib.data.textfield.TextFieldData

class TextFieldSnippetView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    formFieldListener: TextFieldActionListener? = null,
    filter: InputFilter?
) : FrameLayout(context, attributeSet, defStyleAttr), DataBindable<TextFieldData> {
    val formFieldListener: TextFieldActionListener? = formFieldListener
    val filter: InputFilter? = filter

    /**
     * Shared with CharLimitCallback, which clears it and posts to it.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    /**
     * Delay CharLimitCallback waits before its posted runnable runs.
     */
    val debounceMillis: Long = 500L

    /**
     * Inflating into this view returns the view itself, so the styling and padding applied to
     * rootView land on this frame.
     */
    @JvmField
    val rootView: View? = inflate(context, R.layout.form_field_textfield, this)
    /**
     * Property initializers run in declaration order, so these lookups must stay below the
     * inflate, or they would find no children.
     */
    val inputField = findViewById<ZTextInputField>(R.id.edit_text)
    val titleView = findViewById<ZTextView>(R.id.title)
    val subtitleView = findViewById<ZTextView>(R.id.subtitle)
    val counterView = findViewById<ZTextView>(R.id.reverse_char_counter)
    /**
     * Set by setData and read by applyStyle and the watcher; before setData, applyStyle falls back
     * to default colours and padding.
     */
    private var data: TextFieldData? = null
    /**
     * Looked for as a substring of inputType to switch on both the AllCaps filter and isAllCaps.
     */
    val capsMode: String = "capitals"
    val defaultText: String = ""

    /**
     * Created only in reverse-counter mode and handed to the CharLimitFilter.
     */
    var charLimitCallback: CharLimitCallback? = null

    /**
     * Writes the reverse counter into [counter] for [length] characters against [maxLength] (0 when
     * null), as the text watcher does: the plain remaining count below the limit, else the
     * characters-left text with zero or a negative value.
     */
    fun updateCounter(counter: ZTextView?, length: Int, maxLength: Int?) {
        val limit = maxLength ?: 0
        // With limit 100, length 40 shows 60 and length 100 shows the characters-left text with 0.
        counter?.setText(
            if (length < limit) (limit - length).toString()
            else context.getString(R.string.characters_left, limit - length)
        )
    }

    /**
     * Border and counter turn red only when charCount is above maxCharCount, so a null maximum
     * never goes red; setData paints with 0 and CharLimitCallback with max + 1.
     */
    fun applyStyle(rootView: View?, charCount: Int, maxCharCount: Int?) {
        if (rootView == null) return
        val cornerRadius = rootView.context.resources.getDimension(R.dimen.sushi_spacing_base)
        val radiusArray = FloatArray(8)

        val backgroundColor = ViewUtils.resolveColorData(rootView.context, data?.bgColor)
            ?: ContextCompat.getColor(rootView.context, R.color.sushi_white)

        val borderColor = ViewUtils.resolveColorData(rootView.context, data?.borderColor)
            ?: ContextCompat.getColor(rootView.context, R.color.sushi_grey_300)

        val counterTextColor = ViewUtils.resolveColorData(rootView.context, data?.counterTextColor)
            ?: ContextCompat.getColor(rootView.context, R.color.sushi_grey_400)

        radiusArray.fill(cornerRadius)

        ViewUtils.setCornerRadiiBackground(
            rootView,
            backgroundColor,
            radiusArray,
            if (maxCharCount?.let { charCount > it } == true)
                ContextCompat.getColor(rootView.context, R.color.sushi_red_700)
            else
                borderColor,
            rootView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico), // Stroke Width
            null,
            null
        )
        counterView.run {
            setTextColor(
                if (maxCharCount?.let { charCount > it } == true)
                    ContextCompat.getColor(rootView.context, R.color.sushi_red_700)
                else counterTextColor
            )
            setTextViewType(
                data?.counterFont?.let{
                    ViewUtils.buildTextSize(it)
                } ?: 12
            )
        }

        // With layoutConfigData each side comes from it, 0 when unset; without it start and top
        // get nano spacing and end and bottom get twice that.
        val padding = ViewUtils.getDimenPixels(R.dimen.sushi_spacing_nano, rootView.context)
        rootView.setPaddingRelative(
            if (data?.layoutConfigData != null) data?.layoutConfigData?.paddingStart ?: 0 else padding,
            if (data?.layoutConfigData != null) data?.layoutConfigData?.paddingTop ?: 0 else padding,
            if (data?.layoutConfigData != null) data?.layoutConfigData?.paddingEnd ?: 0 else (padding * 2),
            if (data?.layoutConfigData != null) data?.layoutConfigData?.paddingBottom ?: 0 else (padding * 2)
        )
    }

    /**
     * Resets the field to defaultText and appends the data's text; a non-null append result
     * returns early, otherwise, or when there is no text, the field stays at defaultText. Being
     * called last in setData, the text goes through the installed filters and the watcher.
     */
    fun applyInitialText(data: TextFieldData?) {
        inputField.editText.run {
            data?.text?.text?.let {
                text = SpannableStringBuilder(defaultText)
                if ((text as? SpannableStringBuilder)?.append(SpannableStringBuilder(it)) != null) return
            }
            text = SpannableStringBuilder(defaultText)
        }
    }

    override fun setData(data: TextFieldData?) {
        // Null data leaves the view as it was.
        if (data == null) return
        this.data = data
        // A missing title or error text hides that view with GONE.
        data.title?.let {
            ViewUtils.setTextViewData(
                titleView,
                TextDataFactory.fromTextModel(23, it, defaultColor = R.color.sushi_grey_900)
            )
        } ?: run { titleView.visibility = View.GONE }
        data.errorText?.let {
            ViewUtils.setTextViewData(
                subtitleView,
                TextDataFactory.fromTextModel(21, it, defaultColor = R.color.sushi_red_600)
            )
        } ?: run { subtitleView.visibility = View.GONE }

        // Filters are gathered in order: the constructor filter, AllCaps, then a char-limit or
        // length filter, and are only installed for data that is not inactive.
        val filters = mutableListOf<InputFilter>()
        filter?.let { filters.add(it) }

        if (data.inputType?.contains(capsMode) == true)
            filters.add(InputFilter.AllCaps())

        // Inactive data only turns off editing and skips counter, hint, styling and filter setup,
        // but it still gets the caps, watcher, focus and IME setup below.
        if (data.isInactive == true) {
            inputField.setEditable(false)
            
        }else{
            rootView?.isHapticFeedbackEnabled = true
            if (data.reverseCounterStyle) {
                counterView?.visibility = View.VISIBLE
                inputField.setEditable(this.data?.isEditable ?: true)
                inputField.editText.run {
                    // A decorated placeholder wins over the plain placeholder text, else the hint
                    // is empty.
                    hint = data.decoratedPlaceholderText?.let {
                        it
                    } ?: data.placeholder?.text.orEmpty()
                    gravity = Gravity.NO_GRAVITY
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        ZTextView.styleHelper.dimensionOffsetFor(
                            24,
                            this@TextFieldSnippetView.context.resources
                        ).toFloat()
                    )
                    background = null
                    layoutParams?.height = ViewUtils.getDimenPixels(R.dimen.size_75, context)
                }

                // First paint with a count of 0, so the border starts in its normal colour.
                applyStyle(
                    rootView,
                    0,
                    data.maxTextLength
                )
                // The input field's own hint and counter are off here, since counterView shows the
                // reverse count.
                inputField.isHintEnabled = false
                inputField.setCounterEnabled(false)

                // A new callback each bind; the filter only gets it when maxTextLength is set, so
                // without a maximum nothing limits the input in this mode.
                charLimitCallback = CharLimitCallback(data, this)
                data.maxTextLength?.let {
                    filters.add(
                        CharLimitFilter(
                            it,
                            charLimitCallback
                        )
                    )
                }

            } else {
                counterView?.visibility = View.GONE
                inputField.setEditable(this.data?.isEditable ?: true)
                inputField.editText.run {
                    hint = data.placeholder?.text.orEmpty()
                    gravity = Gravity.NO_GRAVITY
                }
                inputField.run {
                    setMaxLines(1)
                    isHintEnabled = false
                    // The input field's own counter shows progress against maxTextLength.
                    if (data.maxTextLength != null) {
                        counterMaxLength = data.maxTextLength!!
                        isCounterEnabled = true

                        // Hard-limit the input only when exceeding the limit is not allowed
                        if (data.shouldExceedCharLimitAllowed?.let {
                                if(!it) Unit
                                else null
                            } != null) {
                            filters.add(InputFilter.LengthFilter(data.maxTextLength!!))
                        }
                    }
                    else
                        setCounterEnabled(false)
                }
            }

            // With no filters the edit text keeps whatever filters it had before.
            if (filters.isNotEmpty())
                inputField.editText.filters = filters.toTypedArray()
        }

        // Uses the same inputType test as the AllCaps filter but runs for inactive data too.
        inputField.editText.isAllCaps = data.inputType?.contains(capsMode) == true
        inputField.setTextWatcher(TextFieldWatcher(data, this))
        // Gaining focus reports the current data to the listener; losing focus does nothing.
        inputField.setEditTextFocusListener{
            _, hasFocus ->
            if(hasFocus) this.data?.let { formFieldListener?.handleFormField(it) }
        }

        if (this.data?.imeAction != null) {
            ViewUtils.setImeOptionForAction(
                inputField,
                InputTextAction.fromName(
                    this.data?.imeAction
                )
            )
        } else {
            inputField.editText.imeOptions = EditorInfo.IME_ACTION_DONE
        }
        // Runs after both modes, so it sets the final line count, unlimited when maxLines is null,
        // over the single line set in plain mode.
        this.data?.maxLines?.let {
            inputField.setMaxLines(it)
        } ?: inputField.setMaxLines(Integer.MAX_VALUE)

        applyInitialText(data)
    }

    /**
     * Keeps the data and the screen in step after each edit; the before and on-change hooks do
     * nothing.
     */
    class TextFieldWatcher(

        private val data: TextFieldData,
        private val view: TextFieldSnippetView
    ) : TextWatcher {

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            view.run {
                if (this@TextFieldWatcher.data.reverseCounterStyle) {
                    // A null maxTextLength counts against 0, so even empty text shows the
                    // characters-left form.
                    val charactersCount = editable?.length ?: 0
                    (this@TextFieldWatcher.data.maxTextLength ?: 0).let {
                        counterView?.setText(
                            if (charactersCount < it)
                                (it - charactersCount).toString()
                            else context.getString(R.string.characters_left, it - charactersCount)
                        )
                    }
                }

                // Stores the trimmed text, reusing the existing TextData or making one, before the
                // listener gets the data.
                this@TextFieldWatcher.data.text?.let {
                    it.text = editable.toString().trim()
                } ?: run {
                    this@TextFieldWatcher.data.text = TextData(editable.toString().trim())
                }

                formFieldListener?.handleFormField(this@TextFieldWatcher.data)


                // A set textSize always wins; otherwise only single-line fields resize, with style
                // 22 when empty and 23 once there is text.
                if (view.data?.textSize != null) {
                    inputField.editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.data?.textSize!!)
                } else if (inputField.editText.maxLines == 1)
                    inputField.editText.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        ZTextView.styleHelper.dimensionOffsetFor(
                            if (editable?.toString()?.isEmpty() == true) 22 else 23,
                            context.resources
                        ).toFloat()
                    )

                // The button is enabled only when a regex is set and the non-blank text matches it
                // in full; no regex always disables it and shows the subtitle.
                var validString = false
                if (this@TextFieldWatcher.data.validationRegex != null) {
                    val regex = this@TextFieldWatcher.data.validationRegex?.let { Regex(it) }
                    if (editable?.isNotBlank() == true && regex?.matches(editable) == true) {
                        subtitleView.visibility = View.INVISIBLE
                        validString = true
                        formFieldListener?.updateButtonState(true)
                    }
                }
                if (!validString){
                    subtitleView.visibility = View.VISIBLE
                    formFieldListener?.updateButtonState(false)
                }
                // The visibility chosen above stays unless shouldHideSubtitle forces GONE.
                val shouldHide = subtitleView.visibility
                if(view.data?.shouldHideSubtitle == true) {
                   subtitleView.visibility = View.GONE
                }else{
                   subtitleView.visibility = shouldHide
                }
            }
            }
    }

    /**
     * Drops the runnables CharLimitCallback posted, so none run after the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }
    companion object{
        const val DEFAULT_INDEX = 0
    }
}
