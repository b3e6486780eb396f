/*
 * Snippet list item holding only a height; its toString prints it as EmptySnippetData.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class EmptySnippetData2(val height: Int) : SnippetItem {
    override fun toString(): String = "EmptySnippetData(height=$height)"
}
