/*
 * Pairs two non-null TextData2 values into one SnippetItem with data-class value equality.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class SimpleTextData(
    val textData1: TextData2,
    val textData2: TextData2
) : SnippetItem
