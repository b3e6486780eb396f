package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Marker interface that only narrows SnippetItem, so chat list items can be told apart from other
 * snippets.
 */
interface ChatDataItem : SnippetItem
