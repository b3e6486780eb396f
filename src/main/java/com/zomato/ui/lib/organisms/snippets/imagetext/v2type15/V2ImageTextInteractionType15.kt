package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

/**
 * Taps on V2ImageTextSnippetViewType15: the card's action, its bottom action and its right action,
 * each with the snippet's data.
 */
interface V2ImageTextInteractionType15 {
    fun onImageTextType15V2ActionClick(item: V2ImageTextSnippetDataType15?)
    fun onImageTextType15V2BottomActionClick(item: V2ImageTextSnippetDataType15?)
    fun onImageTextType15V2RightActionClick(item: V2ImageTextSnippetDataType15?)
}
