package com.zomato.chatsdk.viewmodels.helpers

import com.zomato.chatsdk.activities.ChatPageState
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * A page of the dynamic form as the new-ticket screen shows it: the snippets of the ticket named
 * by [uniqueId], and the state of the call that loaded them.
 */
class DynamicFormPageData(
    val snippetData: List<SnippetItem> = emptyList(),
    val uniqueId: String? = null,
    val pageState: ChatPageState? = null,
)
