/*
 * Shows a centred amount entry field behind a button and checks what is typed, one edit at a time.
 * setData binds a TextFieldSnippetType3Data and seeds the field with a prefix plus the configured
 * text. It attaches the text watcher only after seeding, so the seeded value is not validated or
 * dispatched. On each edit the watcher parses the digits, undoes keystrokes that break the decimal
 * or amount limits, reformats whole amounts with a rupee sign and commas, and posts the current
 * text through a shared main-thread handler after 300 ms. Each new post cancels the pending one,
 * and detaching the view cancels it too.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type3

import com.zomato.ui.atomiclib.utils.ViewUtils2
import android.animation.AnimatorInflater
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.screens.valueselection.dimensionOffsetFor
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.savings.type2.SnippetClickDispatcher
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.DispatchRunnable
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class TextFieldSnippetType3View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: TextFieldSnippetType3Interaction? = null,
) :
    ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<TextFieldSnippetType3Data> {
    val button: ZButton
    val inputLayout: TextInputLayout
    val inputField: TextInputEditText
    var data: TextFieldSnippetType3Data? = null
        private set
    /**
     * Runs posted dispatches on the main thread. Every post in this view is preceded by
     * removeCallbacksAndMessages(null), so this view keeps at most one dispatch pending.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /** The main-thread handler that dispatches the typed input, read by the clear-click dispatcher. */
    val inputHandler: Handler
        get() = handler
    /**
     * US symbols fix the decimal separator to '.' and grouping to ','. The watcher's split on '.'
     * and its stripping of non-digits rely on this. FLOOR rounding truncates past two decimals
     * instead of rounding up.
     */
    private val decimalFormat: DecimalFormat =
        DecimalFormat("##,##,##0.##", DecimalFormatSymbols.getInstance(Locale.US)).apply {
            roundingMode = RoundingMode.FLOOR
        }

    /**
     * Text that setData puts before the value. The watcher resets the field to it when an edit
     * removes it. When it is empty, the contains check in the watcher always passes.
     */
    private var prefix: String = ""

    val interaction: TextFieldSnippetType3Interaction?
        get() = null

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * The input starts hidden and the button shown. setData makes the field visible only when the
     * data carries a textField.
     */
    init {
        View.inflate(context, R.layout.layout_text_field_type_3, this)
        button = findViewById(R.id.button)
        inputField = findViewById(R.id.text_input_field)
        inputLayout = findViewById(R.id.text_input_field_layout)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context,
            R.animator.scale_animator)

        inputLayout.apply {
            isEndIconVisible = true
        }

        inputField.apply {
            visibility = View.INVISIBLE
        }

        button.apply {
            visibility = View.VISIBLE
        }

        // The key listener accepts only digits and the format's decimal separator, so commas and
        // the rupee sign can't be typed; they only appear through setText calls in the watcher.
        val decSeparator = decimalFormat.decimalFormatSymbols.decimalSeparator
        inputField.apply {
                val numbers = "0123456789"
                val filteredInputs = "$numbers$decSeparator"
                keyListener = DigitsKeyListener.getInstance(filteredInputs)
            }

        // Button clicks and end-icon clicks go to dispatchers built around this view. Both are
        // wired once here, not on every bind.
        button.setOnClickListener(SnippetClickDispatcher(this, 6))

        inputLayout.setEndIconOnClickListener(SnippetClickListener(this, 20))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops any pending debounced dispatch so it cannot fire after the view has left the
        // window.
        handler.removeCallbacksAndMessages(null)
    }

    override fun setData(data: TextFieldSnippetType3Data?) {
        this.data = data
        // The watcher is detached while the field is reset, so the setText calls below trigger no
        // validation or dispatch. It is re-added at the end of setData.
        inputField.removeTextChangedListener(textWatcher)
        // A null item hides the end icon.
        inputLayout.isEndIconVisible = data?.isEndIconEnabled ?: false
        ZButton.setData(button, data?.buttonData)
        // Solid rounded background with a stroke (ViewUtils2.setRoundedBackgroundWithStroke).
        ViewUtils2.setRoundedBackgroundWithStroke(
            inputField,
            ContextCompat.getColor(context, R.color.blur_view_background),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
            resources.getColor(R.color.sushi_grey_200),
            resources.getDimension(R.dimen.size_100).toInt()
        )
        prefix = data?.pre_textfieldText?.text ?: ""
        inputField.textAlignment = TEXT_ALIGNMENT_CENTER
        if ((data?.textField != null)) {
            inputField.visibility = View.VISIBLE
            inputField.setText(prefix + (data.textField?.titleData?.text ?: ""))
        } else {
            inputField.visibility = View.INVISIBLE
            inputField.setText(prefix)
        }

        // Puts the cursor after the seeded text so typing appends to it.
        Selection.setSelection(inputField.text, inputField.length())

        inputField.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ZTextView.dimensionOffsetFor(34, inputField.resources).toFloat()
        )
        inputField.addTextChangedListener(textWatcher)
    }

    /**
     * Replaces the text with all but its last character and moves the cursor to the end. The
     * watcher is still attached, so the shortened text goes through onTextChanged again.
     */
    private fun removeLastCharacter(content: String) {
        content.dropLast(1).apply {
            inputField.setText(this)
            Selection.setSelection(inputField.text, inputField.length())
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // check if s contains prefix
            if (!s.toString().contains(prefix)) {
                // setText re-enters this watcher with the prefix alone, while the rest of this
                // call still works on the old s.
                inputField.setText(prefix)
                Selection.setSelection(inputField.text, inputField.length())
            }
            if (s != null && s.isNotEmpty()) {
                val content = s.toString()
                // For example, "₹1,500.75" splits into "₹1,500" and "75". Stripping the rupee sign
                // and commas gives "1500", paises is ".75", and the amount is 1500.75. Only the
                // first two pieces are read.
                val split = content.split('.')
                val fractions = (split.getOrNull(0) ?: content).replace("[^0-9]".toRegex(), "")
                val paises = split.getOrNull(1).orEmpty().takeIf { it.isNotEmpty() }?.let { ".$it" }.orEmpty()
                val fetchedValue = "$fractions$paises".toDoubleOrNull()
                val amount = fetchedValue
                if (amount != null) {
                    // Switches to the clear-text icon once a number parses, but only when setData
                    // made the end icon visible. The mode check avoids resetting it on every
                    // keystroke.
                    if (inputLayout.endIconMode != TextInputLayout.END_ICON_CLEAR_TEXT && inputLayout.isEndIconVisible) {
                        inputLayout.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
                    }
                    // A trailing '.' is undone when the text is under three characters (as in
                    // "5.") or when the text before it already holds a '.'. This keeps one decimal
                    // point, while "₹5." stays.
                    if (content.lastOrNull() == '.') {
                        if (content.length >= 3) {
                            val temp = content.substring(0, content.length - 1)
                            if (temp.contains('.')) removeLastCharacter(content)
                        } else {
                            removeLastCharacter(content)
                        }
                    } else if (split.getOrNull(1).orEmpty().isNotEmpty()) {
                        when {
                            // More than two decimal digits, or an amount above maxAmount (default
                            // 100000), undoes the last keystroke. For example, "₹12.345" is cut
                            // back to "₹12.34". Decimal amounts are dispatched without
                            // reformatting.
                            split[1].length > 2 -> removeLastCharacter(content)
                            amount > (data?.maxAmount ?: 100000) -> removeLastCharacter(content)
                            else -> {
                                val inputContent = s.toString()
                                // Debounce dispatching of the entered value
                                handler.removeCallbacksAndMessages(null)
                                handler.postDelayed(DispatchRunnable(2, this@TextFieldSnippetType3View, inputContent), 300)
                            }
                        }
                    } else {
                        // Whole amounts above maxAmount undo the keystroke. In both remaining
                        // branches the text is reformatted, the cursor moved to the end and the
                        // value dispatched.
                        when {
                            amount > (data?.maxAmount ?: 100000) -> {
                                removeLastCharacter(content)
                            }
                            // Whole amounts below the minimum (default 1) are kept so that larger
                            // amounts can still be typed digit by digit.
                            amount < (data?.minAmount ?: 1).toLong() -> {
                                setCommaSeperated(amount)
                                Selection.setSelection(inputField.text, inputField.length())
                                handler.removeCallbacksAndMessages(null)
                                handler.postDelayed(DispatchRunnable(2, this@TextFieldSnippetType3View, s.toString()), 300)
                            }
                            else -> {
                                setCommaSeperated(amount)
                                Selection.setSelection(inputField.text, inputField.length())
                                val inputContent = s.toString()
                                // Debounce dispatching of the entered value
                                handler.removeCallbacksAndMessages(null)
                                handler.postDelayed(DispatchRunnable(2, this@TextFieldSnippetType3View, inputContent), 300)
                            }
                        }
                    }
                } else {
                    // No number parsed, as when only the prefix or rupee sign is left. A trailing
                    // '.' (as in ".") is removed, any other text is still dispatched, and the end
                    // icon is cleared.
                    if (content.lastOrNull() == '.') {
                        removeLastCharacter(content)
                    } else {
                        val inputContent = s.toString()
                        // Debounce dispatching of the entered value
                        handler.removeCallbacksAndMessages(null)
                        handler.postDelayed(DispatchRunnable(2, this@TextFieldSnippetType3View, inputContent), 300)
                    }
                    inputLayout.endIconMode = TextInputLayout.END_ICON_NONE
                }
            } else {
                // Empty text removes the end icon.
                inputLayout.endIconMode = TextInputLayout.END_ICON_NONE
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Formats the amount with a rupee sign, so 1500.0 gives "₹1,500". The equality check ends the
     * recursion: setText re-enters the watcher, which formats the same value again, finds it equal
     * and leaves the text alone.
     */
    private fun setCommaSeperated(pajser: Double) {
        val output = "\u20b9" + decimalFormat.format(pajser)
        if (output != inputField.text.toString())
            inputField.setText(output)
    }

}
