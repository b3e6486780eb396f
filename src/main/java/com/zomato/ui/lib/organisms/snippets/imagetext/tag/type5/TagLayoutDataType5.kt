package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper

/**
 * Snippet model for a single type-5 tag (ZTagLayout5). The layout config sets the tag's margins and
 * padding; sideSpacing is the list spacing around the row.
 */
data class TagLayoutDataType5(
    val tagData: TagSnippetData? = null,

    val layoutConfigData: LayoutConfigData? = null,

    override var bgColor: ColorData? = null,

    override val id: String? = null,

    val sideSpacing: Spacing? = null
) : BaseSnippetData(), SnippetItem, BackgroundColorProvider, Identifiable, SpacingWrapper {

    /**
     * The list item an update-snippet action of the tag refers to, when its action carries none.
     */
    var rvItemData: SnippetItem? = null

    override fun getSpacingData(): Spacing? = sideSpacing
}
