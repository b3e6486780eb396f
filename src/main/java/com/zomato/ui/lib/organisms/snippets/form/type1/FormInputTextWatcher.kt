/*
 * Resizes the form snippet's edit text after every edit, using the pixel size that
 * dimensionOffsetFor gives for 22 when the text is empty and for 23 otherwise;
 * FormSnippetType1View.setData installs this watcher and applies a similar rule once at bind time.
 */
package com.zomato.ui.lib.organisms.snippets.form.type1

import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import com.application.services.partner.screens.valueselection.dimensionOffsetFor
import com.zomato.ui.atomiclib.atom.ZTextView

class FormInputTextWatcher(private val view: FormSnippetType1View) : TextWatcher {

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        // A null editable falls to the else branch, so it gets the non-empty size.
        if (editable != null && editable.toString().isEmpty()) {
            view.inputField.editText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ZTextView.styleHelper
                    .dimensionOffsetFor(22, view.context.resources)
                    .toFloat()
            )
        } else {
            view.inputField.editText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ZTextView.styleHelper
                    .dimensionOffsetFor(23, view.context.resources)
                    .toFloat()
            )
        }
    }
}
