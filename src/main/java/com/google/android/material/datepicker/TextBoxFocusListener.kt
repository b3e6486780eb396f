package com.google.android.material.datepicker

import android.view.View
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet

/**
 * The app's focus listener for its views; [kind] selects what [target] is.
 */
class TextBoxFocusListener(private val target: Any, private val kind: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            // A text box tells its form listener when its input gains or loses focus.
            6 -> (target as TextBoxSnippet).actionListener?.onFocusChange(hasFocus)
        }
    }
}
