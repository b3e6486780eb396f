package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.view.View

// type 0 forwards the button click to the interaction; any other type goes to the snippet itself
class V3ImageTextType22ClickListener(val snippet: ZV3ImageTextSnippetType22, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> snippet.interaction?.onV3ImageTextSnippetType22ButtonClick(snippet.snippetData?.button)
            else -> snippet.interaction?.onV3ImageTextSnippetType22Click(snippet.snippetData)
        }
    }
}
