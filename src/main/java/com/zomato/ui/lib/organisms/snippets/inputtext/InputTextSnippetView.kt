/*
 * Builds a horizontal numeric amount field: a label takes 0.4 of the row and a 0.6 group holds the
 * edit text plus a suffix helper text. Each text change reaches onInputChanged through
 * InputTextWatcher, which toggles the suffix, keeps the prefix in front, regroups digits in
 * setCommas and writes the stripped number into data.text for the listener. showFormattedText
 * rewrites the field with the watcher detached and picks the largest text type that still fits.
 * setData must run first: while data is null, input is left as typed and no callback fires.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import com.application.services.partner.R
import com.application.services.partner.screens.valueselection.dimensionOffsetFor
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.lib.data.textfield.TextFieldActionListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.ActionRunnable
import com.zomato.ui.atomiclib.utils.ViewUtils2.measureTextBounds as getTextBounds
import com.zomato.ui.lib.utils.getTypefaceForTextType
import java.math.BigDecimal
import java.text.DecimalFormatSymbols

class InputTextSnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: InputTextCallback? = null
) :
    LinearLayout(ctx, attrs, defStyleAttr),
    DataBindable<ZInputTextDataType3>,
    AttachAwareViewRenderer {

    private val labelView = ZTextView(ctx)
    private val inputField = ZTextInputField(ctx)
    private val helperView = ZTextView(ctx)
    /**
     * Bound model; null until setData, and every formatting and callback step reads it through
     * safe calls.
     */
    private var data: ZInputTextDataType3? = null
    private val sidePadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept as one instance so showFormattedText can remove and re-add the same watcher object.
     */
    private val textWatcher = InputTextWatcher(this)

    init {
        // The default locale's decimal separator is added to the accepted keys, so both '.' and,
        // say, ',' can be typed.
        val decimalSeparator = DecimalFormatSymbols.getInstance().decimalSeparator
        orientation = HORIZONTAL
        val labelViewLayoutParams = LinearLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            0.4f
        )
        val helperViewParent = LinearLayout(context)
        val helperViewLayoutParams = LinearLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            0.6f
        )
        // Weight 1.0 inside the 0.6 group gives the edit text all the width left after the
        // wrap_content helper view.
        val inputFieldLayoutParams = LinearLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            1.0f
        )
        val helperViewLayoutParamsLeaf = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        labelView.layoutParams = labelViewLayoutParams
        helperViewParent.layoutParams = helperViewLayoutParams
        inputField.layoutParams = inputFieldLayoutParams
        helperView.layoutParams = helperViewLayoutParamsLeaf
        inputField.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        inputField.editText.keyListener = DigitsKeyListener.getInstance("0123456789.$decimalSeparator")
        inputField.editText.imeOptions = EditorInfo.IME_ACTION_DONE
        inputField.editText.gravity = Gravity.BOTTOM or Gravity.END
        inputField.editText.background = null
        labelView.gravity = Gravity.CENTER_VERTICAL
        gravity = Gravity.BOTTOM
        inputField.setTextWatcher(textWatcher)
        addView(labelView)
        inputField.editText.setPadding(
            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        )
        helperViewParent.addView(inputField)
        helperViewParent.addView(helperView)
        helperViewParent.gravity = Gravity.BOTTOM or Gravity.END
        helperView.gravity = Gravity.END
        helperView.visibility = View.GONE
        addView(helperViewParent)
        inputField.requestFocus()

        // Runs on the main looper after 100 ms; onDetachFromWindow clears this queue if the view
        // leaves the window first.
        handler.postDelayed(
            ActionRunnable(this, 1), 100)
    }

    fun onInputChanged(s: String) {
        val helperText = data?.suffixTextData?.text
        // The suffix shows only when there is input and the model has suffix text.
        if (s.isNotEmpty() && !helperText.isNullOrEmpty()) {
            helperView.text = helperText
            helperView.visibility = VISIBLE
        } else {
            helperView.visibility = GONE
        }
        data?.prefixText?.let { prefix ->
            val prefixWithText = prefix.takeIf { !prefix.text.isNullOrEmpty() }
            prefixWithText?.let {
                // If only the prefix is left, for example after deleting every digit, the field is
                // cleared and the method returns before formatting and the listener call.
                if (s == prefixWithText.text.toString()) {
                    inputField.editText.setText("")
                    return
                }
                // The prefix is put back in front when missing, for example "5" with prefix "Rs"
                // shows "Rs5"; setCommas below then rewrites the field again from s and also
                // prepends the prefix.
                if (s.isNotEmpty() && !s.contains(prefixWithText.text.toString())) {
                    val itemWithPrefix = prefixWithText.text.toString() + s
                    showFormattedText(itemWithPrefix)
                }
            }
        }
        if (data?.disableGrouping == true) {
            // do nothing, just use the string as it is
        } else {
            setCommas(s)
        }

        // The listener gets the model with text holding only the number, for example "Rs1,234.5"
        // with prefix "Rs" and grouping ',' becomes "1234.5".
        data?.let {
            it.text = stripFormatting(s)
            listener?.handleFormField(it)
        }
    }

    private fun setCommas(s: String?) {
        if (s.isNullOrEmpty()) {
            return
        }

        // A trailing decimal separator is shown unchanged, so typing "12." is not formatted away
        // before the fraction arrives.
        if (s.lastOrNull() == data?.currencyFormatter?.decimalFormatSymbols?.decimalSeparator) {
            showFormattedText(s)
            return
        }

        try {
            val currentAmount = data?.prefixText?.text?.toString().orEmptyString()
            val decimalSeparator = data?.currencyFormatter?.decimalFormatSymbols?.decimalSeparator ?: '.'
            // Trailing separator, separator-zero and separator-double-zero endings are saved and
            // appended after formatting, in case the formatter drops them.
            val decimalPart = when {
                s.endsWith("$decimalSeparator") -> "$decimalSeparator"
                s.endsWith("${decimalSeparator}0") -> "${decimalSeparator}0"
                s.endsWith("${decimalSeparator}00") -> "${decimalSeparator}00"
                else -> ""
            }

            val cleanedAmount = stripFormatting(s)
            data?.currencyFormatter?.let {
                // BigDecimal throws NumberFormatException on an empty or malformed string such as
                // "1.2.3", which the catch below turns into an empty field.
                val it2 = BigDecimal(cleanedAmount)
                // BigDecimal.equals compares scale, so "0" matches ZERO and "0.0" matches
                // valueOf(0.0); "0.00" matches neither and is formatted.
                val formatted =
                    if (it2 == BigDecimal.ZERO || it2 == BigDecimal.valueOf(0.0)) ""
                    else {
                        val formattedValue: String = it.format(it2)
                        formattedValue
                    }
                // currentAmount holds the prefix, so input "0" with prefix "Rs" builds "Rs", which
                // equals the prefix and clears the field instead.
                if ("$currentAmount$formatted$decimalPart" == currentAmount) {
                    showFormattedText("")
                } else {
                    showFormattedText("$currentAmount$formatted$decimalPart")
                }
            }
        } catch (e: NumberFormatException) {
            showFormattedText("")
        }
    }

    /**
     * Returns a plain number with '.' as decimal point; grouping is removed before the decimal
     * separator is replaced, so "1.234,5" with '.' grouping and ',' decimal becomes "1234,5" and
     * then "1234.5".
     */
    fun stripFormatting(s: String): String {
        var cleanedAmount = s.trim()
        if (data?.disableGrouping == true) {
            // do nothing
        } else {
            val stringBuilder = StringBuilder()
            for (i in cleanedAmount.indices) {
                val char = cleanedAmount[i]
                // filter out grouping separator
                if (char != (data?.currencyFormatter?.decimalFormatSymbols?.groupingSeparator ?: ',')) {
                    stringBuilder.append(char)
                }
            }
            cleanedAmount = stringBuilder.toString()
        }

        // remove everything except digits, '.' and ','
        cleanedAmount = cleanedAmount.replace("[^0-9.,]".toRegex(), "")

        // replace decimal separator with '.'
        cleanedAmount = cleanedAmount.replace(
            data?.currencyFormatter?.decimalFormatSymbols?.decimalSeparator ?: '.', '.'
        )

        // drop the prefix text from the cleaned amount
        data?.prefixText?.text?.let { prefixText->
            cleanedAmount = cleanedAmount.removePrefix(prefixText)
        }
        return cleanedAmount
    }

    fun showFormattedText(s: String?) {
        val watcher = textWatcher ?: return
        // The watcher is detached while setting text so this rewrite does not re-enter
        // onInputChanged.
        inputField.removeTextWatcher(watcher)
        inputField.editText.setText(s)
        inputField.setTextWatcher(watcher)

        if (!s.isNullOrBlank()) {
            var inputFieldWidth = inputField.width
            // Width is 0 before the first layout, so half the screen minus the page side padding
            // is used as an estimate.
            if (inputFieldWidth == 0) {
                inputFieldWidth = ViewUtils2.getScreenWidth(context) / 2 - sidePadding
            }
            val maxFontSize = data?.subtitle2Data?.font?.let { ViewUtils2.buildTextSize(it) } ?: 49
            // maxFontSize/10 is already integer division; with the default 49 the base type is 41.
            var apiType = Math.floor((maxFontSize / 10).toDouble()).toInt() * 10 + 1
            var textSize = ZTextView.dimensionOffsetFor(apiType, context.resources).toFloat()
            var currentTextWidth = getTextBounds(s, textSize, getTypefaceForTextType(maxFontSize, context)).width()

            var i = apiType
            // The type grows one step at a time from the base while the text is narrower than the
            // field, measuring at each new type, up to one past maxFontSize.
            while (currentTextWidth < inputFieldWidth && i <= maxFontSize) {
                textSize = ZTextView.dimensionOffsetFor(++i, context.resources).toFloat()
                currentTextWidth = getTextBounds(s, textSize, getTypefaceForTextType(maxFontSize, context)).width()
            }

            // Clamped to maxFontSize, then stepped down once if the last size measured overflowed;
            // with base 41 and overflow at 45 the result is 44.
            apiType = if (i > maxFontSize) maxFontSize else i
            if (currentTextWidth > inputFieldWidth) apiType--

            if (apiType < (Math.floor((maxFontSize / 10).toDouble()).toInt() * 10 + 1)) {
                apiType = Math.floor((maxFontSize / 10).toDouble()).toInt() * 10 + 1
            }

            inputField.setZTextViewType(apiType)
            helperView.setTextViewType(apiType)
        }
        // The cursor is moved to the end after each rewrite, including when the text is empty.
        inputField.editText.setSelection(inputField.editText.text?.length ?: 0)
    }

    override fun onAttachToWindow() {

    }

    /**
     * Pending delayed runnables are dropped, and focus loss is reported if the edit text still has
     * focus.
     */
    override fun onDetachFromWindow() {
        handler.removeCallbacksAndMessages(null)
        if (inputField.editText.isFocused) {
            listener?.onFocusChange(false)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * A null model is ignored and the previous one stays bound.
     */
    override fun setData(e: ZInputTextDataType3?) {
        e?.let {
            data = it
            val filter = it.inputFilter
            filter?.let {
                // The model's input filter replaces the edit text's whole filter array.
                inputField.editText.filters = arrayOf(filter)
            }
            ViewUtils2.setTextData(labelView, it.titleData)
            // With no preset value the hint, hint color and text type come from the placeholder,
            // and the field is cleared without a listener call.
            if (data?.subtitle2Data?.text.isNullOrEmpty()) {
                inputField.editText.setHint(data?.placeHolderData?.text)
                inputField.setZTextViewType(
                    data?.placeHolderData?.font?.let { ViewUtils2.buildTextSize(it) } ?: 49
                )
                data?.hintColor?.let { innerColor ->
                    val resolvedColor: Int = innerColor.resolveColor(context)
                    val hintTextColor: Int = resolvedColor
                    inputField.editText.setHintTextColor(hintTextColor)
                }
                showFormattedText("")
            } else {
                val subtitle2 = data?.subtitle2Data?.text.toString()
                val decimalSeparator = data?.currencyFormatter?.decimalFormatSymbols?.decimalSeparator ?: '.'
                // The preset value uses '.' and is converted to the formatter's separator, for
                // example "12.5" becomes "12,5"; it is set directly with the watcher still
                // attached.
                val updatedSubTitle2 = subtitle2.replace('.', decimalSeparator)
                inputField.editText.setText(updatedSubTitle2)
            }
        }
    }

    /**
     * handleFormField and onFocusChange, called above, come from TextFieldActionListener.
     */
    interface InputTextCallback : TextFieldActionListener {
        fun onEditButtonClick(actionItemData: ActionItemData?)
        fun onDetailPageAnimationCompleted()
        fun changeZInputType4BottomButtonState(enabled: Boolean)
    }
}
