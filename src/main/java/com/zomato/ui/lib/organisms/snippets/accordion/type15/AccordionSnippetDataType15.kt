package com.zomato.ui.lib.organisms.snippets.accordion.type15

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Data of the accordion snippet type 15 ("accordion_snippet_type_15"), handed to the listener when
 * the accordion or its right button is tapped.
 */
class AccordionSnippetDataType15 : BaseSnippetData(), SnippetItem {
    /**
     * Whether the accordion is open; client state that each tap flips.
     */
    var isExpanded: Boolean = false
}
