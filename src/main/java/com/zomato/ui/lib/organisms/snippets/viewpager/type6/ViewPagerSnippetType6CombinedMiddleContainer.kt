package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * The pager's data built from the middle container: its header and its items paired two to a page.
 */
class ViewPagerSnippetType6CombinedMiddleContainer : Serializable {
    var headerData: TextData2? = null
    val items: ArrayList<ViewPagerSnippetType6CombinedItemData>? = ArrayList()
}
