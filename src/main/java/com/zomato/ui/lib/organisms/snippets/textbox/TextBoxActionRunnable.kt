package com.zomato.ui.lib.organisms.snippets.textbox

class TextBoxActionRunnable(
    private val snippet: TextBoxSnippet,
    private val actionId: Int
) : Runnable {
    override fun run() {
        when (actionId) {
            0 -> {
                val textFieldData = snippet.currentTextFieldData
                val inputField = snippet.editText
                // setSelection returns Unit, so a non-null result only marks that a configured
                // position was used.
                val selectionApplied = textFieldData?.cursorPosition?.let { position ->
                    inputField.editText.setSelection(position.toInt().coerceAtMost(inputField.editText.text?.length ?: 0))
                }
                // Without a configured position, the cursor goes to the end of the text
                if (selectionApplied == null) {
                    // An empty or null text gives position 0.
                    inputField.editText.setSelection(inputField.editText.text?.length ?: 0)
                }
            }
            else -> Unit // only kind 0 is posted (TextBoxSnippet); no clear-button updater exists
        }
    }
}
