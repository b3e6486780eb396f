/*
 * Sends a click to the view's interaction callback with the view's snippetData. The type fixed at
 * construction picks the callback, and a null interaction makes the click do nothing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type14

import android.view.View

class V2ImageTextSnippetType14ClickListener(
    val view: V2ImageTextSnippetType14View,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only 0 reaches the right-action callback. Any other value, for example 1, takes the else
        // branch.
        when (type) {
            POSITION_RIGHT_ACTION -> view.interaction?.onImageTextType14V2RightActionClick(
                view.snippetData
            )

            // Every other type belongs to the subtitle tail button
            else ->
                view.interaction
                    ?.onV2ImageTextSnippetType14SubtitleTailButtonClicked(view.snippetData)
        }
    }

    companion object {
        val POSITION_RIGHT_ACTION: Int = 0
    }
}
