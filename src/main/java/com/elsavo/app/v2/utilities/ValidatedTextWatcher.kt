package com.elsavo.app.v2.utilities

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewParent
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.google.android.material.textfield.TextInputLayout

/**
 * Hands every change of the field's text to [textChanging], and marks the field's input layout
 * with the error stroke while it holds text that fails [validation] (the normal stroke again once
 * the text passes or is cleared).
 */
fun EditText.addTextWatcher(textChanging: (String) -> Unit, validation: String.() -> Boolean) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            val text = s?.toString().orEmpty()
            textChanging(text)
            val layout = findInputLayout(parent) ?: return
            val stroke = if (text.isNotEmpty() && !text.validation()) {
                R.color.selector_text_input_layout_error_stroke
            } else {
                R.color.sushi_grey_400
            }
            layout.setBoxStrokeColor(ContextCompat.getColor(context, stroke))
        }
    })
}

/** The TextInputLayout around an edit text (its edit text sits in the layout's inner frame). */
private tailrec fun findInputLayout(parent: ViewParent?): TextInputLayout? = when (parent) {
    null -> null
    is TextInputLayout -> parent
    else -> findInputLayout(parent.parent)
}
