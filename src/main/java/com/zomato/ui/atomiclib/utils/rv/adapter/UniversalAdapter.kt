package com.zomato.ui.atomiclib.utils.rv.adapter

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * The list adapter over any snippet item: RendererAdapter picking a renderer per item class.
 */
typealias UniversalAdapter = RendererAdapter<SnippetItem>
