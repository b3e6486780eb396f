package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.view.View

// action 0 is the right icon, any other value the second right button
class V3Type34RightClickListener(
    private val owner: V3ImageTextType34Snippet,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Both callbacks pass the snippet's current data, which may be null.
        if (action == 0) {
            owner.interaction?.onV3ImageTextSnippetType34RightIconClicked(owner.currentData)
        } else {
            owner.interaction?.onV3ImageTextSnippetType34RightButton2Clicked(owner.currentData)
        }
    }
}
