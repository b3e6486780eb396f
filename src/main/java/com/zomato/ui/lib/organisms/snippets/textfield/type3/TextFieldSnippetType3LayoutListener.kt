package com.zomato.ui.lib.organisms.snippets.textfield.type3

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Waits for the next layout pass of the text field type 3 input, then removes itself, focuses
 * the input and shows the soft keyboard for it (a field that is still laid out cannot take the
 * keyboard).
 */
class TextFieldSnippetType3LayoutListener(private val snippet: TextFieldSnippetType3View) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        val inputField = snippet.inputField
        inputField.requestFocus()
        val imm = inputField.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT)
    }
}
