/*
 * Forwards focus changes from an input to its host view, which is cast according to the type
 * passed in. Type 0 reports focus gain to a tip pill's listener, and type 1 tracks which row of a
 * form field holds focus. Type 2 passes the flag to a text field's listener, and any other type
 * goes to a phone number input.
 */
package com.zomato.ui.lib.molecules

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.lib.organisms.snippets.formfieldtype3.FormFieldType3View
import com.zomato.ui.lib.organisms.snippets.textfield.TextFieldType2View
import com.zomato.ui.lib.snippets.PhoneNumberInputView

internal class FocusChangeHandler(
    private val view: ViewGroup,
    private val type: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (type) {
            TIP_PILL_FOCUS -> {
                (view as TipPillSnippet).apply {
                    if (hasFocus) toggleListener?.onTipFocused(data)
                }
            }

            FORM_FIELD_TYPE_3 -> {
                (view as FormFieldType3View).apply {
                    if (hasFocus) {

                        // Finds the row whose input field holds the focused view
                        for (i in 0 until childCount) {
                            // Each row is read as a LinearLayout whose second child is a
                            // ZTextInputField, and rows of another shape are skipped. The loop
                            // does not stop early, so the last row whose edit text id matches
                            // wins; focus in row 2's field sets selectedIndex to 2.
                            val zTextInputField =
                                (getChildAt(i) as? LinearLayout)?.getChildAt(1) as? ZTextInputField
                            val editText = zTextInputField?.editText
                            if (editText != null && v?.id == editText.id) {
                                selectedIndex = i
                            }
                        }
                    } else {
                        // Losing focus clears the selection with -1.
                        selectedIndex = -1
                    }
                }
            }

            TEXT_FIELD_TYPE_2 -> {

                (view as TextFieldType2View).apply {
                    listener?.onFocusChange(hasFocus)
                }
            }

            else -> {
                (view as PhoneNumberInputView).apply {
                    handleFocusChange(hasFocus)
                }
            }
        }
    }

    private companion object {
        const val TIP_PILL_FOCUS = 0
        const val FORM_FIELD_TYPE_3 = 1
        const val TEXT_FIELD_TYPE_2 = 2
    }
}
