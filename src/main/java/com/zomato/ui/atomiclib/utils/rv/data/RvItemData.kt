package com.zomato.ui.atomiclib.utils.rv.data

/**
 * An item of a snippet list ([SnippetItem]), under the name the carousel listener and the
 * spacing helpers use.
 */
typealias RvItemData = SnippetItem
