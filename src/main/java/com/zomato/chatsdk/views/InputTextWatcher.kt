package com.zomato.chatsdk.views

import android.text.Editable
import android.text.TextWatcher

/**
 * Reports every edit of a text question's answer to the question view's interaction, trimmed,
 * with -1 for a question without an id (as the tag taps do).
 */
class InputTextWatcher(private val view: FeedbackQuestionView) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        view.interaction.onTextChange(view.questionId ?: -1, s?.toString()?.trim() ?: "")
    }
}
