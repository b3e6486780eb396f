/*
 * Callbacks that a host implements to receive a type 5 crystal snippet's clicks, image expansion
 * and expand/collapse toggles.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type5

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface CrystalSnippetType5Interaction {
    fun onCrystalSnippetType5Clicked(data: ActionItemData?)
    fun onCrystalSnippetType5ImageExpanded(data: ActionItemData?)
    fun onCrystalSnippetType5ExpandCollapseClick(
        type5data: CrystalSnippetDataType5,
        isExpand: Boolean?
    )
}
