package com.zomato.ui.lib.organisms.snippets.imagetext.v2type59

import android.view.View

class V2ImageTextClickListener(
    val owner: V2ImageTextSnippetView,
    val actionType: Int
) : View.OnClickListener {
    // 0 handles the right button, any other type handles the snippet itself
    override fun onClick(v: View?) {
        // Reads owner.currentData at click time, not when the listener is built, so a rebound view
        // reports its latest data; nothing happens while interaction is null.
        when (actionType) {
            // Only actionType 0 is the right button; every other value reports a snippet click.
            0 -> owner.interaction?.onV2ImageTextSnippetDataType59RightButtonClicked(owner.currentData)
            else -> owner.interaction?.onV2ImageTextSnippetDataType59Clicked(owner.currentData)
        }
    }
}
