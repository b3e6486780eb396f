/*
 * Data-class snippet item that pairs optional text with an optional icon, and has an optional
 * background colour that defaults to null.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class SimpleTextIconData(
        val textData: TextData2?,
        val iconData: IconData?,
        val bgColor: ColorData? = null
): SnippetItem
