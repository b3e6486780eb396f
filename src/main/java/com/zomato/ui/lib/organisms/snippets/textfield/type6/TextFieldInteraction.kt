package com.zomato.ui.lib.organisms.snippets.textfield.type6

/**
 * Callbacks of the text field snippet type 6: its right icon, its pills and its input field's
 * focus changes.
 */
interface TextFieldInteraction {
    fun onZTextFieldType6InputFieldFocusChange(data: TextFieldSnippetType6Data?)
    fun onZTextFieldType6PillClicked(position: Int?, pillData: TextFieldSnippetType6Data.PillData?)
    fun onZTextFieldType6RightIconClicked(data: TextFieldSnippetType6Data?)
}
