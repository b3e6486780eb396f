package com.zomato.sushilib.molecules.inputfields

import android.text.TextWatcher
import android.text.Editable
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils

/**
 * Text input of the kit: a text input layout holding its own edit text, which reports taps on
 * its start and end drawables to a listener.
 */
open class SushiTextInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle
) : TextInputLayout(context, attrs, defStyleAttr) {

    /**
     * Receives taps on the start and end drawables of the field.
     */
    interface DrawableClickListener {
        fun onDrawableStartClicked()
        fun onDrawableEndClicked()
    }

    val inputEditText: EditText = TextInputEditText(getContext())

    /** Checks the field's text: the error to show, or null when the text is valid. */
    interface b_2 {
        fun validateText(editable: Editable?): String?
    }

    private val validatingWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            textValidator?.let { error = it.validateText(s) }
        }
    }

    /** The field's validator: after each edit the field shows the error it returns, or clears it. */
    var textValidator: b_2? = null
        set(value) {
            field = value
            inputEditText.removeTextChangedListener(validatingWatcher)
            if (value != null) inputEditText.addTextChangedListener(validatingWatcher)
        }

    var drawableClickListener: DrawableClickListener? = null

    init {
        addView(inputEditText)
    }

    /**
     * The field's own edit text, never null.
     */
    override fun getEditText(): EditText = inputEditText

    /**
     * Sets the theme's font of [weight] (100 to 800) on the field's text, as SushiTextView does;
     * unlisted weights take the regular font, and the typeface stays as it is when the theme has
     * no such font.
     */
    fun setTextFontWeight(weight: Int) {
        val attr = when (weight) {
            100 -> R.attr.fontFamilyThin
            200 -> R.attr.fontFamilyExtraLight
            300 -> R.attr.fontFamilyLight
            500 -> R.attr.fontFamilyMedium
            600 -> R.attr.fontFamilySemiBold
            700 -> R.attr.fontFamilyBold
            800 -> R.attr.fontFamilyExtraBold
            else -> R.attr.fontFamilyRegular
        }
        ThemeUtils.getFontFromAttr(attr, context)?.let { inputEditText.typeface = it }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setEdgeDrawableClickListener(listener: DrawableClickListener?) {
        drawableClickListener = listener
        editText.setOnTouchListener(if (listener == null) null else OnTouchListener { v, event ->
            if (event.action != MotionEvent.ACTION_UP) return@OnTouchListener false
            val drawables = editText.compoundDrawablesRelative
            val start = drawables[0]
            val end = drawables[2]
            val rtl = v.layoutDirection == LAYOUT_DIRECTION_RTL
            val x = event.x
            when {
                end != null && (if (rtl) x <= v.paddingLeft + end.bounds.width()
                    else x >= v.width - v.paddingRight - end.bounds.width()) -> {
                    listener.onDrawableEndClicked(); true
                }
                start != null && (if (rtl) x >= v.width - v.paddingRight - start.bounds.width()
                    else x <= v.paddingLeft + start.bounds.width()) -> {
                    listener.onDrawableStartClicked(); true
                }
                else -> false
            }
        })
    }
}
