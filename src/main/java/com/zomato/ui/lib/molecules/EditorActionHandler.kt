/*
 * Routes IME editor actions from a text field to one of two host views, picked by the integer type
 * given at construction. For a tip pill, Done records the trimmed text as a custom tip and submits
 * it. For a form snippet, Next or Done submits the input, unless its data forbids submitting on
 * Done.
 */
package com.zomato.ui.lib.molecules

import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zomato.ui.lib.organisms.snippets.form.type1.FormSnippetType1View

internal class EditorActionHandler(
    private val view: ViewGroup,
    private val type: Int
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // The view is cast according to type, so a view that does not match its type throws
        // ClassCastException.
        return when (type) {
            EDITOR_ACTION_TIPS -> {

                (view as TipPillSnippet).run {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        data?.customTipAmount =
                            textInputField.getInputText().trim().toString()
                        toggleListener?.onTipSubmitted(data)
                        return true
                    }

                    // Returning false leaves any other action to the default IME handling.
                    return false
                }
            }

            else -> {
                (view as FormSnippetType1View).run {

                    // The action is consumed without submitting
                    if (data?.isSubmitAllowedOnDone == false) return true
                    if (actionId == EditorInfo.IME_ACTION_NEXT ||
                        actionId == EditorInfo.IME_ACTION_DONE
                    ) {
                        submitInput()
                        return true
                    }
                    return false
                }
            }
        }
    }

    private companion object {
        const val EDITOR_ACTION_TIPS = 0
    }
}
