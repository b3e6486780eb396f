/*
 * Sets up an EditText for chat forms: vertically centered by default, growing to at most four
 * lines with a vertical scrollbar. It also offers helpers for a length limit, hint and text
 * colors, and a hint cut to fit one line.
 */
package com.zomato.chatsdk.chatuikit.atoms

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText
import com.application.services.partner.R
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2.setPaddingDimens

class ChatInputTextField: AppCompatEditText {

    private val spacingRes = R.dimen.sushi_spacing_base
    private val hintLines = 1
    private var minLines = 1

    /**
     * Keeps the count in minLines for the getter and applies it. One line centers the text and
     * applies the medium button minimum height; more lines pin the text to the top. Moving above
     * one line keeps any minimum height set before.
     */
    var minimumLines: Int
        set(lines) {
            minLines = lines
            setMinLines(lines)
            var gravity = Gravity.TOP
            if (lines == 1) {
                gravity = Gravity.CENTER_VERTICAL
                setMinHeight(resources.getDimensionPixelSize(R.dimen.sushi_button_medium_minheight))
            }
            setGravity(gravity)
        }
        get() {
            return minLines
        }

    constructor(ctx: Context): this(ctx, null)
    constructor(ctx: Context, attrs: AttributeSet?): this(ctx, attrs, 0)
    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int): super(ctx, attrs, defStyleAttr) {
        gravity = Gravity.CENTER_VERTICAL
        isFocusableInTouchMode = true
        setMaxLines(4)
        setMinHeight(resources.getDimensionPixelSize(R.dimen.sushi_button_medium_minheight))
        setPaddingDimens(
            this,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_nano,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_nano
        )
        isVerticalScrollBarEnabled = true
    }

    fun setCharLimit(charlimit: Int) {
        // Assigns a new one-element filter array, so any filters set earlier are dropped.
        filters = arrayOf(InputFilter.LengthFilter(charlimit))
    }

    fun setPlaceholderTextColor(color: Int) {
        setHintTextColor(color)
    }

    fun setInputTextColor(color: Int?) {
        color?.let { setTextColor(it) }
    }

    fun setHintTextInOneLine(hint: String) {
        // Needs a measured view, since it uses measuredWidth minus both base-spacing paddings. For
        // example, 600 px measured with a 24 px spacing leaves 552 px for the hint.
        val adjustedWidth =
            measuredWidth - AtomicLibUtils.getDimensionSize(spacingRes) * 2
        val expandedText = ViewUtils2.truncateTextToLines(context, hint, adjustedWidth.toFloat(), hintLines, textSize.toInt(), 0)
        setHint(expandedText)
    }
}
