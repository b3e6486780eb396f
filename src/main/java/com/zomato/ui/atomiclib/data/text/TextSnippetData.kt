/*
 * Holds one TextData3 as a list snippet item, with its spacing, background colour, corner radii,
 * divider flag and highlight data. The spacing is returned through getSpacingData.
 */
package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.helper.Highlightable
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemDecorator
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable

/**
 * bgColor, the two radii and highlightData are vars and can change after construction; textData,
 * item and dividerVisible stay fixed.
 */
class TextSnippetData(
        val textData: TextData3?,
        val item: Spacing? = null,
        // Not stored.
        reserved: Boolean = false,
        override var bgColor: ColorData? = null,
        val dividerVisible: Boolean = false,
        override var topRadius: Float? = null,
        override var bottomRadius: Float? = null,
        override var highlightData: SnippetHighlightData? = null
) : SnippetItem, SpacingWrapper, Highlightable, BackgroundColorProvider, Measurable, ItemDecorator {

    /**
     * Returns item as given, so it is null when no spacing was passed.
     */
    override fun getSpacingData(): Spacing? {
        return item
    }

}
