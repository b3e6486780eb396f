package com.zomato.ui.atomiclib.utils.rv.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.SnippetBorderGradientConfigData

/**
 * A horizontal carousel of snippets: a SnippetData2 row holding items, with its id, background,
 * border gradient and bottom corner radius.
 */
@Suppress("FunctionName")
fun CarouselSnippetData(
    id: String? = null,
    bgColor: ColorData? = null,
    borderGradient: SnippetBorderGradientConfigData? = null,
    items: List<SnippetItem>? = null,
    bottomRadius: Float? = null
): SnippetData2 = SnippetData2(
    items = items,
    bgColor = bgColor,
    itemId = id,
    borderGradientConfig = borderGradient,
    bottomRadius = bottomRadius
)
