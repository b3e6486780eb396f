package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * Marks a RecyclerView holder that shows one snippet.
 */
interface SnippetViewHolder
