/*
 * Callback for a type 44 snippet click that carries the snippet's optional action data; its
 * default body does nothing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type44

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface V3ImageTextType44Listener {
    fun onV3ImageTextSnippetType44Click(actionItemData: ActionItemData?) {}
}
