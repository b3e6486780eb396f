/*
 * A carousel touch sets shouldAutoScroll false. The default sectionCount of -1 yields one page and
 * wrap-content height.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class ZMultiScrollViewRvData(
    val data: List<ZMultiScrollViewRvDataItem>? = null,
    var shouldAutoScroll: Boolean? = true,
    val sectionCount: Int = -1
) : SnippetItem
