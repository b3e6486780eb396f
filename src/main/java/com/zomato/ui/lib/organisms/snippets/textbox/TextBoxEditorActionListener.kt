/*
 * Clears the stored field's focus when the keyboard's Done action fires, and returns false so the
 * action is not reported as consumed.
 */
package com.zomato.ui.lib.organisms.snippets.textbox

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText

class TextBoxEditorActionListener(private val editText: TextInputEditText) 
    : TextView.OnEditorActionListener {
    
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            editText.clearFocus()
        }
        return false
    }
}
