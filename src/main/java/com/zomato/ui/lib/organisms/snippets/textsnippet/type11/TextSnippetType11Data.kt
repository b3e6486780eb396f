package com.zomato.ui.lib.organisms.snippets.textsnippet.type11

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Gson model of "text_snippet_type_11". Only its type is read: the deserialiser mapping, the renderer (as TextSnippetType11Data2) and the listing spacing.
 */
class TextSnippetType11Data : BaseSnippetData(), SnippetItem
