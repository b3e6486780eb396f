package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Data of the multi line text snippet type 7 ("multi_line_text_snippet_type_7"); both of its
 * buttons fire the snippet's secondary click action.
 */
class MultilineTextSnippetDataType7 : BaseSnippetData(), SnippetItem
