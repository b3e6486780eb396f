/*
 * Shows a payment snippet: a PaymentSnippetType1View header above an expandable area that holds a
 * text input, a helper/error line and a button. setData keeps the data object, binds the header,
 * input, button and helper text, then applies expand/collapse and backgrounds. Header clicks
 * arrive through the PaymentSnippetType1Interaction overrides and go to handleSnippetClick, which
 * either toggles isExpanded on the data or forwards the click. The text watcher writes the trimmed
 * input and its validity back into the bound textFieldData, and the button listener reads that
 * validity to choose between showing errorText and reporting the click. Because state lives on the
 * data object, the typed text, validity and expanded state stay with the data when the view is
 * rebound.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView.TextStyleHelper.getTextSizeForType
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

class PaymentSnippetType2View : LinearLayout, DataBindable<PaymentSnippetType2Data>,
    PaymentSnippetType1View.PaymentSnippetType1Interaction {
    /**
     * Receives the click, toggle and bottom-button callbacks; when null, clicks only change this
     * view.
     */
    val interaction: PaymentSnippetType2Interaction?

    private var currentData: PaymentSnippetType2Data? = null

    private val paymentSnippetType1View: PaymentSnippetType1View
    private val button: ZButton
    private val textField: ZTextInputField
    private val expandedContainer: View
    /**
     * Shows assistiveText in grey normally and errorText in red after an invalid submit.
     */
    private var errorTextView: ZTextView
    private val container: View

    @JvmOverloads
    constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        interaction: PaymentSnippetType2Interaction? = null
    ) : super(ctx, attrs, defStyleAttr) {
        this.interaction = interaction

        inflate(ctx, payments.zomato.paymentkit.R.layout.payments_snippet_type_2, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        paymentSnippetType1View = findViewById(payments.zomato.paymentkit.R.id.top_container)
        button = findViewById(payments.zomato.paymentkit.R.id.button)
        textField = findViewById(payments.zomato.paymentkit.R.id.text_input_field)
        expandedContainer = findViewById(payments.zomato.paymentkit.R.id.expanded_container)
        errorTextView = findViewById(payments.zomato.paymentkit.R.id.error_text)
        container = findViewById(payments.zomato.paymentkit.R.id.holder_container)

        // The edit text size is set in pixels from the size of text type 24, so typed text matches
        // the field's text style.
        with(textField) {
            textField.setZTextViewType(24)
            textField.setMaxLines(1)
            with(editText) {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ZTextView.getTextSizeForType(
                        24,
                        context.resources
                    )
                )
                imeOptions = EditorInfo.IME_ACTION_DONE

            }
        }

        // An invalid entry shows the error state; otherwise the click is tracked and forwarded
        button.setOnClickListener {
            // Only an explicit false blocks the click; a null isValid, as before any typing, falls
            // through to tracking and the callback.
            if (currentData?.expandedContainerData?.textFieldData?.isValid == false) {
                errorTextView.setTextData(
                    TextData3.TextDataFactory.fromTextModel(
                        12,
                        currentData?.expandedContainerData?.textFieldData?.errorText,
                        colorResId = R.color.sushi_red_500
                    )
                )
                // This stroke color stays until the next edit, when the watcher sets the grey
                // stroke again.
                textField.boxStrokeColor =
                    ResourceUtils.getColorFromAttr(payments.zomato.paymentkit.R.attr.themeColor500)
            } else {
                AtomicLibUtils.provider?.getUiTracker()?.trackClick(
                    currentData?.expandedContainerData?.buttonData
                )
                interaction?.onPaymentSnippetType2ExpandedBottomButtonClicked(currentData)
            }
        }
        // Registers this view as the header's listener, so header clicks reach the overrides
        // below.
        paymentSnippetType1View.setClickListeners(this)
    }

    override fun onPaymentSnippetType1CheckBoxClicked(
        isChecked: Boolean?,
        data: ImageTextCheckBox3Data?
    ) {
    }

    override fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?) {

    }

    /**
     * Container, subtitle right icon, right icon and button clicks on the header all lead to the
     * same expand-or-forward handling.
     */
    override fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?) {
        handleSnippetClick()
    }

    override fun onPaymentSnippetType1SubtitleRightIconClicked(data: ActionItemData?) {
        handleSnippetClick()
    }

    override fun onPaymentSnippetType1RightIconClicked(data: ActionItemData?) {
        handleSnippetClick()
    }

    override fun onPaymentSnippetType1ButtonClicked(data: ButtonData?) {
        handleSnippetClick()
    }

    /**
     * With expandedContainerData present a click expands or collapses the area and reports the
     * toggle; without it the click is only forwarded.
     */
    private fun handleSnippetClick() {
        if (currentData?.expandedContainerData != null) {
            toggleContainer()
            interaction?.onPaymentSnippetType2ContainerToggled(currentData)
        } else {
            interaction?.onPaymentSnippetType2ContainerClicked(currentData)
        }
    }

    /**
     * The whole input must match, so for a pattern of four digits "1234" passes and "12a4" fails.
     * Blank input, or a missing pattern or text, counts as valid unless isOptional is false, and a
     * null isOptional counts as true. A malformed pattern makes the Regex constructor throw.
     */
    private fun regexValidation(validationRegex: String?, editable: Editable?): Boolean {
        val pattern = if (validationRegex != null) Regex(validationRegex) else null
        return if (editable != null && pattern != null) {
            if (!editable.isBlank()) {
                pattern.matches(editable)
            } else {
                currentData?.expandedContainerData?.textFieldData?.isOptional ?: true
            }
        } else {
            currentData?.expandedContainerData?.textFieldData?.isOptional ?: true
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        // Runs only when textFieldData exists; it reuses the existing TextData or creates one, and
        // resets the stroke and helper line, which clears any error shown by the button.
        override fun afterTextChanged(s: Editable) {
            currentData?.expandedContainerData?.textFieldData?.also {
                it.text?.apply { text = s.toString().trim() }
                    ?: run { it.text = TextData(s.toString().trim()) }
                // With no validationRegex, validity falls back to isOptional, and to true when
                // that is null.
                it.isValid = it.validationRegex?.let { regexValidation(it, s) }
                    ?: currentData?.expandedContainerData?.textFieldData?.isOptional ?: true
                textField.boxStrokeColor =
                    resources.getColor(R.color.sushi_grey_200)
                errorTextView.setTextData(
                    TextData3.TextDataFactory.fromTextModel(
                        12,
                        currentData?.expandedContainerData?.textFieldData?.assistiveText,
                        colorResId = R.color.sushi_grey_500
                    )
                )
            }
        }
    }

    /**
     * A null value is stored and the method returns, so views keep the earlier content while
     * clicks see no data.
     */
    override fun setData(data: PaymentSnippetType2Data?) {
        currentData = data
        if (data == null) {
            return
        }
        paymentSnippetType1View.setData(data)
        // Binding the field also sets its text after the watcher is attached, so the watcher
        // re-runs and the stored text and isValid are recomputed on each bind.
        setInputTextFieldData()
        ZButton.setButtonData(button, currentData?.expandedContainerData?.buttonData)
        errorTextView.setTextData(
            TextData3.TextDataFactory.fromTextModel(
                12,
                data.expandedContainerData?.textFieldData?.assistiveText,
                colorResId = R.color.sushi_grey_500
            )
        )
        // The icon is set without animation here, while toggleContainer passes true.
        paymentSnippetType1View.toggleRightIcon(currentData?.isExpanded)
        setBackground()

    }

    /**
     * animated is false on bind and true when toggling; the expandedContainer's visibility and the
     * header and container backgrounds are derived from currentData.
     */
    private fun setBackground(animated: Boolean = false) {
        //background handling
        handleSnippetExpandCollapse(
            currentData,
            animated,
            1L,
            paymentSnippetType1View,
            expandedContainer
        )
        setPaymentSnippetType1ContainerBackgroundDrawable(
            currentData,
            container,
            paymentSnippetType1View
        )
    }

    /**
     * The field is hidden when there is no textFieldData. An inactive field is made non-editable
     * and keeps its previous hint, gravity and line settings, while prefix, watcher, focus, input
     * type and text are applied in both cases.
     */
    private fun setInputTextFieldData() {
        currentData?.expandedContainerData?.textFieldData?.let {
            textField.visibility = View.VISIBLE
            if (it.isInactive == true) {
                textField.setEditable(false)
            } else {
                textField.hint = it?.placeholder?.text ?: ""
                textField.setHintEnabled(true)
                textField.setEditable(true)
                textField.editText.gravity = Gravity.NO_GRAVITY
                textField.setMaxLines(1)
            }
            textField.setPrefixText(it?.prefixText?.text)
            textField.setTextWatcher(textWatcher)
            // shouldConsumeFocus set to true focuses the field and opens the keyboard; any other
            // value clears focus.
            if (it.shouldConsumeFocus == true) {
                textField.editText.requestFocus()
                textField.showKeyboardView(textField)
            } else {
                textField.editText.clearFocus()
            }
            textField.editText.imeOptions = EditorInfo.IME_ACTION_DONE
            // When getInputType returns null, the field keeps the input type it already had.
            ViewUtils2.getInputType(it.inputType)?.let { type -> textField.setInputType(type) }
            textField.editText.setText(it?.text?.text)
        } ?: run { textField.visibility = View.GONE }
    }

    /**
     * Flips isExpanded in place, so true becomes false; a null value stays null. The header icon,
     * the header button state and the animated background then follow the new value.
     */
    private fun toggleContainer() {
        currentData?.also {
            it.isExpanded = it.isExpanded?.not()
        }
        paymentSnippetType1View.toggleRightIcon(currentData?.isExpanded, true)
        paymentSnippetType1View.toggleRightButtonState(currentData?.isExpanded)
        setBackground(true)
    }

    /**
     * ContainerClicked fires when there is no expandable area, ContainerToggled after the area
     * flips, and ExpandedBottomButtonClicked when the input is not marked invalid.
     */
    interface PaymentSnippetType2Interaction {
        fun onPaymentSnippetType2ContainerClicked(data: PaymentSnippetType2Data?)
        fun onPaymentSnippetType2ContainerToggled(data: PaymentSnippetType2Data?)
        fun onPaymentSnippetType2ExpandedBottomButtonClicked(data: PaymentSnippetType2Data?)
    }


}
