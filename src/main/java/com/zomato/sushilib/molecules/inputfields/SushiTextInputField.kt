package com.zomato.sushilib.molecules.inputfields

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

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

    private val inputEditText: EditText = TextInputEditText(getContext())

    private var drawableClickListener: DrawableClickListener? = null

    init {
        addView(inputEditText)
    }

    /**
     * The field's own edit text, never null.
     */
    override fun getEditText(): EditText = inputEditText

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
