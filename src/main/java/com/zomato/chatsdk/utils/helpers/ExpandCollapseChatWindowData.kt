package com.zomato.chatsdk.utils.helpers

import com.zomato.chatsdk.chatuikit.data.OwnerData2
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Pairs owner data with a snippet response. It is Serializable so it can be passed between
 * screens.
 */
data class ExpandCollapseChatWindowData(
    val ownerData: OwnerData2,
    val snippetResponseData: SnippetResponseData
) : Serializable {
    // The name the chat window reads the snippet under
    val responseData: SnippetResponseData get() = snippetResponseData
}
