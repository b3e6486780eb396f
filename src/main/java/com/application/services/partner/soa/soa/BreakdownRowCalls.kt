package com.application.services.partner.soa.soa

import com.application.services.uikit.snippet.ClickableSnippet
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

// The payout breakdown rows (curateRvData) build their row models in these forms.

/**
 * The end margin of a breakdown amount, as the rows set it: the amounts line up at the row's end
 * (the row's own right text sets the same choice as its marginEnd).
 */
var LayoutConfigData.margin: Int
    get() = marginEnd
    set(value) {
        marginEnd = value
    }

/**
 * An expandable breakdown row: [key] its id, [children] the rows it expands to, [nameData] and
 * [statusData] its left and right texts, [expandableIconFont] the arrow glyph and
 * [layoutConfigData] its paddings.
 */
internal fun ClickableSnippet(
    key: String,
    isEnabled: Boolean,
    isExpanded: Boolean,
    hasJustBeenExpanded: Boolean,
    children: List<ListItem>,
    nameData: TextData?,
    statusData: TextData?,
    expandableIconFont: String?,
    layoutConfigData: LayoutConfigData,
): ClickableSnippet =
    ClickableSnippet(key, isEnabled, isExpanded, hasJustBeenExpanded, children, nameData, statusData).also {
        it.expandableIconFont = expandableIconFont
        it.layoutConfigData = layoutConfigData
    }
