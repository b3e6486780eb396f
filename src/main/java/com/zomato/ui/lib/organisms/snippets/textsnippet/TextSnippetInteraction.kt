package com.zomato.ui.lib.organisms.snippets.textsnippet

import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

/**
 * Taps on a type 3 text snippet and on its right icon.
 */
interface TextSnippetInteraction {
    fun onTextSnippetType3Click(data: TextSnippetType3Data?)

    fun onTextSnippetType3RightIconClick(data: ActionItemData?, actionContext: ActionContext?)
}
