/*
 * Reports each finished edit of the comment text to the config's view model.
 */
package com.elsavo.app.v2.widgets.hpcomment

import android.text.Editable
import android.text.TextWatcher

internal class CommentTextWatcher(private val config: HPCommentWidgetConfig) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // Sends no event when there is no view model; otherwise a copy carrying the new text is
        // sent as comment_entered, and the bound config stays unchanged.
        config.viewModel?.also { viewModel ->
            viewModel.onWidgetEvent(
                config.copy().also { copy -> (copy as HPCommentWidgetConfig).text = s.toString() },
                "comment_entered"
            )
        }
    }

}
