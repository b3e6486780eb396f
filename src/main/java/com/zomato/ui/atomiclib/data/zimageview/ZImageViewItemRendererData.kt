/*
 * Wraps a ZImageViewItemData so it can be listed as a SnippetItem.
 */
package com.zomato.ui.atomiclib.data.zimageview

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class ZImageViewItemRendererData(
        val zImageViewItemData: ZImageViewItemData
) : SnippetItem
