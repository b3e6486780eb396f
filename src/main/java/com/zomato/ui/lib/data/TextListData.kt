/*
 * Snippet item holding a list of texts and the view type that renders them.
 */
package com.zomato.ui.lib.data

import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

class TextListData(val viewType: Int, val items: List<TextData2>? = null) : SnippetItem
