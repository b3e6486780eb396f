package com.zomato.ui.lib.organisms.snippets.form.type1

import android.view.View

/**
 * Told when the form snippet's input is submitted (action button or keyboard done), with the
 * entered text and the input field view.
 */
interface FormSnippetInteraction {
    fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, inputText: CharSequence?, view: View?)
}
