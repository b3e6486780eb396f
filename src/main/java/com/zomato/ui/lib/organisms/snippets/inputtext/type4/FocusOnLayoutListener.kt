/*
 * Waits for the first layout change of the view it is attached to. It then focuses the owner's
 * input field and asks the input method manager to show the keyboard for that field's edit text.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class FocusOnLayoutListener(val owner: InputTextType4View) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // The listener removes itself first, so later layout passes do not refocus the field.
        view.removeOnLayoutChangeListener(this)
        owner.zTextInputField?.requestFocus()
        val zEditText = owner.zTextInputField?.inputEditText
        if (zEditText != null) {
            val imm = zEditText.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(zEditText, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
