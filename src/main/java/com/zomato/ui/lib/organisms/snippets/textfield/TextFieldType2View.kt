/*
 * Shows a titled text input bound to a TextFieldType2Data and writes what the user types back into
 * that same data object. setData sets the title and subtitle, editability, hint, text size, input
 * filters and background, then writes the stored text through updateText before attaching the text
 * watcher. The watcher is removed during binding, so the text that updateText writes is not
 * reported to the listener. Once it is attached again, each edit changes data.text and, for
 * FormField data, calls the listener.
 */
package com.zomato.ui.lib.organisms.snippets.textfield

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimen
import com.zomato.ui.atomiclib.utils.ViewUtils2.buildTextSize
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.data.textfield.TextFieldActionListener
import com.zomato.ui.lib.data.textfield.TextFieldType2Data

/**
 * The filter parameter has no default, so every caller must pass it, even as null; it is placed
 * ahead of any length filter.
 */
class TextFieldType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: TextFieldActionListener? = null,
    private val filter: InputFilter?
) : FrameLayout(context, attrs, defStyleAttr),
    DataBindable<TextFieldType2Data> {

    private val contentView: View = View.inflate(
        context,
        R.layout.form_field_textfield_type2,
        this
    )

    private val defaultText: String = ""
    private val inputField: ZTextInputField = findViewById(R.id.edit_text)
    private val subtitle: ZTextView = findViewById(R.id.subtitle)
    private val title: ZTextView = findViewById(R.id.title)

    /**
     * Holds the exact LengthFilter added on the last bind, so a later bind without a limit can
     * find and remove that instance by identity.
     */
    private var lengthFilter: InputFilter.LengthFilter? = null
    /**
     * The bound model, changed in place by the text watcher, so the object the caller passed in
     * holds the typed text.
     */
    private var data: TextFieldType2Data? = null

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // With no TextData yet, a new one is created in grey 800; otherwise only its string is
            // replaced and its other fields are kept. If nothing is bound, the typed text is not
            // stored.
            if (this@TextFieldType2View.data?.text == null) {
                this@TextFieldType2View.data?.text =
                    TextData(s.toString(), ColorData("grey", "800"))
            } else {
                this@TextFieldType2View.data?.text?.text = s.toString()
            }

            (this@TextFieldType2View.data as? FormField)?.let {
                // Only data that also implements FormField reaches the listener; other data is
                // updated silently.
                listener?.handleFormField(it)
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    init {
        // The callback reads data when the key is pressed, so it follows later rebinds; before the
        // first setData nothing is reported.
        inputField.setOnKeyboardBackPressedListener {
            data?.let {
                listener?.handleKeyboardBackPressed(it)
            }
        }
    }

    /**
     * Draws a rounded box with all eight corner radii set to sushi_spacing_base. The fill comes
     * from data.bgColor, falling back to the primary background token, and the border from
     * data.borderColor, falling back to grey 300. The border is sushi_spacing_pico wide.
     */
    private fun setViewBackground(view: View?) {
        view?.let {
            val radius = getDimen(R.dimen.sushi_spacing_base, view.context).toFloat()
            val backgroundColor = ViewUtils2.resolveColorData(view.context, data?.bgColor)
                ?: view.context.getColorFromToken(ColorToken.COLOR_BACKGROUND_PRIMARY)
            val borderColor = ViewUtils2.resolveColorData(view.context, data?.borderColor)
                ?: ContextCompat.getColor(view.context, R.color.sushi_grey_300)

            ViewUtils2.setCornerRadiiBackground(view,
                backgroundColor,
                floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
                borderColor,
                view.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                null,
                null
            )
            // Start and top get one nano spacing, end and bottom twice that; with a nano of 4 px
            // the padding is 4, 4, 8, 8.
            view.setPaddingRelative(
                getDimen(R.dimen.sushi_spacing_nano, view.context),
                getDimen(R.dimen.sushi_spacing_nano, view.context),
                getDimen(R.dimen.sushi_spacing_nano, view.context) * 2,
                getDimen(R.dimen.sushi_spacing_nano, view.context) * 2
            )
        }
    }

    /**
     * Writes the stored value into the field. If the data or its text is missing, the field is set
     * to defaultText alone.
     */
    fun updateText(data: TextFieldType2Data?) {
        val editTextView = inputField
        // A reset flag wins over any stored text and clears the current Editable in place.
        if (data?.shouldResetValue == true) {
            editTextView.getEditText().text?.clear()
        } else data?.text?.text?.let {
            editTextView.getEditText().setText(SpannableStringBuilder(defaultText))
            (editTextView.getEditText().text as? SpannableStringBuilder)?.append(
                SpannableStringBuilder(it)
            )
        } ?: editTextView.getEditText().setText(SpannableStringBuilder(defaultText))
    }

    override fun setData(data: TextFieldType2Data?) {
        // Null data returns at once and leaves the view and the previously bound data unchanged.
        this.data = data ?: return

        val editTextView = inputField

        title.setData(
            ZTextData.create(type = 23, data = data.title, textColorRes = R.color.sushi_grey_900)
        )
        subtitle.setData(
            ZTextData.create(type = 11, data = data.subtitle, textColorRes = R.color.sushi_grey_600)
        )

        // Collects the constructor filter first and then any length filter; the list is only
        // written to the field in the editable branch, and only when it is not empty.
        val filters: MutableList<InputFilter> = mutableListOf()
        filter?.let {
            filters.add(it)
        }

        // The watcher is detached while the field is rebound and attached again at the end.
        editTextView.removeTextWatcher(textWatcher)

        // An inactive field only loses editability; its hint, size, filters and background stay as
        // earlier binds left them.
        if (data.isInactive == true) {
            editTextView.setEditable(false)
        } else {
            editTextView.setEditable(true)
            contentView.isHapticFeedbackEnabled = true
            editTextView.setEditable(true)
            editTextView.getEditText()
                .hint = data.placeholder?.text ?: ""
            editTextView.getEditText()
                .setGravity(Gravity.NO_GRAVITY)

            // The size is taken from the placeholder font through buildTextSize, or 24 when there
            // is no font, and the converted result is applied as pixels.
            editTextView.getEditText().setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ZTextView.dimensionOffsetFor(
                    data.placeholder?.font?.let { buildTextSize(it) } ?: 24,
                    context.resources
                ).toFloat()
            )

            // The length filter is rebuilt from maxTextLength on every bind. Without a limit, the
            // previous length filter is taken off the field.
            data.maxTextLength?.let { maxLength ->
                lengthFilter = InputFilter.LengthFilter(maxLength).also {
                    filters.add(it)
                }
            } ?: lengthFilter?.let {
                // Example: a bind with maxTextLength 10 adds LengthFilter(10); a later bind
                // without a limit strips that same instance from the field's filters and forgets
                // it.
                editTextView.getEditText().filters =
                    editTextView.getEditText().filters.filter { f -> f !== it }.toTypedArray()
                lengthFilter = null
            }

            editTextView.getEditText().background = null
            editTextView.getEditText().layoutParams?.height =
                getDimen(R.dimen.size_75, editTextView.getEditText().context)

            // Only an explicit false drops the background; null or true draws the rounded
            // container.
            if (data.shouldUseContainer == false) {
                editTextView.background = null
            } else {
                setViewBackground(editTextView)
            }

            editTextView.setHintEnabled(false)
            editTextView.setCounterEnabled(false)

            // An empty list leaves the field's current filters in place, apart from the removal
            // above.
            if (filters.isNotEmpty()) {
                editTextView.getEditText().filters = filters.toTypedArray()
            }
        }

        // Hides the keyboard once the field loses focus.
        editTextView.setEditTextFocusListener { _, hasFocus ->
            if (!hasFocus) {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    ?.hideSoftInputFromWindow(windowToken, 0)
            }
        }

        editTextView.getEditText().imeOptions = EditorInfo.IME_ACTION_DONE
        // The text is written while the watcher is detached; attaching it only afterwards keeps
        // this write from changing data or calling the listener.
        updateText(data)
        editTextView.setTextWatcher(textWatcher)
    }
}
