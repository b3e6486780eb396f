package com.application.services.partner.screens.generic

import com.application.services.partner.screens.generic.model.GenericSnippetState
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

// The state's parts under the names the page's render step reads: every state carries the whole
// list (the adapter diffs it), so the list is always handed on.

internal val GenericSnippetState.updateAdapter: Boolean
    get() = true

internal val GenericSnippetState.list: List<ListItem>
    get() = uiList
