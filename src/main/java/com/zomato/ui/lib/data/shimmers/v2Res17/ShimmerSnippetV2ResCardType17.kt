/*
 * Item for the type-17 card; both properties are nullable and default to null, and because it is a
 * data class both take part in equals and hashCode.
 */
package com.zomato.ui.lib.data.shimmers.v2Res17

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

data class ShimmerSnippetV2ResCardType17(
    val isLoading: Boolean? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
) : SnippetItem, SpanConfigAware
