/*
 * Shows a heading above a text box and checks the typed text against the bound data's regex,
 * reporting the result to the host as a button enabled state. setData stores the data, binds the
 * heading, then rebinds the text box with the watcher detached, sets a length filter and resets
 * the button to disabled. The watcher reads the stored data on each edit, so it checks against the
 * most recent binding.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type5

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.data.textfield.TextFieldActionListener
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet

class TextFieldType5View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interaction: TextFieldType5Interaction? = null
) :
    LinearLayout(context, attrs, defStyleAttr), DataBindable<TextFieldType5Data> {

    private var data: TextFieldType5Data? = null

    private val title: StaticTextView

    private val titleTextField: TextBoxSnippet

    /**
     * The button is enabled only when a regex is present and the whole text matches it; with the
     * regex \d{6}, "12345" gives false and "123456" gives true.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {

        override fun afterTextChanged(editable: Editable?) {
            // If the inner edit text holds no text, nothing is reported.
            val text = titleTextField.editText.editText.text?.toString() ?: return

            val regex = data?.getTextFieldData()?.validationRegex
            val buttonState = regex != null && text.matches(regex.toRegex())

            interaction?.updateButtonState(buttonState)
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    }

    init {
        inflate(context, R.layout.form_field_textfield_type5, this)
        orientation = VERTICAL

        title = findViewById(R.id.title)
        titleTextField = findViewById(R.id.title_textfield)
    }

    override fun setData(data: TextFieldType5Data?) {
        this.data = data
        // Null data is stored, but the views keep what was bound before.
        val safeData = data ?: return

        StaticViewBinder.bindText(
            view = title,
            textData = TextData3.create(
                13,
                safeData.title
            )
        )

        // The heading's gravity is derived from the title string.
        val gravity = ViewUtils2.resolveGravity(safeData.title?.text)

        title.gravity = gravity

        titleTextField.apply {
            // Detach the watcher so binding new data does not trigger validation
            editText.removeTextWatcher(textWatcher)
            setData(safeData.getTextFieldData())
            editText.setTextWatcher(textWatcher)
            // A maxTextLength of 10 gives a single LengthFilter(10); with no limit the filters are
            // cleared, so a recycled view does not keep a limit from an earlier row.
            editText.editText?.filters = data?.getTextFieldData()?.maxTextLength?.let {
                arrayOf<InputFilter>(InputFilter.LengthFilter(it.toInt()))
            } ?: emptyArray()
            // Each binding starts disabled, because the text was set while the watcher was
            // detached and was not checked.
            interaction?.updateButtonState(false)
            // Only focus changes are passed on to the host; the other listener events are ignored
            // here.
            setInteraction(object : TextFieldActionListener {
                override fun handleFormField(formField: FormField?) {}

                override fun handleKeyboardBackPressed(formField: FormField) {}

                override fun handleClickAction(clickAction: ActionItemData?) {}

                override fun handleDropdownClick(data: ActionItemData?) {}

                override fun onFocusChange(hasFocus : Boolean) {
                    this@TextFieldType5View.interaction?.onTextboxEditTextFocusChange(this@TextFieldType5View, titleTextField, hasFocus)
                }
                override fun updateButtonState(buttonEnabled: Boolean) {}
            })
        }
    }
}
