/*
 * Declares the callbacks a host implements to receive clicks from the type-24 snippet: the whole
 * snippet and its left and right buttons pass the snippet data, while the bottom button passes
 * only an ActionItemData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction

interface V3ImageTextSnippetType24Interaction : SnippetInteraction {
    fun onV3ImageTextSnippetType24Click(v3ImageTextSnippetDataType24: V3ImageTextSnippetDataType24?)
    fun onV3ImageTextSnippetType24LeftButtonClick(v3ImageTextSnippetDataType24: V3ImageTextSnippetDataType24?)
    fun onV3ImageTextSnippetType24RightButtonClick(v3ImageTextSnippetDataType24: V3ImageTextSnippetDataType24?)
    fun onV3ImageTextSnippetType24BottomButtonClick(it: ActionItemData?)
}
