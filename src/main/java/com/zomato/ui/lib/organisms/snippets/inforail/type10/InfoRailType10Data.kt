/*
 * Top-level data for a type-10 info rail snippet: a list of possibly null entries, a solid
 * background color and an optional gradient, usable as a list snippet item.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type10

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class InfoRailType10Data(
        val items: List<InfoRailType10ItemData?>?,
        val bgColor: ColorData?,
        val bgGradient : GradientColorData? = null) : BaseSnippetData(), SnippetItem {

    /**
     * Replaces the generated data-class string with a fixed label, so it prints InfoRailDataType10
     * followed by the three constructor fields rather than the class name.
     */
    override fun toString(): String =
        "InfoRailDataType10(items=$items, bgColor=$bgColor, bgGradient=$bgGradient)"
}
