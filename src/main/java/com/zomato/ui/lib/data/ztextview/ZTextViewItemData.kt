/*
 * Serializable description of one text view: its text in two formats, colours, side icons, click
 * identifier, action, size types, layout config, decoration and highlight settings.
 */
package com.zomato.ui.lib.data.ztextview

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData

import java.io.Serializable

/**
 * The three colour fields default to Int.MIN_VALUE and both size types default to -2. Only
 * textData and layoutConfigData are var, so they are the only fields that can be replaced after
 * construction. Because the class is Serializable, any non-null field value must also be
 * serializable for writing to succeed.
 */
data class ZTextViewItemData(
    var textData: TextData3? = null,
    val text: TextData2? = null,
    val textColorAttr: Int = Int.MIN_VALUE,
    val staticColor: Int = Int.MIN_VALUE,
    val drawableLeft: IconData? = null,
    val drawableRight: IconData? = null,
    val itemClickIdentifier: String? = null,
    val action: ActionItemData? = null,
    val widthType: Int? = -2,
    val heightType: Int? = -2,
    var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    val shouldUseDecoration: Boolean? = null,
    val highlightData: SnippetHighlightData? = null,
    val resolvedColor: Int = Int.MIN_VALUE
) : Serializable {
    /**
     * The layout config under the name the text view holder reads it by.
     */
    val layoutConfig: LayoutConfigData
        get() = layoutConfigData
}
