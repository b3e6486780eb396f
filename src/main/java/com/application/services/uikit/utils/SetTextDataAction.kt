/*
 * A StateRenderer step that, when applied, copies the held TextData's text into the text view.
 */
package com.application.services.uikit.utils

import com.zomato.sushilib.atoms.textviews.SushiTextView

class SetTextDataAction(private val textView: SushiTextView, private val textData: TextData) :
    StateRenderer {
    override fun apply() {
        textView.text = textData.text
    }
}
