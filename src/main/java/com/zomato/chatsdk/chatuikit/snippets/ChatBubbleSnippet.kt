package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.chatsdk.chatuikit.data.BaseBubbleData

/**
 * A chat bubble snippet, as seen by the chat window when one is bound.
 */
interface ChatBubbleSnippet {

    /**
     * What a bubble was bound with: its data and the chat client it is shown for (set from the
     * window's client config once bound).
     */
    class BindData(
        val bubbleData: BaseBubbleData? = null,
        var clientId: Int? = null
    )
}
