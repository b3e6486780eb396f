/*
 * Renders a single-input form snippet with a title, subtitle, text field, message and an action
 * button that a progress loader replaces while loading. setData copies a ZFormSnippetDataType1
 * into the views and keeps it, and typing writes the current Editable back into that object so a
 * later rebind restores the text. The button click and the keyboard action both report to the
 * FormSnippetInteraction, the latter through submitInput, and updateHint moves the placeholder
 * between the floating hint and the inner hint as focus changes.
 */
package com.zomato.ui.lib.organisms.snippets.form.type1

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.View.OnClickListener
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import com.application.services.partner.R
import com.application.services.partner.screens.valueselection.dimensionOffsetFor
import com.zomato.sushilib.atoms.drawables.IconDrawable
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setTextData

class FormSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: FormSnippetInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ZFormSnippetDataType1> {
    private val actionButton: ZButton
    val inputField: ZTextInputField
    private val loader: ProgressBar
    private val messageView: ZTextView
    private val subtitleView: ZTextView
    private val titleView: ZTextView
    /**
     * The JVM setter name is changed because the default name setData would clash with the
     * DataBindable override setData below, which takes the same parameter type.
     */
    @set:JvmName("setBoundData")
    var data: ZFormSnippetDataType1? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        orientation = LinearLayout.VERTICAL
        inflate(context, R.layout.layout_form_snippet_type_1, this)
        actionButton = findViewById(R.id.action_button)
        inputField = findViewById(R.id.inputField)
        loader = findViewById(R.id.loader)
        messageView = findViewById(R.id.message)
        subtitleView = findViewById(R.id.subtitle)
        titleView = findViewById(R.id.title)
        actionButton.setOnClickListener(ClickHandler(this))
        // Marks the keyboard action as done; EditorActionHandler turns that action into
        // submitInput.
        inputField.editText.imeOptions = EditorInfo.IME_ACTION_DONE
        inputField.editText.setOnEditorActionListener(EditorActionHandler(this))
        inputField.setTextWatcher(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                data?.editable = editable
                // The button is disabled only for non-null blank text: "  " disables it, while a
                // null editable leaves it enabled.
                actionButton.setEnabled(!(editable != null && editable.isBlank()))
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i2: Int,
                i3: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
        })
        val editText: EditText = inputField.editText
        // Keeps the existing start, top and end padding and replaces only the bottom padding with
        // the extra spacing dimension.
        editText.setPadding(
            editText.paddingStart, editText.paddingTop, editText.paddingEnd,
            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        )
    }

    /**
     * Reached from the keyboard action; unlike the button click, it stores the text in
     * data.inputValue before notifying, and updateHint later reads that value.
     */
    fun submitInput() {
        val inputText: CharSequence = inputField.getInputText()

        // Very basic validation of the input field
        if (inputText.isBlank()) return

        data?.inputValue = inputText.toString()
        interaction?.onFormActionButtonClicked(data, inputText, inputField)
    }

    /**
     * Focused: the placeholder becomes the floating hint and the inner hint is cleared. Unfocused:
     * with a non-empty inputValue the placeholder floats and the inner hint is empty, otherwise
     * the floating hint is empty and the placeholder sits inside the edit text.
     */
    private fun updateHint(hasFocus: Boolean) {
        val inputData = data?.inputData

        val hintText: CharSequence = if (hasFocus) {
            // If focused, show input field placeholder as the main input hint
            (inputData?.text ?: "")
        } else {
            // If focus is lost and a value has been entered, show the placeholder as the main hint,
            // otherwise keep it inside the edit text
            val inputValue = data?.inputValue
            val formattedInputValue: CharSequence = if (inputValue.isNullOrEmpty()) "" else (inputData?.text ?: "")
            inputField.hint = formattedInputValue

            inputField.editText.hint = if (formattedInputValue.isEmpty()) (inputData?.text ?: "") else ""

            return
        }

        inputField.hint = hintText

        // On focus, move the hint computed above to the placeholder view and clear out the main hint
        inputField.editText.hint = ""
    }

    override fun setData(data: ZFormSnippetDataType1?) {
        // A null model leaves the views and the previously bound data unchanged.
        data ?: return
        this.data = data

        // The saved input value is shown first; a non-null data.editable below then overwrites it
        // and also places the cursor.
        data.inputValue?.also { inputValue ->
            inputField.editText.setText(data.inputValue)
        }
        titleView.setTextData(data.title)
        subtitleView.setTextData(data.subtitle)

        inputField.editText.hint = (data.inputData?.text ?: "")
        // With a start icon string, draws it as a grey icon on the left; without one, any drawable
        // left from an earlier bind is cleared.
        data.inputData?.iconStart?.text?.also { iconString ->
            val iconColor = context.resources.getColor(R.color.sushi_grey_800)
            val iconDrawable = IconDrawable.IconDrawableBuilder(context).apply {
                setText(iconString)
                drawable.setColor(iconColor)
                setTextSize(context.resources.getDimensionPixelSize(R.dimen.sushi_textsize_400))
            }.drawable
            inputField.editText.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null)
        } ?: inputField.editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        data.editable?.also {
            inputField.setTextWithSelection(it.toString())
        }
        inputField.setEditable(data.isEditable)
        ZButton.setButtonData(actionButton, data.buttonData)
        // Reads the text after the restores above, so the button state matches what is now shown.
        actionButton.setEnabled(!inputField.getInputText().isBlank())
        messageView.setTextData(data.message)
        if (data.isLoading) {
            actionButton.visibility = GONE
            loader.visibility = View.VISIBLE
        } else {
            actionButton.visibility = View.VISIBLE
            loader.visibility = GONE
        }

        // Applies the watcher's size rule once for the restored text, because the watcher reacts
        // only to later edits; here blank text, not just empty text, picks 22.
        inputField.editText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ZTextView.styleHelper
                .dimensionOffsetFor(if (inputField.editText.text?.toString().isNullOrBlank()) 22 else 23, context.resources)
                .toFloat()
        )

        inputField.setTextWatcher(
            FormInputTextWatcher(this)
        )

        inputField.editText?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            updateHint(hasFocus)
        }

        // Syncs the hints with the current focus, because the listener fires only on later focus
        // changes.
        updateHint(inputField.editText.hasFocus())
    }

    /**
     * Forwards the current text and the bound data without a blank check; the watcher and setData
     * disable the button for blank text.
     */
    class ClickHandler(var view: FormSnippetType1View?) : OnClickListener {
        override fun onClick(view: View) {
            this.view?.run {
                interaction?.onFormActionButtonClicked(data, inputField.getInputText(), inputField)
            }
        }
    }

    class EditorActionHandler(var view: FormSnippetType1View?) : OnEditorActionListener {
        /**
         * Handles every action id, not only done, and returns true to mark the action as consumed.
         */
        override fun onEditorAction(textView: TextView, i: Int, keyEvent: KeyEvent?): Boolean {
            view?.submitInput()
            return true
        }

    }
}
