/*
 * Builds a form from a text box, a list of checkboxes and a bottom button, and keeps the button
 * enabled only while the input passes validation and every mandatory checkbox is ticked. setData
 * binds the title, subtitle, text field and button, rebuilds the checkboxes, then recomputes the
 * button state. updateSubmitState is the only place that state is computed. It runs when the text
 * box reports a form-field change or click action, when any checkbox is clicked, and at the end of
 * setData.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import com.zomato.ui.atomiclib.data.button.ButtonData
import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.data.textfield.TextFieldActionListener
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ImageTextClickListener
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet

class InputFieldSnippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: InputSnippetInteraction? = null,
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<InputSnippetTypeFieldsData> {

    /**
     * These views are looked up once in init from the inflated layout, and every use below goes
     * through a safe call or null check, so a missing view is skipped.
     */
    private val textBoxSnippet: TextBoxSnippet?
    private val checkboxContainer: LinearLayout?
    private val bottomButton: ZButton?
    private val titleView: StaticTextView?
    private val subtitleView: StaticTextView?

    private var data: InputSnippetTypeFieldsData? = null

    /** The bound data's bottom button, read by the shared click listener. */
    val bottomButtonData: ButtonData?
        get() = data?.bottomButton
    /**
     * Holds the last result of updateSubmitState, which setData applies to the button before
     * recomputing it.
     */
    private var submitEnabled: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_snippet_type_input_field,this, true)
        textBoxSnippet = findViewById(R.id.layout_input_text_box_snippet)
        checkboxContainer = findViewById(R.id.layout_input_checkbox_container)
        bottomButton = findViewById(R.id.bottom_button)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        bottomButton?.let {
            // The button data is passed as a lambda over the data field, which is still null while
            // init runs.
            ViewUtils2.setupButton(it, { data?.bottomButton }, ImageTextClickListener(this, 24))
        }
        if (textBoxSnippet != null) {
            // Form-field changes and click actions both re-run validation, and click actions are
            // also handed to interaction with no parent context. The other callbacks do nothing.
            textBoxSnippet.setInteraction(object : TextFieldActionListener {
                override fun handleFormField(formField: FormField?) {
                    updateSubmitState()
                }

                override fun handleClickAction(clickAction: ActionItemData?) {
                    interaction?.handleInputTypeClickAction(clickAction, null)
                    updateSubmitState()
                }
                override fun handleKeyboardBackPressed(formField: FormField) {}

                override fun onFocusChange(hasFocus: Boolean) {}
                override fun updateButtonState(enabled: Boolean) {}
                override fun handleDropdownClick(data: ActionItemData?) {}
            })
        }
    }

    override fun setData(data: InputSnippetTypeFieldsData?) {
        this.data = data
        if (data == null) return
        titleView?.let { StaticViewBinder.setData(it, ZTextData.fromTextModel(24, data.titleData)) }
        subtitleView?.let { StaticViewBinder.setData(it, ZTextData.fromTextModel(24, data.subtitleData)) }
        // Text left from an earlier binding is cleared before the new field data is bound.
        textBoxSnippet?.editText?.editText?.text?.clear()
        textBoxSnippet?.setData(data.textFieldData)
        // With no max length the array is empty, and any filters set earlier are
        // replaced.
        textBoxSnippet?.editText?.editText?.filters = data.textFieldData?.maxTextLength?.let {
            arrayOf<InputFilter>(InputFilter.LengthFilter(it.toInt()))
        } ?: emptyArray<InputFilter>()
        bottomButton?.updateVisibility(data.bottomButton, R.dimen.dimen_0)
        // The button shows the previous state only until updateSubmitState runs at the end of this
        // method.
        bottomButton?.isEnabled = submitEnabled

        // Checkbox views are rebuilt on every bind, so updateSubmitState sees only the current
        // ones.
        checkboxContainer?.removeAllViews()
        // Add Checkboxes
        data?.checkBoxesData?.forEachIndexed { index, checkboxData ->
            val childView = CheckBoxSnippetType4View(context, interaction = InputFieldCheckBoxListener(this))
            childView.setData(CheckBoxSnippetType4Data(
                id = checkboxData.id,
                checkBoxData = checkboxData,
                titleData = checkboxData.text,
                checkboxLayoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_nano, 0, 0, R.dimen.sushi_spacing_base, 0, 0, 0, 0)
            ))
            // Spacing goes on every checkbox except the last: with three checkboxes, indices 0 and
            // 1 get it and index 2 does not.
            if (index < (data?.checkBoxesData?.size?: 0) - 1) {
                ViewUtils2.addSpacing(childView, margin = R.dimen.sushi_spacing_base)
            }
            checkboxContainer?.addView(childView)
        }

        updateSubmitState()
        ViewUtils2.applyLayoutConfig(this, data?.layoutConfigData)
    }

    /**
     * Checks the current text against the field's validationRegex and checks the mandatory
     * checkboxes, then stores the result and applies it to the button.
     */
    fun updateSubmitState() {
        val validationRegex = data?.textFieldData?.validationRegex
        val inputValue = textBoxSnippet?.editText?.editText?.text
        val regex = validationRegex?.toRegex()
        // Missing input passes, blank input fails, otherwise the regex (when given) must match
        val validInput = if (inputValue != null && regex != null && !inputValue.isBlank()) {
            regex.matches(inputValue)
        } else {
            inputValue == null || (!inputValue.isBlank() && inputValue.isNotEmpty())
        }

        var mandatoryCheckboxesValid = true
        // Only CheckBoxSnippetType4View children count. One unchecked mandatory box makes the
        // result false, and with no mandatory boxes it stays true.
        for (i in 0 until (checkboxContainer?.childCount ?: 0)) {
            val view = checkboxContainer?.getChildAt(i)
            if (view is CheckBoxSnippetType4View) {
                val checkboxData = view.data?.checkBoxData
                if (checkboxData?.isMandatory == true) {
                    mandatoryCheckboxesValid = mandatoryCheckboxesValid && view.checkBox.isChecked
                }
            }
        }

        submitEnabled = validInput && mandatoryCheckboxesValid
        bottomButton?.isEnabled = submitEnabled
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
