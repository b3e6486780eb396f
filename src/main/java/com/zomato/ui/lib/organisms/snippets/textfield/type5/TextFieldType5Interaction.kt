/*
 * Declares the host callback: the base text field listener events plus focus changes carrying the
 * view and its text box.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type5

import android.view.View
import com.zomato.ui.lib.data.textfield.TextFieldActionListener
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet

interface TextFieldType5Interaction : TextFieldActionListener {
    fun onTextboxEditTextFocusChange(view: View, snippet: TextBoxSnippet, hasFocus: Boolean)
}
