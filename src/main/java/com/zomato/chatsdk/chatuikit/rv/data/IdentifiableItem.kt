/*
 * Marks a SnippetItem that can report a nullable string identifier.
 */
package com.zomato.chatsdk.chatuikit.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

interface IdentifiableItem : SnippetItem {
    fun getId(): String?
}
