package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultilineBottomButtonsContainer

/**
 * Data of the multi line text snippet type 7 ("multi_line_text_snippet_type_7"); its bottom
 * container holds the two buttons whose clicks report this data.
 */
class MultilineTextSnippetDataType7(
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: MultilineBottomButtonsContainer? = null,
) : BaseSnippetData(), SnippetItem
